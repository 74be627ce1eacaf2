/*
 * A Spine-animated mascot together with its spoken lines. The constructor loads the skeleton,
 * scaled to the screen width, looks up the idle, hello and hooray animations, places the skeleton
 * and starts hello. setAnimation switches to a non-idle state and records its duration; update,
 * called every frame, applies the current animation and falls back to idle once that duration has
 * passed. The Say methods choose a sound clip from a language string, some of them at random.
 * Animations and state are static, so every instance shares them.
 */
package fi.zaltevia.mediakeskus.molla.elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Animation.MixBlend;
import com.esotericsoftware.spine.Animation.MixDirection;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

import fi.zaltevia.mediakeskus.molla.services.GetRandom;
import fi.zaltevia.mediakeskus.molla.services.SoundManager;

public class Molla {
	
	SkeletonData skeletonData;
	/**
	 * Duration in seconds of the current non-idle animation.
	 */
	private static float runNonIdleAnimationFor = 0f;
	/**
	 * Holds "idle", "hello" or "hooray"; update compares it with these literals.
	 */
	public static String state = "idle";
	/**
	 * Last clip index drawn; shared by the Say methods.
	 */
	static int random;
	
	static Animation helloAnimation;
	static Animation idleAnimation;
	static Animation hoorayAnimation;

	public Skeleton skeleton;
	
	/**
	 * Total seconds passed to apply with looping on, so the animation wraps around.
	 */
	float time;
	/**
	 * Seconds spent so far in the current non-idle animation.
	 */
	static private float runningAnimation;
	Array<Event> events = new Array<Event>();


	
	public Molla() {
		
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("spine-molla/skeleton.atlas"));

		SkeletonJson json = new SkeletonJson(atlas);
		// Width tiers: 1920 px or more gives 1.5, 1280 gives 1.0, 960 gives 0.9, 800 gives 0.7;
		// the scale is applied when the skeleton data is read.
		if ( Gdx.graphics.getWidth() >= 1920 ) {
			json.setScale(1.5f);
		} else if ( Gdx.graphics.getWidth() >= 1000) {
			json.setScale(1f);
		} else if ( Gdx.graphics.getWidth() >= 900) {
			json.setScale(0.9f);
		} else {
			json.setScale(0.7f);
		}
		skeletonData = json.readSkeletonData(Gdx.files.internal("spine-molla/skeleton.json"));
		json.setScale(5f);
		
		// These static fields must be set before setAnimation is called, so a Molla must be
		// constructed first.
		idleAnimation = skeletonData.findAnimation("idle");	
		helloAnimation = skeletonData.findAnimation("hello");
		hoorayAnimation = skeletonData.findAnimation("hooray");
		        
		skeleton = new Skeleton(skeletonData);
		skeleton.setX(Gdx.graphics.getWidth()/6); 
		skeleton.setY(Gdx.graphics.getHeight()/5);
		
