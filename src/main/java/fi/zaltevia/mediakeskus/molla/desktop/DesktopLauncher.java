/*
 * Desktop entry point that opens MollaGame in a 1280x720 LWJGL3 window titled Molla.
 */
package fi.zaltevia.mediakeskus.molla.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import fi.zaltevia.mediakeskus.molla.MollaGame;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Molla");
		// GameHarness opens a window of the same size and treats 1280x720 as the screen bounds.
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new MollaGame(), config);
	}
}
