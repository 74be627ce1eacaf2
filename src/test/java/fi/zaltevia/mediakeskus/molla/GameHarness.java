/*
 * Runs the real game inside the test JVM so tests can drive it as a player would. start launches
 * the application on a daemon thread and returns once MainMenu shows. From then on every read or
 * write of game state goes through onGame, which posts a step to the render thread and polls for
 * it. waitUntil repeats such steps until a condition holds. The played list and the crash field
 * are shared between the game's threads and the test thread.
 */
package fi.zaltevia.mediakeskus.molla;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.audio.Lwjgl3Audio;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import fi.zaltevia.mediakeskus.molla.elements.Card;
import fi.zaltevia.mediakeskus.molla.elements.Cards;
import fi.zaltevia.mediakeskus.molla.screens.MainMenu;

/**
 * Starts the real MollaGame on the LWJGL3 backend as DesktopLauncher does, once per test class
 * (Surefire gives each class its own JVM), with "MyPreferences" in a temporary folder of its own.
 * Steps run on the game's render thread. The real OpenAL audio is only wrapped to record the
 * path of every sound that is played.
 */
public abstract class GameHarness {

	/**
	 * Filled from whichever thread plays a sound and read by tests, hence a copy-on-write list; it
	 * holds every play since start unless a test clears it.
	 */
	protected static final List<String> played = new CopyOnWriteArrayList<String>();
	protected static File prefsFile;
	/**
	 * Set by the launcher thread if the application throws; volatile so that polling on the test
	 * thread sees it.
	 */
	private static volatile Throwable crash;

	/** Stores the given key, value pairs as the saved preferences, starts and waits for MainMenu. */
	protected static void start(String... prefs) throws Exception {
		File dir = Files.createTempDirectory("molla-prefs").toFile();
		prefsFile = new File(dir, "MyPreferences");
		// With no pairs, no file is written, so the game starts as if nothing had ever been saved.
		if (prefs.length > 0) {
			Properties properties = new Properties();
			// Arguments alternate key and value, so an odd count throws at prefs[i + 1];
			// ("language", "") stores an empty value, not a missing key.
			for (int i = 0; i < prefs.length; i += 2) properties.setProperty(prefs[i], prefs[i + 1]);
			try (OutputStream out = new FileOutputStream(prefsFile)) {
				properties.storeToXML(out, null);
			}
		}
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(1280, 720);
		// Points the game's preferences at the temporary folder, so tests can read prefsFile to
		// see what the game wrote.
		config.setPreferencesConfig(dir.getPath() + "/", FileType.Absolute);
		// The Lwjgl3Application constructor runs the game loop and returns only when the game
		// exits, so it needs its own thread; a daemon thread lets the JVM end with the window
		// still open.
		Thread thread = new Thread(() -> {
			try {
				new Lwjgl3Application(new MollaGame(), config) {
					@Override
					public Lwjgl3Audio createAudio(Lwjgl3ApplicationConfiguration config) {
						// The audio itself is wrapped with no path, so its own calls pass straight
						// through and only the sounds it creates record plays.
						return recording(super.createAudio(config), Lwjgl3Audio.class, null);
					}
				};
			} catch (Throwable t) {
				crash = t;
			}
		});
		thread.setDaemon(true);
		thread.start();
		long end = System.currentTimeMillis() + 30000;
		while (Gdx.app == null && System.currentTimeMillis() < end) Thread.sleep(50);
		waitUntil(() -> ((Game) Gdx.app.getApplicationListener()).getScreen() instanceof MainMenu, 30);
	}

