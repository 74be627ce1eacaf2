/*
 * Plays rounds on one running game. Each test deals from the main menu and leaves back to it
 * through the pause dialog, so the next test starts from the same place; the names fix the run
 * order. The rules tests pin down how pairs work: ids 2k and 2k+1 form a pair, a mismatch stays
 * turned up until the next touch, and found cards take no touches. The static state in Cards is
 * read directly.
 */
package fi.zaltevia.mediakeskus.molla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import fi.zaltevia.mediakeskus.molla.elements.Card;
import fi.zaltevia.mediakeskus.molla.elements.Cards;
import fi.zaltevia.mediakeskus.molla.elements.Molla;
import fi.zaltevia.mediakeskus.molla.screens.MainMenu;

/** Choosing a game, playing a round, its end and pause, and the card rules they rest on. Each test starts and ends at the main menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RoundTest extends GameHarness {

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	@Test
	public void a_choosingAGame() throws Exception {
		waitForMenu();
		touchWhenReady("btnPlay");
		waitUntil(() -> played.contains("sounds/molla/eng_select_the_game.mp3"), 5);
		assertEquals("hooray", Molla.state);
		waitUntil(() -> onScreen(actor("btnSelectNormalTheme")) && onScreen(actor("btnSelectShapesTheme"))
				&& onScreen(actor("btnSelectAnimalsTheme")), 10);

		touchWhenReady("btnSelectShapesTheme");
		waitUntil(() -> onScreen(actor("btnEightCards")) && onScreen(actor("btnSixteenCards")), 10);
		// The shapes theme offers only eight and sixteen cards; the normal theme below also brings
		// in the twentyfour button.
		assertFalse(onGame(() -> onScreen(actor("btnTwentyfourCards"))));
		assertEquals("shapes", Card.cardsTheme);

		touchWhenReady("btnMenuBackCardQuantity");
		waitUntil(() -> onScreen(actor("btnSelectNormalTheme")) && !onScreen(actor("btnEightCards")), 10);
		touchWhenReady("btnSelectNormalTheme");
		waitUntil(() -> onScreen(actor("btnTwentyfourCards")), 10);
		touchWhenReady("btnMenuBackCardQuantity");
		touchWhenReady("btnMenuBackCardTheme");
		waitForMenu();
	}

	@Test
	public void b_playingARound() throws Exception {
		deal("btnSelectAnimalsTheme", "btnEightCards", 8);
		assertTrue(played.contains("sounds/molla/eng_lets_start.mp3"));
		// Eight cards are dealt as ids 0 to 7, so card 8 stays off screen.
		assertFalse(onGame(() -> onScreen(card(8))));

		touchWhenReady(card(0));
		assertTrue(played.get(played.size() - 1).equals("sounds/animals/dog.mp3"));
		// Sounds from this index on belong to the second touch; once the pair 0 and 1 is found,
		// the first of them should be an english Molla line.
		int before = played.size();
		touchWhenReady(card(1));
		assertTrue(card(0).found && card(1).found && card(0).selected && card(1).selected);
		assertTrue(played.get(before).startsWith("sounds/molla/eng_"));

		touchWhenReady(card(2));
		assertTrue(played.contains("sounds/animals/cat.mp3"));
		touchWhenReady(card(5));
		// Cards 2 and 5 are not a pair, so both stay turned up and unfound.
		assertTrue(card(2).selected && card(5).selected && !card(5).found);
		touchWhenReady(card(4));
		assertTrue(played.contains("sounds/animals/horse.mp3"));
		// The third touch turns the mismatched pair down before selecting card 4.
		assertTrue(!card(2).selected && !card(5).selected && card(4).selected);
		// ids 16 and 17 are a pair too: turned up in the animals theme, both show one image
		onGame(() -> card(16).selected = card(17).selected = true);
		waitUntil(() -> image(card(16)) != null && image(card(17)) != null, 5);
		// assertSame requires the very same image object, not merely an equal one.
		assertSame(image(card(16)), image(card(17)));
		leaveRoundByPause();
	}

	@Test
	public void c_endOfRoundRestartAndBack() throws Exception {
		deal("btnSelectNormalTheme", "btnEightCards", 8);
		findAllPairs(8);
		waitUntil(() -> played.contains("sounds/success.mp3"), 5);
		assertEquals("hooray", Molla.state);
		assertTrue(MainMenu.gameover);

		touchWhenReady("btnRestart");
		for (int id = 0; id < 8; id++) {
			Card card = card(id);
			waitUntil(() -> onScreen(card) && card.isTouchable(), 15);
			// Restart must clear both flags on every card, so the new round can be played through
			// again.
			assertFalse(card.selected || card.found);
		}
		assertFalse(MainMenu.gameover);
		findAllPairs(8);
		waitUntil(() -> MainMenu.gameover, 5);
		touchWhenReady("btnBackToMenu");
		waitForMenu();
		// After going back, every card in Cards.cards is off screen, including the ones not dealt.
		for (Card card : Cards.cards) assertFalse(onGame(() -> onScreen(card)));
	}

	@Test
	public void d_pauseFadesTheCardsAndCloseResumes() throws Exception {
		deal("btnSelectNormalTheme", "btnEightCards", 8);
		touchWhenReady(card(0));
		touchWhenReady(card(1));
		touchWhenReady("btnPause");
		waitUntil(() -> onScreen(actor("dialog")) && onScreen(actor("btnRestart")) && onScreen(actor("btnBackToMenu")), 10);
		for (Card card : Cards.cards) {
			assertFalse(card.isTouchable());
			waitUntil(() -> card.getColor().a < 0.5f, 5);
		}

		touchWhenReady("btnDialogClose");
		waitUntil(() -> onScreen(actor("btnPause")) && !onScreen(actor("dialog")), 10);
		for (int id = 0; id < 8; id++) {
			Card card = card(id);
			waitUntil(() -> card.getColor().a == 1, 5);
			// After resuming, only the found pair, cards 0 and 1, stays untouchable; id > 1 is
			// true for exactly the cards still in play.
			assertEquals(id > 1, card.isTouchable());
		}
		// back from a paused round: the cards leave opaque, or Card.draw would fade what the menu draws after them
		leaveRoundByPause();
		for (Card card : Cards.cards) waitUntil(() -> card.getColor().a == 1, 5);
	}

	@Test
	public void rules_pairsAreTwoKAndTwoKPlusOneInEitherOrder() throws Exception {
		deal("btnSelectNormalTheme", "btnSixteenCards", 16);
		// 7 then 6 is the pair for k = 3, touched in reverse order, and it still matches.
		touchWhenReady(card(7));
		touchWhenReady(card(6));
		assertTrue(card(6).found && card(7).found);
		touchWhenReady(card(9));
		// 9 is 2*4+1 and 10 is 2*5, so they belong to different pairs: neither is found and both
		// stay turned up.
		touchWhenReady(card(10));
		assertFalse(card(9).found || card(10).found);
		assertTrue(card(9).selected && card(10).selected);
		leaveRoundByPause();
	}

	@Test
	public void rules_sameCardTwiceAndFoundCardChangeNothing() throws Exception {
		deal("btnSelectShapesTheme", "btnEightCards", 8);
		touchWhenReady(card(2));
		// touch rather than touchWhenReady, so the second touch lands at once on the card already
		// selected.
		touch(card(2));
		assertTrue(card(2).selected);
		assertEquals(2, Cards.selectedCard1);
		// -1 marks an empty selection slot.
		assertEquals(-1, Cards.selectedCard2);
		touchWhenReady(card(3));
		assertTrue(card(2).found && card(3).found);
		// a found card takes no touches, and a direct click on it changes nothing either
		assertFalse(card(3).isTouchable());
		onGame(() -> { Cards.clickedCard(3); return null; });
		assertEquals(-1, Cards.selectedCard1);
		// matchedCards counts cards, not pairs, so one found pair gives 2.
		assertEquals(2, Cards.matchedCards);
		leaveRoundByPause();
	}

	@Test
	public void rules_restartForgetsTheHeldCard() throws Exception {
		deal("btnSelectNormalTheme", "btnEightCards", 8);
		touchWhenReady(card(0));
		touchWhenReady("btnPause");
		touchWhenReady("btnRestart");
		Card partner = card(1);
		waitUntil(() -> onScreen(partner) && partner.isTouchable() && partner.getColor().a == 1, 15);
		// Restart drops the held card 0, so card 1 becomes a first pick instead of completing the
		// pair.
		assertFalse(card(0).selected);
		touchWhenReady(partner);
		assertFalse(partner.found);
		assertTrue(partner.selected);
		leaveRoundByPause();
	}

	@Test
	public void rules_everyVoiceLineCanPlay() throws Exception {
		onGame(() -> {
			// The calls run 100 times in a single render step; the list below expects every line
			// they can play to have appeared at least once.
			for (int i = 0; i < 100; i++) {
				Molla.SaySomethingPositive("finnish");
				Molla.SaySomethingPositive("english");
				Molla.SaySomethingPositive("spanish");
				Molla.SayHello("spanish");
			}
			return null;
		});
		for (String line : new String[] { "fin_hienoa", "fin_hienohomma", "fin_hyva", "fin_jee", "fin_ooh", "eng_goodjob",
				"eng_great", "eng_well_done", "esp_bravo", "esp_hyva_homma", "esp_hyva", "esp_hyva2", "esp_hyva3",
				"esp_hyva4", "esp_mahtavaa", "esp_hola", "esp_tervehdys" })
			assertTrue(line, played.contains("sounds/molla/" + line + ".mp3"));
	}

	@Test
	public void rules_touchesWhileTheUILockIsHeldDoNothing() throws Exception {
		waitForMenu();
		// The theme is set first, so an unchanged "normal" afterwards shows that the locked touch
		// was ignored.
		onGame(() -> Card.cardsTheme = "normal");
		touchWhenReady("btnPlay");
		// Touched at once after play, while the menu is still moving and holds the lock.
		touch(actor("btnSelectAnimalsTheme"));
		assertTrue(MainMenu.lockUI);
		assertEquals("normal", Card.cardsTheme);
		touchWhenReady("btnMenuBackCardTheme");
		waitForMenu();
	}

	private static Object image(Card card) throws Exception {
		// Reads Card's private image field so that two cards' images can be compared.
		Field field = Card.class.getDeclaredField("image");
		field.setAccessible(true);
		return field.get(card);
	}

	private static void leaveRoundByPause() throws Exception {
		// Leaves a round the way a player would, ending on a settled main menu.
		touchWhenReady("btnPause");
		touchWhenReady("btnBackToMenu");
		waitForMenu();
	}
}
