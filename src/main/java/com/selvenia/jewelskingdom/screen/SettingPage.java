/*
 * Draws a settings panel over the screen and handles its touches: three 50 by 50 icons for reset,
 * music and sound, each with a hit rectangle at the coordinates it is drawn at. A reset touch
 * wipes stored progress and sets resetSpinning, which the next settingpageDraw consumes to turn
 * the reset icon by 90 degrees. Sound and music touches flip the shared Menu_Screen flags and save
 * them.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;

public class SettingPage {

	/**
	 * resetAngle cycles 0, 90, 180, 270, one step per reset touch.
	 */
	public int touchX = 0, touchY = 0, resetAngle;
	public boolean resetDone = false;
	public boolean pressed = false;
	public boolean resetSpinning;

	public SettingPage() {
	}

	public void settingpageDraw(SpriteBatch batch) {
		batch.draw(Assets.menuAtlas.findRegion("trans"), 0, 0, 480, 800);
		batch.draw(Assets.menuAtlas.findRegion("rd"), 10, 310, 460, 202);
		if (!resetDone) {
			// Consumed here so each touch turns the icon once; at 360 it wraps back to 0.
			if (resetSpinning) {
				resetSpinning = false;
				resetAngle += 90;
				if (resetAngle == 360)
					resetAngle = 0;
			}
			batch.draw(Assets.menuAtlas.findRegion("resetgame"), 350, 444, 25f,
					25f, 50f, 50f, 1, 1, resetAngle);
		} else
			batch.draw(Assets.menuAtlas.findRegion("resetgame"), 350, 444, 50,
					50);
		// Click sounds play only when SoundOff is false, so true means effects are off.
		if (Menu_Screen.SoundOff)
			batch.draw(Assets.menuAtlas.findRegion("sound", 1), 350, 323, 50,
					50);
		else
			batch.draw(Assets.menuAtlas.findRegion("sound", 0), 350, 323, 50,
					50);
		// Music false draws frame 1, the reverse of the sound icon's test.
		if (!Menu_Screen.Music)
			batch.draw(Assets.menuAtlas.findRegion("music", 1), 350, 382, 50,
					50);
		else
			batch.draw(Assets.menuAtlas.findRegion("music", 0), 350, 382, 50,
					50);
		// Scale goes back to 1 after the labels so other users of the shared font are unaffected.
		Assets.font.getData().setScale(0.4f);
		Assets.font.draw(batch, "Reset Level ?", 90, 480);
		Assets.font.draw(batch, "Music", 90, 420);
		Assets.font.draw(batch, "Sound", 90, 360);
		Assets.font.getData().setScale(1f);
	}

	/**
	 * x and y are tested directly against the icon rectangles, so they must already be in the same
	 * coordinates the icons are drawn at.
	 */
	public void settingtouch(int x, int y) {

		touchX = x;
		touchY = y;
		if (resetDone)
			resetDone = false;
		else if (pressed)
			pressed = false;

		Rectangle resetGameArea = new Rectangle(350, 444, 50f, 50f);
		if (resetGameArea.contains(touchX, touchY)) {
			MyGame.gameLevel = 0;
			GameScreen.levelcoin = 0;
			// Clears stars and high scores for every level, then clears the saved level, stars, high
			// scores and coins and reloads the state.
			for (int i = 0; i < MyGame.TotalLevel; i++) {
				MyGame.starArray[i] = 0;
				MyGame.highscoreArray[i] = 0;
			}
			GameScreen.levelno = 0;
			for (String state : new String[] {"My_state", "My_state1", "My_state2", "My_state3"}) {
				Preferences preferences = Gdx.app.getPreferences(state);
				preferences.clear();
				preferences.flush();
			}
			// Reloads the state from the now cleared preferences.
			MyGame.getState();
			resetSpinning = true;
			if (!Menu_Screen.SoundOff) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
		}
		Rectangle soundArea = new Rectangle(350, 323, 50, 50);
		if (soundArea.contains(touchX, touchY)) {
			// The click plays before the flag flips, so turning sound off still clicks and turning
			// it on is silent.
			if (!Menu_Screen.SoundOff) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.SoundOff = !Menu_Screen.SoundOff;
			MyGame.saveSound();
		}
		Rectangle MusicArea = new Rectangle(350, 382, 50, 50);
		if (MusicArea.contains(touchX, touchY)) {
			if (!Menu_Screen.SoundOff) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.Music = !Menu_Screen.Music;
			MyGame.saveSound();
			if (Menu_Screen.Music) {
				Menu_Screen.bgm.play();
			} else {
				Menu_Screen.bgm.stop();
			}

		}
	}

}
