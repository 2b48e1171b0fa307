/*
 * Starts the game on the desktop: MyGame runs with a DesktopAdService in a 480x800 window drawn at
 * up to 60 frames per second, and the Lwjgl3Application constructor keeps running until the window
 * closes.
 */
package com.selvenia.jewelskingdom;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: runs MyGame in libGDX's desktop backend in a 480x800 window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 800);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MyGame(new DesktopAdService()), config);
	}
}
