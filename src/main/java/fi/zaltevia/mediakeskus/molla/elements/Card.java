/*
 * A scene2d actor for one memory-game card. The constructor sizes it as a square a twelfth of the
 * screen width wide, parks it above the screen, adds it to MainMenu.stage and forwards every
 * click, with its id, to Cards.clickedCard. Cards owns the selected, found and position state.
 * While a card is selected, draw picks a face from the static theme and the card's id; otherwise
 * it draws the shared back image.
 */
package fi.zaltevia.mediakeskus.molla.elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import fi.zaltevia.mediakeskus.molla.screens.MainMenu;
import fi.zaltevia.mediakeskus.molla.services.Assets;

/*
 * --- Card  ------------------------------------------------------------------+
 * 
 * Represents a playing card, and implements functions for drawing a card
 * on the screen.
 */

@SuppressWarnings("deprecation")
public class Card extends Actor {

	/**
	 * Set by Cards when this card's pair is matched; Card itself never reads it.
	 */
	public boolean found;
	public Rectangle bounds;
	public boolean selected;
	/**
	 * Grid slot taken from Cards.cardPositions at construction; Card does not move towards it
	 * itself.
	 */
	public float targetPosX;
	public float targetPosY;
	/**
	 * Shared by every card; draw picks a face set only when this is one of the literal strings
	 * "normal", "animals" or "shapes", otherwise image keeps its previous value.
	 */
	public static String cardsTheme;
	/**
	 * Runs 0 to 23 and is also this card's index in Cards.cards; ids 2n and 2n+1 form a pair.
	 */
	public int id;
	public int pairID;

	/**
	 * Assigned inside draw each time a selected card is drawn; null until then.
	 */
	private TextureRegion image;

	/*
	 * --- Card ---------------------------------------------------+
	 * 
	 * Card constructor
	 */
	public Card( int cardId , int posX , int posY ) {
		this.bounds = new Rectangle();

		// Both sides use the screen width so the card is square, with integer division: a 1200 px
		// wide screen gives 100 x 100.
		setWidth(Gdx.graphics.getWidth() / 12);
		setHeight(Gdx.graphics.getWidth() / 12);
		this.id = cardId;
		this.targetPosX = posX;
		this.targetPosY = posY;
		this.selected = false;

		// Starts off-screen above the top (y = 1200 on an 800 px high screen) until Cards animates
		// it in.
		this.setPosition(0,  Gdx.graphics.getHeight() *  1.5f);
		
		// Adds itself to the shared stage, so MainMenu.stage must exist before any Card is built.
		MainMenu.stage.addActor(this);
		
		this.addListener(
				new ClickListener() {
		            @Override
		            public void clicked(InputEvent event, float x, float y) {
		            	Gdx.app.log("klikkasit korttia", "" + id);
		            	// All selection and matching logic lives in Cards, keyed by this id.
		            	Cards.clickedCard(id);
		            }
		        }
		); 
 	}
	
	/*
	 * --- draw ---------------------------------------------------------------+
	 * 
	 * draws a card to the screen
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Uses the actor's colour including alpha, so the ALPHA tweens started by Cards fade the
		// card.
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a);	
		
		// Matched cards keep selected set to true, so they stay face-up.
		if (selected) {
			if ( cardsTheme == "normal" ) {
				drawNormalCards();
			} else if ( cardsTheme == "animals" ) {
				drawAnimalCards();
			} else if ( cardsTheme == "shapes" ) {
				drawShapeCards();
			} 
			
			
			// Origin at the card centre, so rotation turns it about its middle; scale stays 1.
			batch.draw(this.image, getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1, 1, getRotation());
		} else {
			batch.draw(Assets.cardBack, getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1, 1, getRotation());
		}
		
	}
	
	private void drawNormalCards() {
		// Each pair of ids shares an image, e.g. id 7 gives card4; ids outside 0 to 23 leave image
		// unchanged.
		if ( id == 0 || id== 1) {	
			this.image = Assets.card1;
		} else if (id == 2 || id == 3) {
			this.image = Assets.card2;
		} else if (id == 4 || id == 5) {
			this.image = Assets.card3;
		} else if (id == 6 || id == 7) {
			this.image = Assets.card4;
		} else if (id == 8 || id == 9) {
			this.image = Assets.card5;
		} else if (id == 10 || id == 11) {
			this.image = Assets.card6;
		} else if (id == 12 || id == 13) {
			this.image = Assets.card7;
		} else if (id == 14 || id == 15) {
			this.image = Assets.card8;
		} else if (id == 16 || id == 17) {
			this.image = Assets.card9;
		} else if (id == 18 || id == 19) {
			this.image = Assets.card10;
		} else if (id == 20 || id == 21) {
			this.image = Assets.card11;
		} else if (id == 22 || id == 23) {
			this.image = Assets.card12;
		} 
		
	}
	
	/**
	 * Each pair is an even id showing the sound symbol and the next odd id showing an animal.
	 * Cards.clickedCard plays the animal's sound for even ids 0 to 14. Ids from 16 up reuse the
	 * normal images.
	 */
	private void drawAnimalCards() {
		if ( id == 0 || id== 2 || id == 4 || id == 6 || id == 8 || id == 10 || id == 12 || id == 14 ) {	
			this.image = Assets.cardSoundSymbol;
		} else if (id == 1) {
			this.image = Assets.cardAnimal1;
		} else if (id == 3) {
			this.image = Assets.cardAnimal2;
		} else if (id == 5) {
			this.image = Assets.cardAnimal3;
		} else if (id == 7) {
			this.image = Assets.cardAnimal4;
		} else if (id == 9) {
			this.image = Assets.cardAnimal5;
		} else if (id == 11) {
			this.image = Assets.cardAnimal6;
		} else if (id == 13) {
			this.image = Assets.cardAnimal7;
		} else if (id == 15) {
			this.image = Assets.cardAnimal8;
		} else if (id == 16 || id == 17) {
			this.image = Assets.card9;
		} else if (id == 18 || id == 19) {
			this.image = Assets.card10;
		} else if (id == 20 || id == 21) {
			this.image = Assets.card11;
		} else if (id == 22 || id == 23) {
			this.image = Assets.card12;
		} 
		
	}
	
	private void drawShapeCards() {
		// Same pairing as the normal set, with eight shape images; ids from 16 up reuse normal
		// images 9 to 12.
		if ( id == 0 || id== 1) {
			this.image = Assets.cardShape1;
		} else if (id == 2 || id == 3) {
			this.image = Assets.cardShape2;
		} else if (id == 4 || id == 5) {
			this.image = Assets.cardShape3;
		} else if (id == 6 || id == 7) {
			this.image = Assets.cardShape4;
		} else if (id == 8 || id == 9) {
			this.image = Assets.cardShape5;
		} else if (id == 10 || id == 11) {
			this.image = Assets.cardShape6;
		} else if (id == 12 || id == 13) {
			this.image = Assets.cardShape7;
		} else if (id == 14 || id == 15) {
			this.image = Assets.cardShape8;
		} else if (id == 16 || id == 17) {
			this.image = Assets.card9;
		} else if (id == 18 || id == 19) {
			this.image = Assets.card10;
		} else if (id == 20 || id == 21) {
			this.image = Assets.card11;
		} else if (id == 22 || id == 23) {
			this.image = Assets.card12;
		} 
		
	}

	
}
