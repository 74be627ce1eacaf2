/*
 * Starts the game with no preferences file and checks its first arrival at the main menu: english
 * by default, Molla's hello, and the title coming into view.
 */
package fi.zaltevia.mediakeskus.molla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import fi.zaltevia.mediakeskus.molla.elements.Molla;
import fi.zaltevia.mediakeskus.molla.screens.MainMenu;

/** A start with nothing saved: the splash leads to the menu, where Molla greets in english. */
public class StartTest extends GameHarness {

	@BeforeClass
	public static void startWithNoPreferences() throws Exception {
		start();
	}

	@Test
	public void startReachesMainMenuAndGreetsInEnglish() throws Exception {
		assertEquals("english", MainMenu.language);
		waitUntil(() -> played.contains("sounds/molla/eng_hello.mp3"), 5);
		assertEquals("hello", Molla.state);
		// the title and play button come down onto the screen
		waitUntil(() -> actor("btnPlay").getY() < 720 && actor("gameTitle").getY() < 720, 5);
		// Checked after the waits, so a greeting in another language played meanwhile is caught
		// too.
		assertTrue(played.stream().noneMatch(p -> p.contains("fin_") || p.contains("esp_")));
	}
}
