/*
 * Exercises the options and info dialogs on one running game whose saved language is empty. The
 * tests run in name order and share state. Test a leaves the language finnish, which is where c's
 * cycle starts. Each test returns to the main menu so the next can begin there. saved reads the
 * preferences file straight from disk to show what the game wrote.
 */
package fi.zaltevia.mediakeskus.molla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import fi.zaltevia.mediakeskus.molla.elements.Molla;
import fi.zaltevia.mediakeskus.molla.screens.MainMenu;
import fi.zaltevia.mediakeskus.molla.services.SoundManager;

/** The options dialog's music and language buttons and the info dialog, started with an empty saved language. Each test starts and ends at the main menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionsTest extends GameHarness {

	@BeforeClass
	public static void startWithAnEmptyLanguage() throws Exception {
		start("language", "");
	}

	private static String saved(String key) throws Exception {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(prefsFile)) {
			// The game's file is read back in the same Properties XML form that start stored.
			properties.loadFromXML(in);
		}
		return properties.getProperty(key);
	}

	private static void openOptions() throws Exception {
		waitForMenu();
		touchWhenReady("btnOptions");
		waitUntil(() -> onScreen(actor("btnMusic")) && onScreen(actor("btnLanguage")), 10);
	}

	private static void closeDialog() throws Exception {
		touchWhenReady("btnDialogClose");
		waitForMenu();
	}

	@Test
	public void a_emptyOrUnknownLanguageCountsAsEnglish() throws Exception {
		assertEquals("english", MainMenu.language);
		waitUntil(() -> played.contains("sounds/molla/eng_hello.mp3"), 5);
		// An unknown language is set directly; the flag then moves it to finnish, the same step it
		// takes from english.
		onGame(() -> MainMenu.language = "klingon");
		openOptions();
		touchWhenReady("btnLanguage");
		assertEquals("finnish", MainMenu.language);
		closeDialog();
	}

	@Test
	public void b_musicButtonTurnsTheMusicOnAndOffAndSavesIt() throws Exception {
		openOptions();
		// Nothing saved MusicOn, so the music starts off and the button shows its off style.
		assertSame(field("musicOff"), ((Button) actor("btnMusic")).getStyle());
		touchWhenReady("btnMusic");
		assertTrue(onGame(() -> SoundManager.backgroundMusic.isPlaying()));
		// Each press is saved at once, before the dialog is closed.
		assertEquals("true", saved("MusicOn"));
		assertSame(field("musicOn"), ((Button) actor("btnMusic")).getStyle());
		touchWhenReady("btnMusic");
		assertFalse(onGame(() -> SoundManager.backgroundMusic.isPlaying()));
		assertEquals("false", saved("MusicOn"));
		closeDialog();
		waitUntil(() -> !onScreen(actor("btnMusic")) && !onScreen(actor("dialog")), 5);
	}

	@Test
	public void c_flagCyclesTheLanguageAndMollaGreetsOnClose() throws Exception {
		openOptions();
		for (String language : new String[] { "spanish", "english", "finnish" }) {
			touchWhenReady("btnLanguage");
			assertEquals(language, MainMenu.language);
			assertEquals(language, saved("language"));
		}
		// Cleared so that the check below sees only what closing plays.
		played.clear();
		closeDialog();
		assertEquals("[sounds/click.mp3, sounds/molla/fin_heippakaikille.mp3]", played.toString());
		assertEquals("hello", Molla.state);

		// closing without a change greets no more
		openOptions();
		closeDialog();
		// played still holds the first greeting, so more than one match means the unchanged close
		// greeted again.
		assertFalse(played.stream().filter(p -> p.contains("heippakaikille")).count() > 1);
	}

	@Test
	public void d_infoShowsItsDialogAndCloseReturns() throws Exception {
		waitForMenu();
		touchWhenReady("btnInfo");
		waitUntil(() -> onScreen(actor("dialog")) && onScreen(actor("infoDialogContent")), 10);
		assertEquals("info", field("dialogType"));
		// While the dialog is open, the menu's play button takes no touches.
		assertFalse(actor("btnPlay").isTouchable());
		closeDialog();
		waitUntil(() -> !onScreen(actor("dialog")) && !onScreen(actor("infoDialogContent")), 5);
	}
}