		setAnimation("hello");
		
	}
	
	/**
	 * Any other name leaves state unchanged but still resets runningAnimation.
	 */
	public static void setAnimation(String animation) {
		if ( animation == "hello" ) {
			state = "hello";
			runNonIdleAnimationFor = helloAnimation.getDuration();
		} else if ( animation == "hooray") {
			state = "hooray";
			runNonIdleAnimationFor = hoorayAnimation.getDuration();
		}
		runningAnimation = 0;
	}
	
	public void update(final float delta) {
		time += delta;
		
	    skeleton.update(delta);
	    if(state == "idle") {
	      idleAnimation.apply(skeleton, time, time, true, events, 1, MixBlend.replace, MixDirection.in);
	    }
	    else {
	    	if ( state == "hello" ) {
	    		helloAnimation.apply(skeleton, time, time, true, events, 1, MixBlend.replace, MixDirection.in); 
	    		
	    	} 
	    	if ( state == "hooray" ) {
	    		hoorayAnimation.apply(skeleton, time, time, true, events, 1, MixBlend.replace, MixDirection.in); 
	    		
	    	} 
	    	
	      // E.g. with a 2 s hello, once the deltas add up to more than 2 s, state goes back to
	      // idle and the pose is reset to setup.
	      runningAnimation += delta;
	      if(runningAnimation > runNonIdleAnimationFor) {
	        state = "idle";
	        skeleton.setToSetupPose();
	      }
	    }
        // Recomputes the bone transforms after the animation is applied, so the next render uses
        // the current pose.
        skeleton.updateWorldTransform();
	}
	
	/**
	 * Matches by substring and checks each language in turn, so a string naming several languages
	 * plays several clips, and one naming none stays silent.
	 */
	public static void SaySomethingPositive(String language){
		// Logs the index left by the previous call, since random is drawn again below.
		Gdx.app.log("Molla", "sound "+random);
		if ( language.contains("finnish") ) {
			random = GetRandom.newInt(5);
			if ( random == 0 ) {
				SoundManager.playSound(SoundManager.Sounds.MOLLA_HIENOA);
			} else if ( random == 1 ) {
				SoundManager.playSound(SoundManager.Sounds.MOLLA_HIENOHOMMA);
			} else if ( random == 2 ) {
				SoundManager.playSound(SoundManager.Sounds.MOLLA_HYVA);
			} else if ( random == 3 ) { 
				SoundManager.playSound(SoundManager.Sounds.MOLLA_JEE);
			}  else if ( random == 4 ) { 
				SoundManager.playSound(SoundManager.Sounds.MOLLA_OOH);
			}
		} 
		if ( language.contains("english") ) {
			random = GetRandom.newInt(3);
			if ( random == 0 ) {
				SoundManager.playSound(SoundManager.Sounds.MOLLA_GOODJOB);
			} else if ( random == 1 ) {
				SoundManager.playSound(SoundManager.Sounds.MOLLA_GREAT);
			} else if ( random == 2 ) { 
				SoundManager.playSound(SoundManager.Sounds.MOLLA_WELL_DONE);
			} 
		} 
		if ( language.contains("spanish") ) {
			random = GetRandom.newInt(7);
			if ( random == 0 ) {
				SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_BRAVO);
			} else if ( random == 1 ) {
				SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_HYVA_HOMMA);
			} else if ( random == 2 ) { 
				SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_HYVA);
			} else if ( random == 3 ) { 
				SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_HYVA2);
			} else if ( random == 4 ) { 
				SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_HYVA3);
			} else if ( random == 5 ) { 
				SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_HYVA4);
			} else if ( random == 6 ) { 
				SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_MAHTAVAA);
			}
		} 
		
	}
	
	/**
	 * else-if chain: only the first matching language plays.
	 */
	public static void SayLetsStart(String language){
		
		if ( language.contains("finnish") ) {
			SoundManager.playSound(SoundManager.Sounds.MOLLA_ALOITETAAN);
		} else if ( language.contains("english") ) {
			SoundManager.playSound(SoundManager.Sounds.MOLLA_LETSSTART);
		} else if ( language.contains("spanish") ) {
			SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_ALOITAPELI);
		}
		
	}
	
	
	public static void SaySelectTheGame(String language){
		
		if ( language.contains("finnish") ) {
			SoundManager.playSound(SoundManager.Sounds.MOLLA_VALITSEPELI);
		} else if ( language.contains("english") ) {
			SoundManager.playSound(SoundManager.Sounds.MOLLA_SELECT_THE_GAME);
		} else if ( language.contains("spanish") ) {
			SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_VALITSE_PELI);
		}
		
	}

	
	
	/**
	 * Spanish picks one of two greetings at random.
	 */
	public static void SayHello(String language){
		if ( language.contains("finnish") ) {
			SoundManager.playSound(SoundManager.Sounds.MOLLA_HEIPPAKAIKILLE);
		} else if ( language.contains("english") ) {
			SoundManager.playSound(SoundManager.Sounds.MOLLA_HELLO);
		} else if ( language.contains("spanish") ) {
			random = GetRandom.newInt(2);
			if ( random == 0 ) {
				SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_HOLA);
			} 
			if ( random == 1 ) {
				SoundManager.playSound(SoundManager.Sounds.MOLLA_ESP_TERVEHDYS);
			}
		}
	}
	
}
