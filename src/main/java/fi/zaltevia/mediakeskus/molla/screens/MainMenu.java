/*
 * Runs the whole menu-and-game screen. show() builds one scene2d Stage that holds the buttons, the
 * shared dialog image and the drifting clouds. render() draws the background and an animated
 * skeleton, then the stage, then the cards and the language-specific artwork in a second
 * SpriteBatch pass. Navigation is a chain of click handlers: play, then theme, then card count,
 * then the game, plus the options, info, pause, restart and game-over dialogs. Each handler slides
 * buttons on or off screen with tween-engine tweens, switches which buttons are touchable and may
 * set dialogType, which the shared close button and render read. The buttons, dialog, stage and
 * flags are static, so static helpers such as restartGame and showGameOverDialog act on whatever
 * the latest show() created, and a shared lockUI flag blocks guarded clicks while a transition
 * runs.
 */
package fi.zaltevia.mediakeskus.molla.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

import fi.zaltevia.mediakeskus.molla.elements.Card;
import fi.zaltevia.mediakeskus.molla.elements.Cards;
import fi.zaltevia.mediakeskus.molla.elements.Molla;
import fi.zaltevia.mediakeskus.molla.services.Assets;
import fi.zaltevia.mediakeskus.molla.services.GetRandom;
import fi.zaltevia.mediakeskus.molla.services.SoundManager;
import fi.zaltevia.mediakeskus.molla.services.SoundManager.Sounds;
import fi.zaltevia.mediakeskus.molla.tween.ActorAccessor;

/**
 * Every Button, both dialog images, stage, tweenManager, language, music and the lock and dialog
 * flags are static, while the title, clouds, batch and renderer belong to the instance. Each
 * show() reassigns the static widgets, so the static helpers only work after show() has run.
 */
public class MainMenu implements Screen {
	/**
	 * All are created in show() and stay on the stage for good. Handlers hide them by tweening
	 * them to parking spots, such as screen height plus a fifth above the screen or negative
	 * heights below it, rather than removing them.
	 */
	private static Button btnPlay, btnOptions, btnInfo, btnEightCards, btnSixteenCards, btnTwentyfourCards, btnMusic, btnLanguage,
		btnSelectNormalTheme, btnSelectShapesTheme, btnSelectAnimalsTheme, btnRestart, btnPause, btnBackToMenu, btnDialogClose, btnMenuBackCardQuantity, btnMenuBackCardTheme;
	/**
	 * dialog is the single panel shared by the options, info, pause and game-over views.
	 * infoDialogContent is the info page, and its y follows the dialog each frame while dialogType
	 * is info.
	 */
	private static Image dialog, infoDialogContent;
	

	
	/**
	 * Created when the class is initialised; the code here reaches SoundManager only through its
	 * static methods.
	 */
	static SoundManager soundManager = new SoundManager();

	private SpriteBatch batch;
	private Image  gameTitle, cloud1, cloud2, cloud3;
	/**
	 * Frame counter for the play-button pulse in animateBtnPlay; animateMainMenuDown sets it back
	 * to zero.
	 */
	private int btnPlayTimer; 
	/**
	 * A cloud's flag goes false on the frame it wraps past the right edge. The next animateClouds
	 * call then picks a new speed instead of moving that cloud, and sets the flag back.
	 * changedLanguage is set by the language button and read when the options dialog closes.
	 */
	private boolean cloud1OnScreen = true, cloud2OnScreen = true, cloud3OnScreen = true, changedLanguage;
	/**
	 * Horizontal offsets added to each cloud's starting x. Each grows by its cloud's speed every
	 * frame and is reset to a large negative value when the cloud wraps.
	 */
	private float cloud3X = 0, cloud1X, cloud2X;
	private int randomNumber = 0;
	/**
	 * Pixels per frame, not per second, since animateClouds adds them without delta. These
	 * starting values hold until a cloud first wraps.
	 */
	private float cloud1Speed = .9f, cloud2Speed = .3f, cloud3Speed = .5f;
	SkeletonRenderer renderer;
	SkeletonRendererDebug debugRenderer;
	/**
	 * Advanced once per frame in render, and every Tween in this class runs on it. It must exist
	 * before createMenuUI, because animateMainMenuDown starts tweens at the end of that method.
	 */
	public static TweenManager tweenManager;
	/**
	 * lockUI is the shared click gate. Guarded handlers act only when it is false, then set it
	 * true and rely on unlockUI to clear it after their tweens finish.
	 */
	public static boolean gameover, lockUI = false;
	/**
	 * Kept as fields so changeMusicOnOff and changeLanguage can swap the button's style in place.
	 */
	Button.ButtonStyle musicOn, musicOff, languageBtnFin, languageBtnEng, languageBtnSpa;
	public static Stage stage;
	public static boolean music;
	/**
	 * Read in a static initialiser, so Gdx.app must already be set when this class is first
	 * loaded.
	 */
	static Preferences prefs = Gdx.app.getPreferences("MyPreferences");
	Molla molla;
	/**
	 * One of english, finnish or spanish. Every branch tests it with contains, and any other value
	 * falls through to the English artwork.
	 */
	public static String language;
	/**
	 * Set in createGameUI. fadeOut, hideAll and enableUnFoundCards are called through this
	 * instance; the other card calls go through Cards statically.
	 */
	private static Cards cards;
	/**
	 * The last card count picked, 8, 16 or 24; 0 until the first choice.
	 */
	private static int cardsQuantity=0;
	/**
	 * Starts empty, then holds options, info, pause or gameover. Closing a dialog does not clear
	 * it, so it keeps naming the last dialog opened.
	 */
	private static String dialogType ="";

	/**
	 * Order matters here. The stage and tweenManager come first because every create method adds
	 * actors or starts tweens. getPrefs runs before createMenuUI because createOptionsButtons
	 * picks the music and language styles from its results. createDialog also runs before
	 * createMenuUI, because the options buttons are placed from dialog's x and width.
	 */
	@Override
	public void show() {
		batch = new SpriteBatch();

		

		tweenManager = new TweenManager();
		// Registration is global to the tween engine. Every Tween on an actor in this class goes
		// through ActorAccessor: POSITION_XY takes x,y targets and ALPHA a single value.
		Tween.registerAccessor(Actor.class, new ActorAccessor());

		stage = new Stage();
		// Routes touch input to the stage, so every click handler below fires through it.
		Gdx.input.setInputProcessor(stage);
			
		getPrefs();
		createDialog();
		createMenuUI();
		// Builds the Cards set and the pause, back-to-menu and restart buttons; the close button
		// their handlers use already exists from createDialog.
		createGameUI();
							
		renderer = new SkeletonRenderer();
					
		// Updated and drawn every frame in render; the handlers drive the character through
		// Molla's static methods.
		molla = new Molla();
	}

	

	/** Hae asetukset, kuten 'musiikki'on/off','kieli' jne */
	private void getPrefs() {
		// Preferences.getBoolean returns false for a missing key, so music is turned on here only
		// when it was stored as on. Otherwise music keeps its current static value, which is false
		// on first load.
		if (prefs.getBoolean("MusicOn")==true){
			music = true;
			SoundManager.setMusicEnabled();
		}
		// changeLanguage writes this key, so after one change the stored language is picked up
		// here on the next show.
		if (prefs.getString("language")!="") {
			language = prefs.getString("language");
		}else {
			language = "english";
		}
		
		Gdx.app.log("current", language + " |pref: "+prefs.getString("language"));
	}
	