	/** Wraps the audio so that each new Sound records its file's path whenever it plays. */
	@SuppressWarnings("unchecked")
	private static <T> T recording(T real, Class<T> type, String path) {
		// The proxy forwards every call to real; only newSound results are wrapped, so Music,
		// including the background music, never appears in played.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (path != null && method.getName().equals("play")) played.add(path);
			try {
				Object result = method.invoke(real, args);
				if (method.getName().equals("newSound")) return recording((Sound) result, Sound.class, ((FileHandle) args[0]).path());
				return result;
			} catch (InvocationTargetException e) {
				// Unwrapping lets the caller see the audio's own exception rather than the
				// reflection wrapper.
				throw e.getCause();
			}
		});
	}

	/** Runs a step on the render thread and returns its result. */
	protected static <T> T onGame(Callable<T> step) throws Exception {
		FutureTask<T> task = new FutureTask<T>(step);
		// The test thread polls instead of blocking on the task, so that a game crash ends the
		// wait at once.
		Gdx.app.postRunnable(task);
		long end = System.currentTimeMillis() + 10000;
		while (!task.isDone()) {
			if (crash != null) throw new AssertionError("the game crashed", crash);
			if (System.currentTimeMillis() > end) fail("the render thread did not run the step");
			Thread.sleep(20);
		}
		// The task is already done, so the zero timeout cannot expire; an exception from the step
		// comes back wrapped in ExecutionException.
		return task.get(0, TimeUnit.SECONDS);
	}

	protected static void waitUntil(Callable<Boolean> condition, float seconds) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		// Each check is its own render-thread step, so it sees game state between frames; a single
		// slow check can add up to ten seconds beyond the given limit.
		while (!onGame(condition)) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for the game");
			Thread.sleep(50);
		}
	}

	/** One of the shown MainMenu's private fields, by name. */
	protected static Object field(String name) throws Exception {
		Field field = MainMenu.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(((Game) Gdx.app.getApplicationListener()).getScreen());
	}

	protected static Actor actor(String name) throws Exception {
		return (Actor) field(name);
	}

	/** Touches the middle of an actor as a player would: down and up on the stage. */
	protected static void touch(Actor actor) throws Exception {
		onGame(() -> {
			// Stage.touchDown takes screen coordinates, so the actor's middle is taken from local
			// to stage to screen space; nothing waits first, so the touch can land while the UI is
			// locked.
			Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			MainMenu.stage.stageToScreenCoordinates(point);
			MainMenu.stage.touchDown((int) point.x, (int) point.y, 0, 0);
			MainMenu.stage.touchUp((int) point.x, (int) point.y, 0, 0);
			return null;
		});
	}

	/** Waits for the UI lock to be free and the actor to stop moving and take touches, then touches it. */
	protected static void touchWhenReady(Actor actor) throws Exception {
		// All three checks are read in one render step, so they hold at the same moment.
		waitUntil(() -> !MainMenu.lockUI && !MainMenu.tweenManager.containsTarget(actor)
				&& actor.isTouchable(), 15);
		touch(actor);
	}

	protected static void touchWhenReady(String name) throws Exception {
		touchWhenReady(actor(name));
	}

	/** True once the actor has come to rest inside the 1280x720 window. */
	protected static boolean onScreen(Actor actor) {
		// A tween still running on the actor counts as not at rest, even inside the bounds.
		return !MainMenu.tweenManager.containsTarget(actor) && actor.getX() >= 0 && actor.getY() >= 0
				&& actor.getX() + actor.getWidth() <= 1280 && actor.getY() + actor.getHeight() <= 720;
	}

	protected static Card card(int id) {
		return Cards.cards.get(id);
	}

	/** From the main menu: play, a theme and a count, then waits until the dealt cards take touches. */
	protected static void deal(String themeButton, String countButton, int count) throws Exception {
		touchWhenReady("btnPlay");
		touchWhenReady(themeButton);
		touchWhenReady(countButton);
		for (int id = 0; id < count; id++) {
			Card card = card(id);
			// An alpha of exactly 1 means the deal's fade-in has finished, not merely that the
			// card is in place.
			waitUntil(() -> onScreen(card) && card.isTouchable() && card.getColor().a == 1, 15);
		}
	}

	/** Touches every pair of the dealt round in turn. */
	protected static void findAllPairs(int count) throws Exception {
		// Touching the ids in order pairs 0 with 1, 2 with 3 and so on, the pairing RoundTest
		// checks.
		for (int id = 0; id < count; id++) touchWhenReady(card(id));
	}

	/** Waits for the main menu to settle with its buttons taking touches. */
	protected static void waitForMenu() throws Exception {
		waitUntil(() -> onScreen(actor("btnPlay")) && actor("btnPlay").isTouchable() && !MainMenu.lockUI, 15);
	}
}
