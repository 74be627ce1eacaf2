/*
 * Starts the game with spanish and MusicOn saved, and checks that both take effect before any
 * touch. The two tests only read state, so they need no fixed order.
 */
package fi.zaltevia.mediakeskus.molla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import fi.zaltevia.mediakeskus.molla.screens.MainMenu;
import fi.zaltevia.mediakeskus.molla.services.SoundManager;

/** A start with saved settings: the menu and Molla's greeting use the language, and the music plays. */
public class SavedLanguageStartTest extends GameHarness {

	@BeforeClass
	public static void startInSpanish() throws Exception {
		start("language", "spanish", "MusicOn", "true");
	}

	@Test
	public void greetsInTheSavedLanguage() throws Exception {
		assertEquals("spanish", MainMenu.language);
		waitUntil(() -> played.stream().anyMatch(p -> p.startsWith("sounds/molla/esp_")), 5);
		// played keeps every sound since start, so a greeting in another language at any point
		// fails here.
		assertTrue(played.stream().noneMatch(p -> p.contains("eng_") || p.contains("fin_")));
	}

	@Test
	public void savedMusicPlaysFromTheStart() throws Exception {
		assertTrue(onGame(() -> SoundManager.backgroundMusic.isPlaying()));
		// The music button's style must match the saved state without the options dialog ever
		// being opened.
		assertSame(field("musicOn"), ((Button) actor("btnMusic")).getStyle());
	}
}
