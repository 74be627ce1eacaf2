package fi.zaltevia.mediakeskus.molla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import fi.zaltevia.mediakeskus.molla.screens.MainMenu;

/** Job 1 with a saved language: the menu and Molla's greeting use it. */
public class SavedLanguageStartTest extends GameHarness {

	@BeforeClass
	public static void startInSpanish() throws Exception {
		start("language", "spanish");
	}

	@Test
	public void greetsInTheSavedLanguage() throws Exception {
		assertEquals("spanish", MainMenu.language);
		waitUntil(() -> played.stream().anyMatch(p -> p.startsWith("sounds/molla/esp_")), 5);
		assertTrue(played.stream().noneMatch(p -> p.contains("eng_") || p.contains("fin_")));
	}
}