	/**
	 * Each frame this recomputes sizes, draws the background and skeleton, lets the stage act and
	 * draw, advances tweens, draws cards and artwork in a second batch pass, then runs the
	 * per-frame animation helpers. Because tweenManager.update runs after stage.draw, the stage
	 * shows a tween's change on the next frame.
	 */
	@Override
	public void render(float delta) {
		// clear screen
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		molla.update(delta);
				

		// Sizes are recomputed from the current window every frame, so they follow resizes and
		// override the sizes set at creation. gameTitle is invisible and only lends its bounds to
		// the batch draw below. An 800 px wide screen gives a title of 320 by 133.3.
		gameTitle.setSize(Gdx.graphics.getWidth()/2.5f, Gdx.graphics.getWidth()/6f);
		// The count buttons are created at width/10 but are redrawn here at stage width/8, which
		// is 100 px on an 800 wide stage.
		btnEightCards.setSize(stage.getWidth()/8f, stage.getWidth()/8f);
		btnSixteenCards.setSize(stage.getWidth()/8f, stage.getWidth()/8f);
		btnTwentyfourCards.setSize(stage.getWidth()/8f, stage.getWidth()/8f);
		btnDialogClose.setSize(stage.getWidth()/9f, stage.getWidth()/9f);
		btnBackToMenu.setSize(stage.getWidth()/7f, stage.getWidth()/7f);
		btnRestart.setSize(stage.getWidth()/7f, stage.getWidth()/7f);
		// Back-to-menu and restart keep their tweened y, but their x is pinned every frame at
		// width/3.3 and width/1.82, which is 242.4 and 439.6 on 800 px. Restart copies
		// back-to-menu's y, so the pair sits level.
		btnBackToMenu.setPosition(Gdx.graphics.getWidth()/3.3f, btnBackToMenu.getY());
		btnRestart.setPosition(Gdx.graphics.getWidth()/1.82f, btnBackToMenu.getY());
		
		btnMusic.setSize(stage.getWidth()/7f, stage.getWidth()/7f);
		btnLanguage.setSize(stage.getWidth()/7f, stage.getWidth()/7f);


		batch.begin();	
		
		//Taustakuvan piirto kahdessa osassa, kumpikin puolet ruudun leveydestä
		batch.disableBlending(); //Läpinäkyvyys pois taustan ajaksi
		// Width/2 is integer division, so each half is floor(width/2) pixels wide, for example 400
		// for both 800 and 801.
		batch.draw(Assets.bg1, 0, 0, Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()); //Vasen taustakuva (bg1)
		batch.draw(Assets.bg2, Gdx.graphics.getWidth()/2, 0, Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()); //Oikea taustakuva (bg2)
		batch.enableBlending();
			

		// The skeleton is drawn in the first pass, so the stage's clouds and buttons paint over
		// it.
		renderer.draw(batch, molla.skeleton);
		batch.end();
		/** Piirretään UI elementit **/
		stage.act(delta);
		stage.draw();
				
		// Update tweenManager
		tweenManager.update(delta);
		
		// piirretään kortit
		batch.begin();
		// Cards are drawn after stage.draw, so they sit above every stage actor, including the
		// stage's dialog image. Only the dialog texture and buttons drawn later in this pass can
		// cover them.
		for (Card card : Cards.cards) {
			card.draw(batch, delta);
		}
		/** Piirretään peliruudun näkymät **/

		if (language.contains("finnish")) {
			// The title art is chosen by language on every frame, so changeLanguage shows up at
			// once without rebuilding gameTitle. This draw reads only the actor's position and
			// size, so the ALPHA tweens on gameTitle do not reach it.
			batch.draw(Assets.gameTitleFin, gameTitle.getX(), gameTitle.getY(), gameTitle.getWidth(), gameTitle.getHeight());
		}else if (language.contains("spanish")) {
			batch.draw(Assets.gameTitleSpa, gameTitle.getX(), gameTitle.getY(), gameTitle.getWidth(), gameTitle.getHeight());	
		}else {
			batch.draw(Assets.gameTitleEng, gameTitle.getX(), gameTitle.getY(), gameTitle.getWidth(), gameTitle.getHeight());
		}
		// For pause and game-over the dialog texture is drawn again here so that it covers the
		// cards lying over the stage's copy.
		if(dialogType=="pause" || dialogType=="gameover") {
		batch.draw(Assets.dialog, dialog.getX(), dialog.getY(), dialog.getWidth(), dialog.getHeight());
		}
		
		// The stage's infoDialogContent always shows the Finnish page. This draw paints the page
		// for the current language over it at the same bounds.
		if(dialogType=="info") {
			if (language.contains("finnish")) {
				batch.draw(Assets.dialogInfoFIN, infoDialogContent.getX(), infoDialogContent.getY(), infoDialogContent.getWidth(), infoDialogContent.getHeight());
			} else if (language.contains("spanish")) {
				batch.draw(Assets.dialogInfoSPA, infoDialogContent.getX(), infoDialogContent.getY(), infoDialogContent.getWidth(), infoDialogContent.getHeight());
			} else {
				batch.draw(Assets.dialogInfoENG, infoDialogContent.getX(), infoDialogContent.getY(), infoDialogContent.getWidth(), infoDialogContent.getHeight());
			}
		}
		
		// Restart and back-to-menu are painted again above the cards in their up state, while
		// clicks still go to the stage buttons underneath.
		batch.draw(Assets.btnRestartGameUp, btnRestart.getX(), btnRestart.getY(), btnRestart.getWidth(), btnRestart.getHeight());
		batch.draw(Assets.btnBackToMenuUp, btnBackToMenu.getX(), btnBackToMenu.getY(), btnBackToMenu.getWidth(), btnBackToMenu.getHeight());
		
		// The close icon is repainted only for the pause dialog. For options and info, what shows
		// is the stage's own close button.
		if(btnDialogClose.isVisible() == true && dialogType=="pause") {
			batch.draw(Assets.btnCloseDialog, btnDialogClose.getX(), btnDialogClose.getY(), btnDialogClose.getWidth(), btnDialogClose.getHeight());
		}
		
		batch.end();
		
		/** Animoidaan nappeja, pilviä jne. **/
		animateClouds();
		// Runs after drawing, so the z-order and close-button placement set here apply to the next
		// frame's stage.draw.
		animateDialogInCorrectOrder();
		animateBtnPlay();
	}


	/***** PÄÄVALIKON UI-ELEMENTIT *****/
	
