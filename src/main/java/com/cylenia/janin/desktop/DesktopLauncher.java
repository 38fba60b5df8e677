/*
 * Desktop entry point that opens an 800x480 window, caps foreground rendering at 60 frames per
 * second and runs BounceBTO with a PlayGamesStandIn as its action resolver.
 */
package com.cylenia.janin.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.cylenia.janin.BounceBTO;
import com.cylenia.janin.stubs.PlayGamesStandIn;

/**
 * Starts the game in an 800x480 desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new BounceBTO(new PlayGamesStandIn()), config);
	}
}
