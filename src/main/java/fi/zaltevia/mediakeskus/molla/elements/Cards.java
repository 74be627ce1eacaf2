/*
 * Static controller for the memory game. createCards builds all 24 Card actors. animateCardsIn
 * sets how many are in play, scatters and resizes them, then resetCards lays out a grid, shuffles
 * it and tweens the cards into place on MainMenu.tweenManager. Touch stays off until a delayed
 * task turns it back on. clickedCard tracks up to two selected indices, treats ids 2n and 2n+1 as
 * a pair, and matchPairs counts matches until the whole deal is found. All game state is held in
 * static fields that every method shares.
 */
package fi.zaltevia.mediakeskus.molla.elements;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;

import fi.zaltevia.mediakeskus.molla.screens.MainMenu;
import fi.zaltevia.mediakeskus.molla.services.GetRandom;
import fi.zaltevia.mediakeskus.molla.services.SoundManager;
import fi.zaltevia.mediakeskus.molla.tween.ActorAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*
 * --- Cards  -----------------------------------------------------------------+
 * 
 * Controls cards
 * 
 */

public class Cards {
	
	/**
	 * Filled in id order by createCards, so cards.get(id) is the card with that id.
	 */
	public static List<Card> cards;
	/**
	 * Set to 24 by createCards: every actor is built, even when a round uses fewer.
	 */
	public static int cardsQuantity;
	/**
	 * Cards in play, 8, 16 or 24, set by animateCardsIn; only indices below this are laid out, and
	 * matchedCards reaching it ends the game.
	 */
	public static int quantity;
	/**
	 * One {x, y} row per slot; resetCards fills and shuffles these rows.
	 */
	public static int cardPositions[][] = new int[24][2];
	/**
	 * -1 marks an empty selection slot.
	 */
	public static int selectedCard1 = -1;
	public static int selectedCard2 = -1;
	public static int matchedCards = 0;
	/**
	 * Read when the class is first initialised, so Gdx.app must already be set up.
	 */
	static Preferences prefs = Gdx.app.getPreferences("MyPreferences");

	// constructor
	public Cards() {
		// Replaces the static list that every static method uses.
		cards = new ArrayList<Card>();
		matchedCards = 0;
	}

	public void createCards() {
		cardsQuantity = 24;
		for (int cardId = 0; cardId < cardsQuantity; cardId++) {
			cards.add(new Card(cardId, cardPositions[cardId][0],
					cardPositions[cardId][1]));
		}
	}

	public static void clickedCard(int cardId) {
		// Plays on every click that reaches here, before the selection logic; the even ids are the
		// sound-symbol faces in Card.
		if ( Card.cardsTheme == "animals") {
			if ( cardId == 0) {
				SoundManager.playSound(SoundManager.Sounds.DOG);
			}
			if ( cardId == 2) {
				SoundManager.playSound(SoundManager.Sounds.CAT);
			}
			if ( cardId == 4) {
				SoundManager.playSound(SoundManager.Sounds.HORSE);
			}
			if ( cardId == 6) {
				SoundManager.playSound(SoundManager.Sounds.COW);
			}
			if ( cardId == 8) {
				SoundManager.playSound(SoundManager.Sounds.WOLF);
			}
			if ( cardId == 10) {
				SoundManager.playSound(SoundManager.Sounds.OWL);
			}
			if ( cardId == 12) {
				SoundManager.playSound(SoundManager.Sounds.BEAR);
			}
			if ( cardId == 14) {
				SoundManager.playSound(SoundManager.Sounds.SHEEP);
			}
			
		}
		// Three states: nothing selected, one card selected, or two mismatched cards still
		// face-up.
		if (cards.get(cardId).found == false) {
			if (selectedCard1 == -1) {
				selectedCard1 = cardId;
				cards.get(cardId).selected = true;
			} else if (selectedCard2 == -1) {
				// Clicking the first card again does nothing.
				if (selectedCard1 != cardId) {
					selectedCard2 = cardId;
					cards.get(cardId).selected = true;

					// On a mismatch both cards stay face-up and selectedCard2 stays set until the
					// next click.
					if (checkForPairs()) {
						matchPairs();
						selectedCard1 = -1;
						selectedCard2 = -1;
					}

				}

			} else {
				// Example: cards 3 and 6 are shown mismatched; clicking 9 turns 3 and 6 face-down
				// and makes 9 the first selection.
				cards.get(selectedCard1).selected = false;
				cards.get(selectedCard2).selected = false;

				selectedCard1 = cardId;
				cards.get(cardId).selected = true;
				selectedCard2 = -1;
			}
		}

	}

