/*
 * Game subclass whose only job on creation is to show the splash screen first.
 */
package fi.zaltevia.mediakeskus.molla;

import com.badlogic.gdx.Game;

import fi.zaltevia.mediakeskus.molla.screens.Splash;

/**
 * The application listener. It starts on the splash screen, which moves on to MainMenu.
 */
public class MollaGame extends Game {

	@Override
	public void create() {
		setScreen(new Splash());
	}
}