	private void createMenuUI() {
		// Create cloud
		cloud1 = new Image(new TextureRegionDrawable(Assets.cloud1));
		// Clouds start at these base positions, and animateClouds rebuilds each x from the same
		// expression plus an offset every frame. On an 800 px screen cloud1 starts at 640, and
		// cloud3 at stage width minus 800, which is 0 when the two match.
		cloud1.setPosition(stage.getWidth() - Gdx.graphics.getWidth() / 5f, Gdx.graphics.getHeight() / 1.5f);
		cloud2 = new Image(new TextureRegionDrawable(Assets.cloud2));
		cloud2.setPosition(stage.getWidth() - Gdx.graphics.getWidth() / 2.5f, Gdx.graphics.getHeight() / 1.2f);
		cloud3 = new Image(new TextureRegionDrawable(Assets.cloud3));
		cloud3.setPosition(stage.getWidth() - Gdx.graphics.getWidth() / 1f, Gdx.graphics.getHeight() / 1.3f);
		// add cloud to stage
		stage.addActor(cloud1);
		stage.addActor(cloud2);
		stage.addActor(cloud3);

		// Add gametitle
		// gameTitle texture
		gameTitle = new Image(new TextureRegionDrawable(Assets.gameTitleEng));
		// Parked above the screen at height plus a fifth, which is 720 on a 600 px screen;
		// animateMainMenuDown at the end of this method slides it in.
		gameTitle.setPosition((stage.getWidth() / 3.4f), Gdx.graphics.getHeight() + (Gdx.graphics.getHeight()/5));
		
		stage.addActor(gameTitle);
		// Kept invisible because render draws the localized title texture at this actor's bounds,
		// while tweens move the actor.
		gameTitle.setVisible(false);
		
		Button.ButtonStyle btnPlayStyle = new Button.ButtonStyle();
		btnPlayStyle.up = new TextureRegionDrawable(Assets.btnPlayUp);
		btnPlayStyle.down = new TextureRegionDrawable(Assets.btnPlayDown);
		
		// CREATE BUTTON
		btnPlay = new Button(btnPlayStyle);
		btnPlay.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The main menu buttons are disabled and the theme buttons enabled before anything
				// moves, and unlockUI(1.5f) matches the 1.5 s slides.
				if (lockUI == false) {
					lockUI = true;
					disableMainMenuButtons();
					btnDialogClose.setTouchable(Touchable.enabled);
					enableCardThemeWindowButtons();
					
					Molla.setAnimation("hooray");
					Molla.SaySelectTheGame(language);
					SoundManager.playSound(Sounds.MENU_CLICK);
					
					//Siirretään korttien määrän ja teeman napit sekä paluunapit aloituspaikoilleen
					resetQuantityCardsPosition();
					resetThemeCardsPosition();
					btnMenuBackCardQuantity.setPosition(stage.getWidth()/2 - btnMenuBackCardQuantity.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
					btnMenuBackCardTheme.setPosition(stage.getWidth()/2 - btnMenuBackCardTheme.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));

					// animoidaan otsikko ja play-button pois
					Tween.to(gameTitle, ActorAccessor.POSITION_XY, 1.5f).target(gameTitle.getX(), stage.getHeight() + gameTitle.getHeight()).ease(TweenEquations.easeInSine).start(tweenManager);
					// Play slides down to y 0 while the ALPHA tween below fades it out.
					Tween.to(btnPlay, ActorAccessor.POSITION_XY, 1.5f).target(btnPlay.getX(), 0).ease(TweenEquations.easeInSine).start(tweenManager);
					// This ALPHA tween starts 0.3 s later and fades btnPlay to 0.
					// animateMainMenuDown tweens it back to 1.
					Tween.to(btnPlay, ActorAccessor.ALPHA, 1).target(0).ease(TweenEquations.easeInSine).delay(0.3f).start(tweenManager);	

					//Kortin teeman napit tulevat esiin
					Tween.to(btnSelectShapesTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectAnimalsTheme.getX() - btnSelectShapesTheme.getWidth()*1.4f, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					// With an 800 wide stage and 100 px theme buttons, animals lands at x 350,
					// shapes at 350 - 140 = 210 and normal at 350 + 140 = 490, all at half the
					// stage height.
					Tween.to(btnSelectAnimalsTheme, ActorAccessor.POSITION_XY, 1.5f).target(Gdx.graphics.getWidth()/2f - btnSelectAnimalsTheme.getWidth()/2, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					Tween.to(btnSelectNormalTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectAnimalsTheme.getX() + btnSelectNormalTheme.getWidth()*1.4f, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);						

					// Animoidaan options ja info valikkonapit pois
					Tween.to(btnOptions, ActorAccessor.POSITION_XY, 1.0f).target(btnOptions.getX(), Gdx.graphics.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
					// Options leaves through the top edge and info through the bottom;
					// animateMainMenuDown brings them back from those sides.
					Tween.to(btnInfo, ActorAccessor.POSITION_XY, 1.0f).target(btnInfo.getX(), -stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).start(tweenManager);			
					// This button was parked above the screen just before, so it drops from there
					// to height/3.3, which is 181.8 on a 600 px screen.
					Tween.to(btnMenuBackCardTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardTheme.getX(), Gdx.graphics.getHeight()/3.3f).ease(TweenEquations.easeInSine).start(tweenManager);
					
					unlockUI(1.5f);
				}
			}
		});
		// The height uses integer division, so an 800 px width gives a button of 88.9 by 80.
		btnPlay.setSize(Gdx.graphics.getWidth() / 9f, Gdx.graphics.getWidth() / 10);
		btnPlay.setPosition((stage.getWidth() / 2.2f), Gdx.graphics.getHeight() + (Gdx.graphics.getHeight()/5));
		stage.addActor(btnPlay);
			
		
		// These run before btnMenuBackCardQuantity and btnMenuBackCardTheme exist. That is fine
		// because the handlers only touch those buttons when clicked, after this method has
		// finished.
		createSelectCardsThemeButtons();
		createSelectCardsQuantityButtons();
		createOptionsButtons();
		
		// CREATE BUTTON
		Button.ButtonStyle btnOptionsStyle = new Button.ButtonStyle();
		btnOptionsStyle.up = new TextureRegionDrawable(Assets.btnOptionsUp);
		btnOptionsStyle.down = new TextureRegionDrawable(Assets.btnOptionsDown);
		// Provide slightly better visual feedback for pushing button
		btnOptionsStyle.pressedOffsetX = 3;
		btnOptionsStyle.pressedOffsetY = -10;

		btnOptions = new Button(btnOptionsStyle);
		btnOptions.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The options dialog opens from below. It is parked one screen height down and
				// tweened to the centre, and the music and language buttons rise with it. The main
				// menu buttons stay disabled until closeDialog re-enables them.
				if (lockUI == false) {
					lockUI = true;
					disableMainMenuButtons();
					btnDialogClose.setTouchable(Touchable.enabled);
					// enableOptionsButtons and disableOptionsButtons toggle only btnMusic; the
					// language button is always touchable.
					enableOptionsButtons();
					SoundManager.playSound(Sounds.MENU_CLICK);
					btnDialogClose.setVisible(true);
					dialogType = "options";
					
					dialog.setPosition(stage.getWidth()/2 - dialog.getWidth()/2, -Gdx.graphics.getHeight());
					
					// asetusdialogi ja sen napit esiin, valikkonapit pois
					Tween.to(gameTitle, ActorAccessor.POSITION_XY, 1f).target(gameTitle.getX(), stage.getHeight()-gameTitle.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
					// The target centres the drawn image vertically, at half the screen height
					// minus half the image height.
					Tween.to(dialog, ActorAccessor.POSITION_XY, 1f).target(dialog.getX(), (Gdx.graphics.getHeight() / 2)-(dialog.getImageHeight()/2)).ease(TweenEquations.easeInOutQuint).start(tweenManager);				
					Tween.to(btnMusic, ActorAccessor.POSITION_XY, 1f).target(btnMusic.getX(), (Gdx.graphics.getHeight() / 2) - (btnMusic.getHeight()/2)).ease(TweenEquations.easeInOutQuint).start(tweenManager);				
					// The language button uses btnMusic's height for its y, so both buttons share
					// one baseline.
					Tween.to(btnLanguage, ActorAccessor.POSITION_XY, 1f).target(btnLanguage.getX(), (Gdx.graphics.getHeight() / 2) - (btnMusic.getHeight()/2)).ease(TweenEquations.easeInOutQuint).start(tweenManager);				
					Tween.to(btnInfo, ActorAccessor.POSITION_XY, 1f).target(btnInfo.getX(), -stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).start(tweenManager);
					Tween.to(btnOptions, ActorAccessor.POSITION_XY, 1f).target(btnOptions.getX(), Gdx.graphics.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
					
					unlockUI(1f);
				}
			}
		});
		btnOptions.setSize(Gdx.graphics.getWidth() / 10, Gdx.graphics.getWidth() / 10);
		// Options starts half a screen above the top; animateMainMenuDown tweens it down to the
		// top-right corner.
		btnOptions.setPosition(stage.getWidth() - btnOptions.getWidth(), Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/2));
		stage.addActor(btnOptions);

		Button.ButtonStyle btnInfoStyle = new Button.ButtonStyle();
		btnInfoStyle.up = new TextureRegionDrawable(Assets.btnInfo);
		btnInfoStyle.down = new TextureRegionDrawable(Assets.btnInfo);
		// Provide slightly better visual feedback for pushing button
		btnInfoStyle.pressedOffsetX = 3;
		btnInfoStyle.pressedOffsetY = -10;

		btnInfo = new Button(btnInfoStyle);
		btnInfo.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (lockUI == false) {
					lockUI = true;
					disableMainMenuButtons();
					btnDialogClose.setTouchable(Touchable.enabled);
					SoundManager.playSound(Sounds.MENU_CLICK);
					btnDialogClose.setVisible(true);
					// Setting info makes animateDialogInCorrectOrder pin infoDialogContent to the
					// dialog, so the page rides in with it.
					dialogType = "info";
					
					Tween.to(gameTitle, ActorAccessor.POSITION_XY, 1f).target(gameTitle.getX(), stage.getHeight()-gameTitle.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
					
					// Unlike options and pause, the info dialog is parked at the top edge and
					// enters from above; closeDialog sends it back up.
					dialog.setPosition(stage.getWidth()/2 - dialog.getWidth()/2, Gdx.graphics.getHeight());
					Tween.to(dialog, ActorAccessor.POSITION_XY, 1f).target(dialog.getX(), (Gdx.graphics.getHeight() / 2)-(dialog.getImageHeight()/2)).ease(TweenEquations.easeInOutQuint).start(tweenManager);				
					Tween.to(btnOptions, ActorAccessor.POSITION_XY, 1f).target(btnOptions.getX(), Gdx.graphics.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
					Tween.to(btnInfo, ActorAccessor.POSITION_XY, 1f).target(btnInfo.getX(), -stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).start(tweenManager);
		
					unlockUI(1f);
				}
			}
		});
		btnInfo.setSize(Gdx.graphics.getWidth() / 10, Gdx.graphics.getWidth() / 10);
		// Info starts half a screen below the bottom edge; animateMainMenuDown raises it to y 0.
		btnInfo.setPosition(stage.getWidth() - btnInfo.getWidth(), -(Gdx.graphics.getHeight() / 2));
		stage.addActor(btnInfo);
		
		
		// This one style object is shared by both back buttons, so changing it changes both.
		Button.ButtonStyle btnBackStyle = new Button.ButtonStyle();
		btnBackStyle.up = new TextureRegionDrawable(Assets.btnMenuBackCardQuantity);
		btnBackStyle.down = new TextureRegionDrawable(Assets.btnMenuBackCardQuantity);
		// Provide slightly better visual feedback for pushing button
		btnBackStyle.pressedOffsetX = 3;
		btnBackStyle.pressedOffsetY = -10;

		btnMenuBackCardQuantity = new Button(btnBackStyle);
		btnMenuBackCardQuantity.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Returns from the count row to the theme row. The theme buttons are reset above
				// the screen and slid in as in the play handler, while the count buttons slide
				// below the screen.
				if (lockUI == false) {
					lockUI = true;
					disableCardQuantityWindowButtons();
					enableCardThemeWindowButtons();
					
					SoundManager.playSound(Sounds.MENU_CLICK);
					
					resetThemeCardsPosition();
					btnMenuBackCardTheme.setPosition(stage.getWidth() / 2 - btnMenuBackCardTheme.getWidth() / 2, Gdx.graphics.getHeight() + (Gdx.graphics.getHeight()/5));
					
					Tween.to(btnSelectShapesTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectAnimalsTheme.getX() - btnSelectShapesTheme.getWidth()*1.4f, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					Tween.to(btnSelectAnimalsTheme, ActorAccessor.POSITION_XY, 1.5f).target(Gdx.graphics.getWidth()/2f - btnSelectAnimalsTheme.getWidth()/2, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					Tween.to(btnSelectNormalTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectAnimalsTheme.getX() + btnSelectNormalTheme.getWidth()*1.4f, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);						
					Tween.to(btnEightCards, ActorAccessor.POSITION_XY, 1.5f).target(btnEightCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSixteenCards, ActorAccessor.POSITION_XY, 1.5f).target(btnSixteenCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					// Twenty-four is shown only for the normal theme. For the other themes the
					// theme handler's reset left it parked above the screen, so it is not moved.
					if (Card.cardsTheme == "normal")
						Tween.to(btnTwentyfourCards, ActorAccessor.POSITION_XY, 1.5f).target(btnTwentyfourCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnMenuBackCardQuantity, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardQuantity.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnMenuBackCardTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardTheme.getX(), Gdx.graphics.getHeight()/3.3f).ease(TweenEquations.easeInSine).start(tweenManager);					
					unlockUI(1.5f);
				}
			}
		});
		btnMenuBackCardQuantity.setSize(Gdx.graphics.getWidth() / 10, Gdx.graphics.getWidth() / 10);
		btnMenuBackCardQuantity.setPosition((stage.getWidth()/2 - btnMenuBackCardQuantity.getWidth()/2), Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		stage.addActor(btnMenuBackCardQuantity);
		
		//SELECT CARDS THEME
		
		//Painike jolla palataan korttien teemavalinta listasta takaisin päävalikkoon
		btnMenuBackCardTheme = new Button(btnBackStyle);
		// Returns from theme selection to the main menu. animateMainMenuDown restarts the title
		// and menu-button entrance, while the theme row and this button slide below the screen.
		btnMenuBackCardTheme.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (lockUI == false) {
					lockUI = true;
					disableCardThemeWindowButtons();
					enableMainMenuButtons();
					animateMainMenuDown();
					
					SoundManager.playSound(Sounds.MENU_CLICK);
					
					Tween.to(btnMenuBackCardTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSelectNormalTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectNormalTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSelectShapesTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectShapesTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSelectAnimalsTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectAnimalsTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
				
					unlockUI(1.5f);
				}
			}
		});
		btnMenuBackCardTheme.setSize(Gdx.graphics.getWidth() / 10, Gdx.graphics.getWidth() / 10);
		btnMenuBackCardTheme.setPosition((stage.getWidth()/2 - btnMenuBackCardTheme.getWidth()/2), Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		stage.addActor(btnMenuBackCardTheme);
		
		// INFO CONTENT
		infoDialogContent = new Image(new TextureRegionDrawable(Assets.dialogInfoFIN));
		// The page is half the screen height tall, so the offset of height/4 used in
		// animateDialogInCorrectOrder puts it an eighth of the screen height above the dialog's
		// bottom.
		infoDialogContent.setSize(Gdx.graphics.getWidth()/1.7f, Gdx.graphics.getHeight()/2f);
		infoDialogContent.setPosition(stage.getWidth()/2 - infoDialogContent.getWidth()/2, -Gdx.graphics.getHeight());
		stage.addActor(infoDialogContent);
		
		
		
		
		// Brings the title and the play, options and info buttons into view when the screen first
		// appears.
		animateMainMenuDown();
	}

	/**
	 * Parks all three theme buttons at the stage centre above the screen. Callers run it before
	 * tweening them in, so targets measured from the centre start from a known x.
	 */
	protected void resetThemeCardsPosition() {
		btnSelectNormalTheme.setPosition(stage.getWidth()/2 - btnSelectNormalTheme.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		btnSelectShapesTheme.setPosition(stage.getWidth()/2 - btnSelectShapesTheme.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		btnSelectAnimalsTheme.setPosition(stage.getWidth()/2 - btnSelectAnimalsTheme.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));

	}

	/**
	 * Gives the count buttons the same parking spot, so the normal-theme targets based on
	 * btnSixteenCards.getX() resolve from the centre.
	 */
	protected void resetQuantityCardsPosition() {
		btnTwentyfourCards.setPosition(stage.getWidth()/2 - btnTwentyfourCards.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		btnSixteenCards.setPosition(stage.getWidth()/2 - btnSixteenCards.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		btnEightCards.setPosition(stage.getWidth()/2 - btnEightCards.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
	}

	/**
	 * Reverses whichever dialog dialogType names. There is no game-over branch; that dialog hides
	 * the close button and is left through back-to-menu or restart.
	 */
	protected void closeDialog(String type) {
		Gdx.app.log("close dialog", ""+type);
		if (type=="options") {
			// Resets whatever size animateBtnPlay's pulse left behind. Both divisions are integer,
			// so 800 px gives 88 by 80.
			btnPlay.setSize(Gdx.graphics.getWidth() / 9, Gdx.graphics.getWidth() / 10);
			Tween.to(gameTitle, ActorAccessor.POSITION_XY, 1f).target(gameTitle.getX(), stage.getHeight()/1.4f).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
			Tween.to(dialog, ActorAccessor.POSITION_XY, 1f).target(dialog.getX(), -Gdx.graphics.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
			Tween.to(btnOptions, ActorAccessor.POSITION_XY, 1f).target(btnOptions.getX(), Gdx.graphics.getHeight()-btnOptions.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
			Tween.to(btnInfo, ActorAccessor.POSITION_XY, 1f).target(btnInfo.getX(), 0).ease(TweenEquations.easeInOutQuint).start(tweenManager);
			Tween.to(btnMusic, ActorAccessor.POSITION_XY, 1f).target(btnMusic.getX(), -Gdx.graphics.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
			Tween.to(btnLanguage, ActorAccessor.POSITION_XY, 1f).target(btnLanguage.getX(), -Gdx.graphics.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);

			
			enableMainMenuButtons();
			disableOptionsButtons();
			// Molla greets in the new language only if the language button was pressed while
			// options was open. The flag is cleared so the next close stays silent.
			if (changedLanguage) {
				Molla.setAnimation("hello");
				Molla.SayHello(language);
				changedLanguage = false;
			}
		}else if (type=="pause") {
			// The pause close re-enables cards through cards.enableUnFoundCards, drops the dialog
			// and its two buttons out of view, and returns pause to the top-left corner.
			cards.enableUnFoundCards();
			Tween.to(dialog, ActorAccessor.POSITION_XY, 2f).target(dialog.getX(), -Gdx.graphics.getHeight()).ease(TweenEquations.easeOutBack).start(tweenManager);
			Tween.to(btnBackToMenu, ActorAccessor.POSITION_XY, 2f).target(btnBackToMenu.getX(), -Gdx.graphics.getHeight()/2).ease(TweenEquations.easeOutBack).start(tweenManager);
			Tween.to(btnRestart, ActorAccessor.POSITION_XY, 2f).target(btnRestart.getX(), -Gdx.graphics.getHeight()/2).ease(TweenEquations.easeOutBack).start(tweenManager);
			Tween.to(btnPause, ActorAccessor.POSITION_XY, 1f).target(0, Gdx.graphics.getHeight()-btnPause.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);

			
			btnPause.setTouchable(Touchable.enabled);
			disableRestartGameDialogButtons();
		}else if (type=="info") {
			btnPlay.setSize(Gdx.graphics.getWidth() / 9, Gdx.graphics.getWidth() / 10);
			Tween.to(gameTitle, ActorAccessor.POSITION_XY, 1f).target(gameTitle.getX(), stage.getHeight()/1.4f).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
			// Info leaves through the top, the way it came in.
			Tween.to(dialog, ActorAccessor.POSITION_XY, 1f).target(dialog.getX(), Gdx.graphics.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
			Tween.to(btnOptions, ActorAccessor.POSITION_XY, 1f).target(btnOptions.getX(), stage.getHeight()-btnOptions.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
			Tween.to(btnInfo, ActorAccessor.POSITION_XY, 1f).target(btnInfo.getX(), 0).ease(TweenEquations.easeInOutQuint).start(tweenManager);
			enableMainMenuButtons();
		}
		
		
	}
	
	
	/**
	 * Each theme button stores its theme in Card.cardsTheme, then swaps the theme row for the
	 * count row. The normal theme shows three count buttons; shapes and animals show two.
	 */
	private void createSelectCardsThemeButtons() {
		///VALITSEE NORMAALEJA PELIKORTTEJA
		Button.ButtonStyle NormalCards = new Button.ButtonStyle();
		NormalCards.up = new TextureRegionDrawable(Assets.btnSelectNormalTheme);
		NormalCards.down = new TextureRegionDrawable(Assets.btnSelectNormalTheme);
		// Provide slightly better visual feedback for pushing button
		NormalCards.pressedOffsetX = 3;
		NormalCards.pressedOffsetY = -10;

		btnSelectNormalTheme = new Button(NormalCards);
		btnSelectNormalTheme.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (lockUI == false) {
					lockUI = true;
					disableCardThemeWindowButtons();
					enableCardQuantityWindowButtons();
					
					resetQuantityCardsPosition();
					
					SoundManager.playSound(Sounds.MENU_CLICK);
					// The count-row handlers read this to know whether the twenty-four button was
					// brought in.
					Card.cardsTheme = "normal";
					
					btnMenuBackCardQuantity.setPosition(stage.getWidth() / 2 - btnMenuBackCardQuantity.getWidth() / 2, Gdx.graphics.getHeight() + (Gdx.graphics.getHeight()/5));

					//Korttien määrän napit tulevat esiin
					Tween.to(btnEightCards, ActorAccessor.POSITION_XY, 1.5f).target(btnSixteenCards.getX() - btnEightCards.getWidth()*1.4f, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					// After the reset, btnSixteenCards.getX() is the centre minus half a button.
					// On 800 px with 100 px buttons, sixteen lands at 350, eight at 210 and
					// twenty-four at 490.
					Tween.to(btnSixteenCards, ActorAccessor.POSITION_XY, 1.5f).target(Gdx.graphics.getWidth()/2 - btnSixteenCards.getWidth()/2, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					Tween.to(btnTwentyfourCards, ActorAccessor.POSITION_XY, 1.5f).target(btnSixteenCards.getX() + btnEightCards.getWidth()*1.4f, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					
					Tween.to(btnSelectNormalTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectNormalTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSelectShapesTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectShapesTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSelectAnimalsTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectAnimalsTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnMenuBackCardQuantity, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardQuantity.getX(), Gdx.graphics.getHeight()/3.3f).ease(TweenEquations.easeInSine).start(tweenManager);					
					Tween.to(btnMenuBackCardTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);					
				
					unlockUI(1.5f);
				}
			}
		});
		btnSelectNormalTheme.setPosition(stage.getWidth()/2 - btnSelectNormalTheme.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		btnSelectNormalTheme.setSize(stage.getWidth()/8f, stage.getWidth()/8f);
		stage.addActor(btnSelectNormalTheme);

		///VALITSEE MUOTOJA SISÄLTÄVIÄ PELIKORTTEJA
		Button.ButtonStyle ShapeCards = new Button.ButtonStyle();
		ShapeCards.up = new TextureRegionDrawable(Assets.btnSelectShapesTheme);
		ShapeCards.down = new TextureRegionDrawable(Assets.btnSelectShapesTheme);
		// Provide slightly better visual feedback for pushing button
		ShapeCards.pressedOffsetX = 3;
		ShapeCards.pressedOffsetY = -10;

		btnSelectShapesTheme = new Button(ShapeCards);
		btnSelectShapesTheme.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (lockUI == false) {
					lockUI = true;
					disableCardThemeWindowButtons();
					enableCardQuantityWindowButtons();

					resetQuantityCardsPosition();

					SoundManager.playSound(Sounds.MENU_CLICK);
					Card.cardsTheme = "shapes";
					
					btnMenuBackCardQuantity.setPosition(stage.getWidth() / 2 - btnMenuBackCardQuantity.getWidth() / 2, Gdx.graphics.getHeight() + (Gdx.graphics.getHeight()/5));
					
					// This is the two-button layout. On 800 px with 100 px buttons, eight goes to
					// 400 - 130 = 270 and sixteen to 400 + 33.3 = 433.3, while twenty-four stays
					// parked above.
					Tween.to(btnEightCards, ActorAccessor.POSITION_XY, 1.5f).target(Gdx.graphics.getWidth()/2 - btnEightCards.getWidth()*1.3f, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					Tween.to(btnSixteenCards, ActorAccessor.POSITION_XY, 1.5f).target(Gdx.graphics.getWidth()/2 + btnSixteenCards.getWidth()/3, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					
					Tween.to(btnSelectNormalTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectNormalTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSelectShapesTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectShapesTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSelectAnimalsTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectAnimalsTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnMenuBackCardQuantity, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardQuantity.getX(), Gdx.graphics.getHeight()/3.3f).ease(TweenEquations.easeInSine).start(tweenManager);					
					Tween.to(btnMenuBackCardTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);					
				
					unlockUI(1.5f);
				}
			}
		});
		btnSelectShapesTheme.setPosition(stage.getWidth()/2 - btnSelectShapesTheme.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		btnSelectShapesTheme.setSize(stage.getWidth()/8f, stage.getWidth()/8f);
		stage.addActor(btnSelectShapesTheme);
		
		///VALITSEE ELÄIMIÄ SISÄLTÄVIÄ PELIKORTTEJA
		Button.ButtonStyle AnimalCards = new Button.ButtonStyle();
		AnimalCards.up = new TextureRegionDrawable(Assets.btnSelectAnimalsTheme);
		AnimalCards.down = new TextureRegionDrawable(Assets.btnSelectAnimalsTheme);
		// Provide slightly better visual feedback for pushing button
		AnimalCards.pressedOffsetX = 3;
		AnimalCards.pressedOffsetY = -10;

		btnSelectAnimalsTheme = new Button(AnimalCards);
		btnSelectAnimalsTheme.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (lockUI == false) {
					lockUI = true;
					
					disableCardThemeWindowButtons();
					enableCardQuantityWindowButtons();

					resetQuantityCardsPosition();

					SoundManager.playSound(Sounds.MENU_CLICK);
					Card.cardsTheme = "animals";
					
					btnMenuBackCardQuantity.setPosition(stage.getWidth() / 2 - btnMenuBackCardQuantity.getWidth() / 2, Gdx.graphics.getHeight() + (Gdx.graphics.getHeight()/5));
					
					// Same two-button layout as the shapes theme.
					Tween.to(btnEightCards, ActorAccessor.POSITION_XY, 1.5f).target(Gdx.graphics.getWidth()/2 - btnEightCards.getWidth()*1.3f, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
					Tween.to(btnSixteenCards, ActorAccessor.POSITION_XY, 1.5f).target(Gdx.graphics.getWidth()/2 + btnSixteenCards.getWidth()/3, stage.getHeight() / 2).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);

					Tween.to(btnSelectNormalTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectNormalTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSelectShapesTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectShapesTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSelectAnimalsTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnSelectAnimalsTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnMenuBackCardQuantity, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardQuantity.getX(), Gdx.graphics.getHeight()/3.3f).ease(TweenEquations.easeInSine).start(tweenManager);					
					Tween.to(btnMenuBackCardTheme, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardTheme.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);					
				
					unlockUI(1.5f);
				}
			}
		});
		btnSelectAnimalsTheme.setPosition(stage.getWidth()/2 - btnSelectAnimalsTheme.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		btnSelectAnimalsTheme.setSize(stage.getWidth()/8f, stage.getWidth()/8f);
		stage.addActor(btnSelectAnimalsTheme);
	}
	
	
	/**
	 * Clears lockUI after delay seconds through libGDX's Timer. Each guarded handler passes the
	 * length of its longest slide, for example 1.5 s for the menu rows and 2.5 s for the pause
	 * dialog.
	 */
	protected static void unlockUI(float delay) {
		Timer.schedule(new Timer.Task() {
	        @Override 
	        public void run() {
	        	lockUI = false;
	           }
	    	}, delay);
	}

	/** SELECT CARDS QUANTITY BUTTONS **/
	private void createSelectCardsQuantityButtons() {
		
		///VALITSEE 8 KORTTIA
		Button.ButtonStyle btnEightCardsStyle = new Button.ButtonStyle();
		// The count buttons start at width/10 here, but render resizes them to width/8 every
		// frame.
		btnEightCardsStyle.up = new TextureRegionDrawable(Assets.btnDifficultyOne);
		btnEightCardsStyle.down = new TextureRegionDrawable(Assets.btnDifficultyOne);
		// Provide slightly better visual feedback for pushing button
		btnEightCardsStyle.pressedOffsetX = 3;
		btnEightCardsStyle.pressedOffsetY = -10;

		btnEightCards = new Button(btnEightCardsStyle);
		btnEightCards.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Starting a game disables the count buttons and enables the dialog buttons, then
				// runs Cards.disableCards before animateCardsIn with the chosen count. The pause
				// button slides in after a 1.5 s delay, once the count row has left.
				if (lockUI == false) {
					lockUI = true;
					disableCardQuantityWindowButtons();
					enableRestartGameDialogButtons();
					Cards.disableCards();
					SoundManager.playSound(Sounds.MENU_CLICK);
					Molla.SayLetsStart(language);
					SoundManager.playSound(Sounds.MENU_CLICK);
									
					// Kerro kuinka monta korttia pelissä
					cardsQuantity=8;
					
					// cardsQuantity is 8, 16 or 24 depending on the button pressed, and
					// Cards.animateCardsIn receives it directly.
					Cards.animateCardsIn(cardsQuantity);
					
					Tween.to(btnEightCards, ActorAccessor.POSITION_XY, 1.5f).target(btnEightCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSixteenCards, ActorAccessor.POSITION_XY, 1.5f).target(btnSixteenCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					if (Card.cardsTheme == "normal")
						Tween.to(btnTwentyfourCards, ActorAccessor.POSITION_XY, 1.5f).target(btnTwentyfourCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnPause, ActorAccessor.POSITION_XY, 1f).target(0, Gdx.graphics.getHeight()-btnPause.getHeight()).ease(TweenEquations.easeInOutQuint).delay(1.5f).start(tweenManager);
					Tween.to(btnMenuBackCardQuantity, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardQuantity.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);					
				
					unlockUI(1.5f);
				}
			}
		});
		btnEightCards.setSize(stage.getWidth()/10f, stage.getWidth()/10f);
		btnEightCards.setPosition(stage.getWidth()/2 - btnEightCards.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		stage.addActor(btnEightCards);

		
		
		
		
		
		///VALITSEE 16 KORTTIA
		Button.ButtonStyle btnSixteenCardsStyle = new Button.ButtonStyle();
		btnSixteenCardsStyle.up = new TextureRegionDrawable(Assets.btnDifficultyTwo);
		btnSixteenCardsStyle.down = new TextureRegionDrawable(Assets.btnDifficultyTwo);
		// Provide slightly better visual feedback for pushing button
		btnSixteenCardsStyle.pressedOffsetX = 3;
		btnSixteenCardsStyle.pressedOffsetY = -10;

		btnSixteenCards = new Button(btnSixteenCardsStyle);
		btnSixteenCards.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (lockUI == false) {
					lockUI = true;
					disableCardQuantityWindowButtons();
					enableRestartGameDialogButtons();
					Cards.disableCards();
					SoundManager.playSound(Sounds.MENU_CLICK);
					Molla.SayLetsStart(language);
					
					// Kerro kuinka monta korttia pelissä
					cardsQuantity=16;
					
					Cards.animateCardsIn(cardsQuantity);
					
					Tween.to(btnEightCards, ActorAccessor.POSITION_XY, 1.5f).target(btnEightCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSixteenCards, ActorAccessor.POSITION_XY, 1.5f).target(btnSixteenCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					// Twenty-four is moved only if it was brought in, that is, for the normal
					// theme.
					if (Card.cardsTheme == "normal")
						Tween.to(btnTwentyfourCards, ActorAccessor.POSITION_XY, 1.5f).target(btnTwentyfourCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnPause, ActorAccessor.POSITION_XY, 1f).target(0, Gdx.graphics.getHeight()-btnPause.getHeight()).ease(TweenEquations.easeInOutQuint).delay(1.5f).start(tweenManager);
					Tween.to(btnMenuBackCardQuantity, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardQuantity.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);					
				
					unlockUI(1.5f);				}
			}
		});
		btnSixteenCards.setSize(stage.getWidth()/10f, stage.getWidth()/10f);
		btnSixteenCards.setPosition(stage.getWidth()/2 - btnSixteenCards.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		stage.addActor(btnSixteenCards);
		
		
		
		
		
		///VALITSEE 24 KORTTIA
		Button.ButtonStyle btnTwentyFourCardsStyle = new Button.ButtonStyle();
		btnTwentyFourCardsStyle.up = new TextureRegionDrawable(Assets.btnDifficultyThree);
		btnTwentyFourCardsStyle.down = new TextureRegionDrawable(Assets.btnDifficultyThree);
		// Provide slightly better visual feedback for pushing button
		btnTwentyFourCardsStyle.pressedOffsetX = 3;
		btnTwentyFourCardsStyle.pressedOffsetY = -10;

		btnTwentyfourCards = new Button(btnTwentyFourCardsStyle);
		btnTwentyfourCards.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (lockUI == false) {
					lockUI = true;
					disableCardQuantityWindowButtons();
					enableRestartGameDialogButtons();
					Cards.disableCards();
					SoundManager.playSound(Sounds.MENU_CLICK);
					Molla.SayLetsStart(language);
					
					// Kerro kuinka monta korttia pelissä
					cardsQuantity=24;
					
					Cards.animateCardsIn(cardsQuantity);
					
					Tween.to(btnEightCards, ActorAccessor.POSITION_XY, 1.5f).target(btnEightCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnSixteenCards, ActorAccessor.POSITION_XY, 1.5f).target(btnSixteenCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					// This button exists only in the normal-theme layout, so all three are slid
					// out unconditionally.
					Tween.to(btnTwentyfourCards, ActorAccessor.POSITION_XY, 1.5f).target(btnTwentyfourCards.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);
					Tween.to(btnPause, ActorAccessor.POSITION_XY, 1f).target(0, Gdx.graphics.getHeight()-btnPause.getHeight()).ease(TweenEquations.easeInOutQuint).delay(1.5f).start(tweenManager);
					Tween.to(btnMenuBackCardQuantity, ActorAccessor.POSITION_XY, 1.5f).target(btnMenuBackCardQuantity.getX(), -Gdx.graphics.getHeight()/1.15f).ease(TweenEquations.easeInSine).start(tweenManager);					
				
					unlockUI(1.5f);					
				}
			}
		});
		btnTwentyfourCards.setSize(stage.getWidth()/10f, stage.getWidth()/10f);
		btnTwentyfourCards.setPosition(stage.getWidth()/2 - btnTwentyfourCards.getWidth()/2, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		stage.addActor(btnTwentyfourCards);
		
	}
///SELECT CARDS BUTTONS END

	

	/** OPTIONS BUTTONS **/
	private void createOptionsButtons() {
		// musicOn shows the off image while pressed, which hints that a press turns music off.
		musicOn = new Button.ButtonStyle();
		musicOn.up = new TextureRegionDrawable(Assets.btnMusicOn);
		musicOn.down = new TextureRegionDrawable(Assets.btnMusicOff);
		
		musicOff = new Button.ButtonStyle();
		musicOff.up = new TextureRegionDrawable(Assets.btnMusicOff);
		musicOff.down = new TextureRegionDrawable(Assets.btnMusicOff);

		// The starting style follows music as set by getPrefs, which show() runs first.
		if (music==true) {
			btnMusic = new Button(musicOn);
		}else {
			btnMusic = new Button(musicOff);
		}
		btnMusic.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Not gated by lockUI, so music can be toggled while other animations run.
				SoundManager.playSound(Sounds.MENU_CLICK);
				changeMusicOnOff();
			}
		});
		btnMusic.setSize(stage.getWidth()/7f, stage.getWidth()/7f);
		// Placed from dialog's x and width, so createDialog must already have run. On 800 px that
		// is 92.3 + 615.4/3.4 = 273.3, and the button waits below the screen until options opens.
		btnMusic.setPosition(dialog.getX()+(dialog.getWidth()/3.4f), -Gdx.graphics.getHeight());
		stage.addActor(btnMusic);
	
		/** LANGUAGES BUTTONS **/
		languageBtnEng = new Button.ButtonStyle();
		languageBtnEng.up = new TextureRegionDrawable(Assets.btnLanguageEnglish);
		languageBtnEng.down = new TextureRegionDrawable(Assets.btnLanguageEnglish);
		
		languageBtnFin = new Button.ButtonStyle();
		languageBtnFin.up = new TextureRegionDrawable(Assets.btnLanguageFinnish);
		languageBtnFin.down = new TextureRegionDrawable(Assets.btnLanguageFinnish);
		
		languageBtnSpa = new Button.ButtonStyle();
		languageBtnSpa.up = new TextureRegionDrawable(Assets.btnLanguageSpanish);
		languageBtnSpa.down = new TextureRegionDrawable(Assets.btnLanguageSpanish);
		
		// The starting style matches the stored language.
		if (language.contains("finnish")) {
			btnLanguage = new Button(languageBtnFin);
		}else if (language.contains("spanish")) {
			btnLanguage = new Button(languageBtnSpa);	
		}else {
			btnLanguage = new Button(languageBtnEng);
		}
		btnLanguage.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Not gated by lockUI. changedLanguage tells closeDialog to have Molla greet in
				// the new language.
				changeLanguage();

				changedLanguage = true;
			}



			
		});
		btnLanguage.setSize(stage.getWidth()/10f, stage.getWidth()/10f);
		// On 800 px this x is 92.3 + 615.4/1.82 = 430.4, to the right of the music button.
		btnLanguage.setPosition(dialog.getX()+(dialog.getWidth()/1.82f), -Gdx.graphics.getHeight());
		stage.addActor(btnLanguage);

	}

	
	/**
	 * Flips music and keeps the button style and SoundManager in step with it.
	 */
	protected void changeMusicOnOff() {
		if (music==true) {
			music=false;
			btnMusic.setStyle(musicOff);
			SoundManager.setMusicDisabled();
		}else {
			music=true;
			btnMusic.setStyle(musicOn);
			SoundManager.setMusicEnabled();
		}
	}

	/**
	 * Cycles finnish, spanish, english and back to finnish, and saves the choice under the
	 * language key. flush writes it out so getPrefs finds it on the next show.
	 */
	protected void changeLanguage() {
		if (language.contains("finnish")) {
			language="spanish";
			btnLanguage.setStyle(languageBtnSpa);
		}else if (language.contains("spanish")) { 
			language="english";
			btnLanguage.setStyle(languageBtnEng);
		}else {
			language="finnish";
			btnLanguage.setStyle(languageBtnFin);
		}
		
		prefs.putString("language", language);
		prefs.flush(); //tallennetaan valittu kieli asetuksiin
	}
	
	
	/*********** GAME SCREEN ***********/
	private void createGameUI() {
		// The cards are created before any game starts, and render draws every entry of
		// Cards.cards each frame.
		cards = new Cards();
		cards.createCards();
		
		
		///PAUSE BUTTON
		Button.ButtonStyle btnPauseStyle = new Button.ButtonStyle();
		btnPauseStyle.up = new TextureRegionDrawable(Assets.btnPauseUp);
		btnPauseStyle.down = new TextureRegionDrawable(Assets.btnPauseDown);

		// CREATE BUTTON (stop button)
		btnPause = new Button(btnPauseStyle);
		// dialogType pause makes render repaint the dialog and close icon over the cards. The lock
		// is held for 2.5 s, the length of the back-to-menu and restart slides.
		btnPause.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (lockUI == false){
				lockUI = true;
				SoundManager.playSound(Sounds.MENU_CLICK);
				dialogType = "pause";
				dialog.setPosition(stage.getWidth()/2 - dialog.getWidth()/2, -Gdx.graphics.getHeight());
				// Cards.disableCards runs before the dialog opens; the pause branch of closeDialog
				// calls cards.enableUnFoundCards on close.
				Cards.disableCards();

				//Pause-nappi siirretään ylös pois näkyvistä.
				Tween.to(btnPause, ActorAccessor.POSITION_XY, 1.0f).target(0,Gdx.graphics.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
				
				//Ja samalla tuodaan dialogi keskelle sivua.
				Tween.to(dialog, ActorAccessor.POSITION_XY, 1.0f).target(dialog.getX(), (Gdx.graphics.getHeight() / 2)-(dialog.getImageHeight()/2)).ease(TweenEquations.easeInOutQuint).start(tweenManager);
				
				//Tuodaan myös kaksi 'action buttonia', toinen on takaisin menu ja toinen uusi peli.
				Tween.to(btnBackToMenu, ActorAccessor.POSITION_XY, 2.5f).target(btnBackToMenu.getX(),Gdx.graphics.getHeight()/2.5f).ease(TweenEquations.easeOutBack).start(tweenManager);
				Tween.to(btnRestart, ActorAccessor.POSITION_XY, 2.5f).target(btnRestart.getX(),Gdx.graphics.getHeight()/2.5f).ease(TweenEquations.easeOutBack).start(tweenManager);
				
				// Pause is made untouchable while it is away. The close, back-to-menu and restart
				// handlers each make it touchable again.
				btnPause.setTouchable(Touchable.disabled);
				btnDialogClose.setVisible(true);
				
				cards.fadeOut();
				enableRestartGameDialogButtons();
				unlockUI(2.5f);
				}
			}
		});
		btnPause.setSize(Gdx.graphics.getWidth() / 10, Gdx.graphics.getWidth() / 10);
		// Parked above the screen until a card count is chosen, then tweened to the top-left
		// corner.
		btnPause.setPosition(0, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		stage.addActor(btnPause);
		

		/** BOTTONS FOR "BACK TO MENU" & "RESTART GAME" **/
		
		//BUTTON FOR "BACK TO MENU"
		Button.ButtonStyle btnBackToMenuStyle = new Button.ButtonStyle();
		btnBackToMenuStyle.up = new TextureRegionDrawable(Assets.btnBackToMenuUp);
		btnBackToMenuStyle.down = new TextureRegionDrawable(Assets.btnBackToMenuDown);
		
		btnBackToMenu = new Button(btnBackToMenuStyle);
		btnBackToMenu.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Back to menu disables the dialog buttons, enables the main menu buttons and
				// hides the cards. The lock is released after 2 s, even though the button slides
				// last 3 s.
				if (lockUI==false) {
					lockUI = true;
					
					disableRestartGameDialogButtons();
					enableMainMenuButtons();
					
					btnPause.setTouchable(Touchable.enabled);
					SoundManager.playSound(Sounds.MENU_CLICK);
					cards.hideAll();
					Tween.to(btnBackToMenu, ActorAccessor.POSITION_XY, 3f).target(btnBackToMenu.getX(), -Gdx.graphics.getHeight()/2).ease(TweenEquations.easeOutBack).start(tweenManager);
					Tween.to(btnRestart, ActorAccessor.POSITION_XY, 3f).target(btnRestart.getX(), -Gdx.graphics.getHeight()/2).ease(TweenEquations.easeOutBack).start(tweenManager);
					Tween.to(dialog, ActorAccessor.POSITION_XY, 2f).target(dialog.getX(), -Gdx.graphics.getHeight()).ease(TweenEquations.easeOutBack).start(tweenManager);
					animateMainMenuDown();
					unlockUI(2f);
				}
			}
		});
		// No size is set here; render sizes it to width/7 every frame.
		btnBackToMenu.setPosition(Gdx.graphics.getWidth()/3, -Gdx.graphics.getHeight()/2);
		stage.addActor(btnBackToMenu);		
		
		
		//BUTTON FOR "RESTART GAME"
		Button.ButtonStyle btnRestartStyle = new Button.ButtonStyle();
		btnRestartStyle.up = new TextureRegionDrawable(Assets.btnRestartGameUp);
		btnRestartStyle.down = new TextureRegionDrawable(Assets.btnRestartGameDown);
		btnRestart = new Button(btnRestartStyle);
		btnRestart.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (lockUI==false) {
					lockUI = true;
					
					disableRestartGameDialogButtons();
					
					SoundManager.playSound(Sounds.MENU_CLICK);
					btnPause.setTouchable(Touchable.enabled);
					
					// restartGame does the card reset and all the sliding; the lock stays on for
					// 3.8 s.
					restartGame();
					unlockUI(3.8f);
				}
			}
		});
		btnRestart.setPosition(Gdx.graphics.getWidth()/2, -Gdx.graphics.getHeight()/2);
		stage.addActor(btnRestart);
		
	}
	
	/** <<<<<<<<< PEITTO/DIALOGIN UI - ELEMENTTI >>>>>>>>>**/
	private void createDialog() {
		/**Dialog/overlay for game **/
		dialog = new Image(new TextureRegionDrawable(Assets.dialog));
		// Sized to 1/1.3 of the screen, which is 615.4 by 461.5 on 800 by 600, centred
		// horizontally and parked one screen height below.
		dialog.setSize(Gdx.graphics.getWidth()/1.3f, Gdx.graphics.getHeight()/1.3f);
		dialog.setPosition(stage.getWidth()/2 - dialog.getWidth()/2, -Gdx.graphics.getHeight());
		stage.addActor(dialog);
		
		

		/** Button for closing dialog **/
		Button.ButtonStyle btnDialogCloseStyle = new Button.ButtonStyle();
		btnDialogCloseStyle.up = new TextureRegionDrawable(Assets.btnCloseDialog);
		btnDialogCloseStyle.down = new TextureRegionDrawable(Assets.btnCloseDialog);
		
		
		
		btnDialogClose = new Button(btnDialogCloseStyle);
		btnDialogClose.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Hands off to closeDialog according to dialogType and makes itself untouchable.
				// The handlers that open a dialog, and enableRestartGameDialogButtons, make it
				// touchable again.
				if (lockUI == false){
					lockUI = true;
					btnDialogClose.setTouchable(Touchable.disabled);
					SoundManager.playSound(Sounds.MENU_CLICK);
					closeDialog(dialogType);
					unlockUI(1f);
				}
			}
		});
		// Only a starting spot; animateDialogInCorrectOrder moves it to the dialog's top-right
		// corner every frame.
		btnDialogClose.setPosition(stage.getWidth()/2.2f, Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/5));
		stage.addActor(btnDialogClose);
	}
	/*********** <<<<<<<<< PEITTO/DIALOGIN UI - ELEMENTTI END >>>>>>>>>**/
	
	
	protected void animateMainMenuDown() {
		// Resets the pulse, the play size and the parking spots before tweening, so the entrance
		// starts from the same place after launch, from the theme screen or after back-to-menu.
		btnPlayTimer = 0;
		
		btnPlay.setSize(Gdx.graphics.getWidth() / 9, Gdx.graphics.getWidth() / 10);
		btnPlay.setPosition((stage.getWidth() / 2.2f), Gdx.graphics.getHeight() + (Gdx.graphics.getHeight()/5));
		gameTitle.setPosition((stage.getWidth() / 3.4f), Gdx.graphics.getHeight() + (Gdx.graphics.getHeight()/5));
		btnOptions.setPosition(btnOptions.getX(), Gdx.graphics.getHeight()+(Gdx.graphics.getHeight()/2));
		
		// Animoidaan gametitle ja play-button alas
		Tween.to(gameTitle, ActorAccessor.ALPHA, 1f).target(1).ease(TweenEquations.easeInSine).start(tweenManager);
		Tween.to(btnPlay, ActorAccessor.ALPHA, 1f).target(1).ease(TweenEquations.easeInSine).start(tweenManager);			
		// On a 600 px stage the title ends at y 428.6 and play at y 300, options at the top-right
		// corner and info at y 0.
		Tween.to(gameTitle, ActorAccessor.POSITION_XY, 1f).target(gameTitle.getX(), stage.getHeight()/1.4f).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
		Tween.to(btnPlay, ActorAccessor.POSITION_XY, 2f).target(btnPlay.getX(), stage.getHeight()/2f).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
		Tween.to(btnOptions, ActorAccessor.POSITION_XY, 2f).target(btnOptions.getX(), stage.getHeight()-btnOptions.getHeight()).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);
		// btnInfo is not re-parked first, so it rises from wherever its last tween left it.
		Tween.to(btnInfo, ActorAccessor.POSITION_XY, 2f).target(btnInfo.getX(), 0).ease(TweenEquations.easeInOutQuint).delay(0.0f).start(tweenManager);

	}
	
	/**
	 * A frame-based pulse that ignores delta. Calls 1 to 49 grow the button by 1/600 of its size
	 * each, so a 100 px width becomes about 100.17 on the first. Calls 50 to 99 shrink it, and
	 * call 100 resets the counter without resizing. Since the step counts differ, each cycle does
	 * not exactly restore the size; animateMainMenuDown and closeDialog reset it.
	 */
	private void animateBtnPlay() {
		btnPlayTimer++;
		if (btnPlayTimer < 50) {
			btnPlay.setSize(btnPlay.getWidth()+(btnPlay.getWidth()/600), btnPlay.getHeight()+(btnPlay.getHeight()/600));
		} else if (btnPlayTimer >= 50 && btnPlayTimer < 100) {
			btnPlay.setSize(btnPlay.getWidth()-(btnPlay.getWidth()/600), btnPlay.getHeight()-(btnPlay.getHeight()/600));
		} else {
			btnPlayTimer = 0;
		}	
	}
	
	/**
	 * Runs every frame to set the stage z-order: the dialog first, then close, restart and
	 * back-to-menu above it, and during options the music and language buttons on top. It also
	 * makes back-to-menu, restart and close touchable on every frame.
	 */
	private void animateDialogInCorrectOrder() {
		dialog.toFront();		
		enableRestartGameDialogButtons();
		
		// Pins close to the dialog's top-right inner corner. On 800 by 600 with an 88.9 px close
		// button, its origin sits 508.7 px right of and 363.8 px above the dialog's origin.
		btnDialogClose.setPosition(dialog.getX() + dialog.getWidth()-(btnDialogClose.getWidth()*1.2f), dialog.getY() + dialog.getHeight()-(btnDialogClose.getHeight()*1.1f));
		btnDialogClose.toFront();
		
		// dialogType stays info after closing, so the page keeps following the dialog as it slides
		// away.
		if (dialogType == "info")
			infoDialogContent.setPosition(infoDialogContent.getX(), dialog.getY()+(infoDialogContent.getHeight()/4));

		
		btnRestart.toFront();
		btnBackToMenu.toFront();
		
		if(dialogType=="options") {
			btnMusic.toFront();
			btnLanguage.toFront();
		}

	}
	
	
	@Override
	public void resize(int width, int height) {
		// centerCamera true keeps the stage origin at the bottom-left of the new size. Most widget
		// sizes are recomputed from Gdx.graphics in render anyway.
		stage.getViewport().update(width, height, true);	
	}





	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		// The stage and batch are disposed here and show() builds new ones, so the screen can be
		// shown again.
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}

	/** RESTART GAME. NOLLAA VANHAT KORTIT PEITTOON **/
	public static void restartGame() {
		// Static, so it can be called without an instance; it uses the widgets made by the latest
		// show().
		Cards.resetCards();

		// Back-to-menu and restart drop a fifth of the screen below the bottom edge plus their own
		// height, fully out of view.
		Tween.to(btnBackToMenu, ActorAccessor.POSITION_XY, 2f).target(btnBackToMenu.getX(), -Gdx.graphics.getHeight()/5-btnBackToMenu.getHeight()).ease(TweenEquations.easeOutBack).start(tweenManager);
		Tween.to(btnRestart, ActorAccessor.POSITION_XY, 2f).target(btnRestart.getX(), -Gdx.graphics.getHeight()/5-btnRestart.getHeight()).ease(TweenEquations.easeOutBack).start(tweenManager);
		Tween.to(dialog, ActorAccessor.POSITION_XY, 2f).target(dialog.getX(),-Gdx.graphics.getHeight()).ease(TweenEquations.easeOutBack).start(tweenManager);
		
		// The pause button returns after 0.3 s, over a duration drawn from GetRandom.newFloat.
		Tween.to(btnPause, ActorAccessor.POSITION_XY, GetRandom.newFloat(3.0f, 0.5f)).target(
				0, Gdx.graphics.getHeight()-btnPause.getHeight()).ease(TweenEquations.easeInOutQuint).delay(0.3f).start(tweenManager);


	}
	
	
	/** ANIMOIDAAN PILVIÄ SATUNNAISELLA NOPEUDELLA **/
	private void animateClouds() {
		// cloud1
		if (cloud1OnScreen == true)
			cloud1X += cloud1Speed;
		else {
			// Gives 5 to 13 inclusive, which divided by ten is a new speed of 0.5 to 1.3 px per
			// frame.
			randomNumber = (int) (Math.random() * 9) + 5;
			cloud1Speed = randomNumber;
			cloud1Speed = cloud1Speed / 10;
			cloud1OnScreen = true;
		}

		// cloud2
		if (cloud2OnScreen == true)
			cloud2X += cloud2Speed;
		else {
			randomNumber = (int) (Math.random() * 9) + 5;
			cloud2Speed = randomNumber;
			cloud2Speed = cloud2Speed / 10;
			cloud2OnScreen = true;
		}

		// cloud3
		if (cloud3OnScreen == true)
			cloud3X += cloud3Speed;
		else {
			// Gives 8 to 13, so cloud3 moves at 0.8 to 1.3 px per frame.
			randomNumber = (int) (Math.random() * 6) + 8;
			cloud3Speed = randomNumber;
			cloud3Speed = cloud3Speed / 10;
			cloud3OnScreen = true;
		}

		// Each position is rebuilt from the base expression every frame, so a resize moves the
		// base as well.
		cloud1.setPosition(stage.getWidth() - Gdx.graphics.getWidth() / 5f + cloud1X, Gdx.graphics.getHeight() / 1.5f);
		cloud2.setPosition(stage.getWidth() - Gdx.graphics.getWidth() / 2.5f + cloud2X, Gdx.graphics.getHeight() / 1.2f);
		cloud3.setPosition(stage.getWidth() - Gdx.graphics.getWidth() / 1f + cloud3X, Gdx.graphics.getHeight() / 1.3f);

		// cloud moving to opposite side of the screen
		if (cloud1.getX() > stage.getWidth()) {
			// When the left edge passes the stage width, the cloud wraps to the left of the
			// screen. With stage and screen 800 wide and a 200 px cloud, cloud1's base of 640 plus
			// the offset -1000 puts it at -360, its right edge 160 px off the left side. The new
			// offset applies from the next frame.
			cloud1X = (int) (stage.getWidth()) * -1 - cloud1.getWidth();
			cloud1OnScreen = false;
		}
		if (cloud2.getX() > stage.getWidth()) {
			cloud2X = (int) stage.getWidth() * -1 - cloud2.getWidth();
			cloud2OnScreen = false;
		}
		if (cloud3.getX() > stage.getWidth()) {
			cloud3X = (int) stage.getWidth() * -1 - cloud3.getWidth();
			cloud3OnScreen = false;
		}
	}


	/**
	 * Acts only while lockUI is clear, so a game over reported during another guarded animation
	 * does nothing. Otherwise it raises the dialog with back-to-menu and restart, and sends pause
	 * off the top.
	 */
	public static void showGameOverDialog() {
		if (lockUI==false) {
			lockUI = true;
			SoundManager.playSound(Sounds.GAME_SUCCESS);
			dialogType = "gameover";
			gameover = true;
		dialog.setPosition(stage.getWidth()/2 - dialog.getWidth()/2, -Gdx.graphics.getHeight());
		Tween.to(dialog, ActorAccessor.POSITION_XY, 1f).target(dialog.getX(), (Gdx.graphics.getHeight() / 2)-(dialog.getImageHeight()/2)).ease(TweenEquations.easeInOutQuint).start(tweenManager);
		
		//Tuodaan myös kaksi 'action buttonia', toinen on takaisin menu ja toinen uusi peli.
		Tween.to(btnBackToMenu, ActorAccessor.POSITION_XY, 2.5f).target(btnBackToMenu.getX(),Gdx.graphics.getHeight()/3).ease(TweenEquations.easeOutBack).start(tweenManager);
		Tween.to(btnRestart, ActorAccessor.POSITION_XY, 2.5f).target(btnRestart.getX(),Gdx.graphics.getHeight()/3).ease(TweenEquations.easeOutBack).start(tweenManager);
		Tween.to(btnPause, ActorAccessor.POSITION_XY, 1f).target(
				0, Gdx.graphics.getHeight()).ease(TweenEquations.easeInOutQuint).start(tweenManager);
		// Hidden because game over is left only through back-to-menu or restart. The options, info
		// and pause handlers make it visible again.
		btnDialogClose.setVisible(false);
		unlockUI(1f);
		}
		
	}
	
	
	
	/**
	 * Every group's buttons stay on the stage, so these enable and disable pairs decide which
	 * group answers touches.
	 */
	public static void enableMainMenuButtons() {
		btnPlay.setTouchable(Touchable.enabled);
		btnInfo.setTouchable(Touchable.enabled);
		btnOptions.setTouchable(Touchable.enabled);
	}
	
	public static void disableMainMenuButtons() {
		btnPlay.setTouchable(Touchable.disabled);
		btnInfo.setTouchable(Touchable.disabled);
		btnOptions.setTouchable(Touchable.disabled);
	}
	
	public static void enableCardThemeWindowButtons() {
		btnSelectNormalTheme.setTouchable(Touchable.enabled);
		btnSelectShapesTheme.setTouchable(Touchable.enabled);
		btnSelectAnimalsTheme.setTouchable(Touchable.enabled);
		btnMenuBackCardTheme.setTouchable(Touchable.enabled);
	}
	
	public static void disableCardThemeWindowButtons() {
		btnSelectNormalTheme.setTouchable(Touchable.disabled);
		btnSelectShapesTheme.setTouchable(Touchable.disabled);
		btnSelectAnimalsTheme.setTouchable(Touchable.disabled);
		btnMenuBackCardTheme.setTouchable(Touchable.disabled);
	}
	
	public static void enableCardQuantityWindowButtons() {
		btnEightCards.setTouchable(Touchable.enabled);
		btnSixteenCards.setTouchable(Touchable.enabled);
		btnTwentyfourCards.setTouchable(Touchable.enabled);
		btnMenuBackCardQuantity.setTouchable(Touchable.enabled);
		
	}
	
	public static void disableCardQuantityWindowButtons() {
		btnEightCards.setTouchable(Touchable.disabled);
		btnSixteenCards.setTouchable(Touchable.disabled);
		btnTwentyfourCards.setTouchable(Touchable.disabled);
		btnMenuBackCardQuantity.setTouchable(Touchable.disabled);
	}

	/**
	 * Also called every frame by animateDialogInCorrectOrder.
	 */
	public static void enableRestartGameDialogButtons() {
		btnBackToMenu.setTouchable(Touchable.enabled);
		btnRestart.setTouchable(Touchable.enabled);
		btnDialogClose.setTouchable(Touchable.enabled);		
	}
	
	public static void disableRestartGameDialogButtons() {
		btnBackToMenu.setTouchable(Touchable.disabled);
		btnRestart.setTouchable(Touchable.disabled);
		btnDialogClose.setTouchable(Touchable.disabled);		
	}
	
	/**
	 * Only the music button is switched; the language button stays touchable throughout.
	 */
	public static void enableOptionsButtons() {
		btnMusic.setTouchable(Touchable.enabled);		
	}
	
	public static void disableOptionsButtons() {
		btnMusic.setTouchable(Touchable.disabled);		
	}

}