	private static void matchPairs() {
		cards.get(selectedCard1).found = true;
		cards.get(selectedCard2).found = true;
		// Two per pair, so with quantity 16 the game ends after eight pairs.
		matchedCards = matchedCards + 2;
		Molla.SaySomethingPositive(MainMenu.language);
		if (matchedCards == quantity) {
			MainMenu.showGameOverDialog();
			Molla.setAnimation("hooray");
		}
	}

	private static boolean checkForPairs() {
		boolean pair = false;
		// Tries both orders for each even i, e.g. selections 5 and 4 match at i = 4 on the second
		// test; matched cards are made untouchable.
		for (int i = 0; i < quantity; i = i + 2) {
			if (selectedCard1 == i && selectedCard2 == i + 1) {
				Gdx.app.log("löysit", "parin");
				cards.get(selectedCard1).setTouchable(Touchable.disabled);
				cards.get(selectedCard2).setTouchable(Touchable.disabled);
				pair = true;
				break;
			}
			if (selectedCard2 == i && selectedCard1 == i + 1) {
				Gdx.app.log("löysit", "parin");
				cards.get(selectedCard1).setTouchable(Touchable.disabled);
				cards.get(selectedCard2).setTouchable(Touchable.disabled);
				pair = true;
				break;
			}

		}

		return pair;
	}

	public static void resetCards() {
		// The first pass (i % 4 or i % 6 == 0) resets x and drops y one row from a tenth below the
		// top.
		int x = (int) (Gdx.graphics.getWidth() / 2.1f);
		int y = (int ) (Gdx.graphics.getHeight() - Gdx.graphics.getHeight()/10.0f);
		disableCards();

		for (int i = 0; i < quantity; i++) {
			// On 1280x720 with 8 cards: y = 648 - 180 = 468 and x = 457 for the first card, then x
			// = 610 and so on, giving two rows of four; 16 gives four rows of four, and 24 gives
			// four rows of six.
			if (quantity == 8) {
				x = (int) (x + Gdx.graphics.getHeight() / 4.7f);
				if (i % 4 == 0) {
					y = y - Gdx.graphics.getHeight() / 4;
					x = (int) (Gdx.graphics.getWidth() / 2.8f);
				}

				cardPositions[i][0] = x;
				cardPositions[i][1] = y;
			}

			if (quantity == 16) {
				x = (int) (x + Gdx.graphics.getHeight() / 5.3f);
				if (i % 4 == 0) {
					y = y - Gdx.graphics.getHeight() / 5;
					x = (int) (Gdx.graphics.getWidth() / 2.5f);
				}

				cardPositions[i][0] = x;
				cardPositions[i][1] = y;
			}

			if (quantity == 24) {
				x = x + Gdx.graphics.getHeight() / 7;
				if (i % 6 == 0) {
					y = y - Gdx.graphics.getHeight() / 6;
					x = (int) (Gdx.graphics.getWidth() / 3.0f);
				}

				cardPositions[i][0] = x;
				cardPositions[i][1] = y;
			}

		}

		// Swaps each slot row with a random one, which scatters the ids, and so the pairs, over
		// the grid.
		Random rgen = new Random(); // Random number generator

		for (int i = 0; i < quantity; i++) {
			int randomPosition = rgen.nextInt(quantity);
			int[] temp = cardPositions[i];
			cardPositions[i] = cardPositions[randomPosition];
			cardPositions[randomPosition] = temp;
		}

		for (int i = 0; i < quantity; i++) {
		    // Each card drifts between random points near the screen centre, pauses for 0.7 s,
		    // then flies to its shuffled slot.
		    Timeline.createSequence()
		    .push(Tween.to(cards.get(i), ActorAccessor.POSITION_XY, GetRandom.newFloat(1.5f, 0.8f)).target(Gdx.graphics.getWidth()/GetRandom.newFloat(2.3f, 1.7f),Gdx.graphics.getHeight()/GetRandom.newFloat(2.2f, 1.8f)))
		    .push(Tween.to(cards.get(i), ActorAccessor.POSITION_XY, GetRandom.newFloat(0.6f, 0.1f)).target(Gdx.graphics.getWidth()/GetRandom.newFloat(2.2f, 1.9f),Gdx.graphics.getHeight()/GetRandom.newFloat(2.1f, 1.9f)))
		    .push(Tween.to(cards.get(i), ActorAccessor.POSITION_XY, GetRandom.newFloat(0.3f, 0.1f)).target(Gdx.graphics.getWidth()/GetRandom.newFloat(2.3f, 1.8f),Gdx.graphics.getHeight()/GetRandom.newFloat(2.2f, 1.8f)))
		    .pushPause(0.7f)
		    .push(Tween.to(cards.get(i), ActorAccessor.POSITION_XY, GetRandom.newFloat(1.5f, 0.5f)).target(cardPositions[i][0], cardPositions[i][1]))
			.start(MainMenu.tweenManager);
			// Restores full alpha after fadeOut.
			Tween.to(cards.get(i), ActorAccessor.ALPHA, 1f).target(1).start(MainMenu.tweenManager);
			// Every card in play starts face-down and unmatched.
			cards.get(i).selected = false;
			cards.get(i).found = false;
		}
		
		// Touch was switched off by disableCards at the start; it is restored 3.8 s later so the
		// deal can't be clicked.
		enableAllCardsWithDelay();
		matchedCards = 0;
		selectedCard1 = -1;
		selectedCard2 = -1;
		MainMenu.gameover = false;
		
	}
	
	public static void enableAllCardsWithDelay() {
		float delay = 3.8f; 
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run() {
		        enableAllCards();
		    }
		}, delay);
	}
	
	/**
	 * Clears the selection state and sends each card off the top or bottom of the screen at
	 * random, with overshoot easing.
	 */
	public void hideAll() {
		matchedCards = 0;
		selectedCard1 = -1;
		selectedCard2 = -1;
				
		for(Card card : cards) {
			card.selected = false;
			card.found = false;
			card.setTouchable(Touchable.enabled);
			Tween.to(card, ActorAccessor.ALPHA, 1f).target(1).start(MainMenu.tweenManager);
			if ( GetRandom.newInt(2) == 1) {
				Tween.to(card, ActorAccessor.POSITION_XY, GetRandom.newFloat(4f, 1f)).target(card.getX(), 0-Gdx.graphics.getHeight()/2).ease(TweenEquations.easeOutBack).start(MainMenu.tweenManager); 
			} else {
				Tween.to(card, ActorAccessor.POSITION_XY, GetRandom.newFloat(4f, 1f)).target(card.getX(), Gdx.graphics.getHeight()+Gdx.graphics.getHeight()/2).ease(TweenEquations.easeOutBack).start(MainMenu.tweenManager); 
				
			}
		}

	}
	
	/**
	 * quantity must be set before resetCards, which reads it. Cards beyond quantity are placed
	 * off-screen here but never tweened, so they stay hidden.
	 */
	public static void animateCardsIn(int Quantity) {
		quantity = Quantity;
		for(Card card : cards) {
			if ( GetRandom.newInt(2) == 1) {
				card.setPosition(GetRandom.newInt(1000), Gdx.graphics.getHeight()+card.getHeight()+GetRandom.newInt(500));
			} else {
				card.setPosition(GetRandom.newInt(1000), 0-card.getHeight()-Gdx.graphics.getHeight()/5-GetRandom.newInt(500));
			}
			if ( Quantity == 8) {
				// Fewer cards are drawn larger: width/8 for 8, width/10 for 16, width/12 for 24.
				card.setSize(Gdx.graphics.getWidth()/8, Gdx.graphics.getWidth()/8);
			} 
			if ( Quantity == 16) {
				card.setSize(Gdx.graphics.getWidth()/10, Gdx.graphics.getWidth()/10);
			} 
			if ( Quantity == 24) {
				card.setSize(Gdx.graphics.getWidth()/12, Gdx.graphics.getWidth()/12);
			}
		}
		resetCards();
		
	}
	
	public static void disableCards() {
			
		for(Card card : cards) {
			card.setTouchable(Touchable.disabled);
		}

	}
	
	/**
	 * Restores alpha on every card but touch only on the unmatched ones.
	 */
	public void enableUnFoundCards() {

		for(Card card : cards) {
			Tween.to(card, ActorAccessor.ALPHA, 1f).target(1).start(MainMenu.tweenManager);
			if ( card.found == false ) {
				card.setTouchable(Touchable.enabled);	
			}
			
		}
	}
	
	public static void enableAllCards() {

		for(Card card : cards) {
			card.setTouchable(Touchable.enabled);
		}
	}
	
	/**
	 * Dims the cards to alpha 0.2 but leaves them touchable.
	 */
	public void fadeOut() {
		for(Card card : cards) {
			Tween.to(card, ActorAccessor.ALPHA, 1f).target(0.2f).start(MainMenu.tweenManager);
		}
	}
}
