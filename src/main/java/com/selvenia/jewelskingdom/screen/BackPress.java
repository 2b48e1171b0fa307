/*
 * Runs the pause panel. drawbutton slides the panel and its home and retry buttons in from the
 * left, and backtouch records a touch on a button and starts the exit slide. Once the panel is off
 * the right edge, drawbutton applies the chosen action to GameScreen's static state.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.controller.Assets;

public class BackPress {
	public boolean closing;
	public boolean homePressed = false;
	public boolean retryPressed = false; // retry button press status
	public int touchX = 0;
	public int touchY = 0;
	public float slideOffset = 0; // pause canvas slide effect

	/**
	 * Touches are ignored while closing, and the result is true in every case.
	 */
	public boolean backtouch(int x, int y) {
		if (closing == false) {

			touchX = x;
			touchY = y;
			if (new Rectangle(45, 270, 80, 80).contains(touchX, touchY)) {

				// The click plays when Menu_Screen.SoundOff is false. Stopping it first restarts the
				// sound on quick taps.
				if (Menu_Screen.SoundOff == false) {
					Assets.button_click.stop();
					Assets.button_click.play();
				}
				homePressed = true;
			} else if (new Rectangle(330, 270, 80, 80).contains(touchX, touchY)) {
				if (Menu_Screen.SoundOff == false) {
					Assets.button_click.stop();
					Assets.button_click.play();
				}
				retryPressed = true;
			}
			if (homePressed) {
				closing = true;
			} else if (retryPressed) {

				closing = true;
			}


		}
		return true;
	}

	public void drawbutton(SpriteBatch batch) {
		// Slide-in stops at half the screen width plus 229; the 460-wide panel is drawn at
		// slideOffset minus 459, so on a 480-wide screen it rests at x 10.
		if ((slideOffset <= ((GameScreen.screenW / 2) + 229)))
			if ((((GameScreen.screenW / 2) + 229) - slideOffset) > GameScreen.xspeed)
				slideOffset += GameScreen.xspeed;
			else
				slideOffset = (GameScreen.screenW / 2) + 229;

		if (closing) {

			// Closing slides on until slideOffset reaches about screenW + 459, where the panel's
			// left edge meets the right side; only then does the action run.
			if (((GameScreen.screenW + 459) - slideOffset) > GameScreen.xspeed)
				slideOffset += GameScreen.xspeed;
			else {
				if (homePressed == true) {
					homePressed = false;
				} else if (retryPressed == true) {
					retryPressed = false;
				}
				// The stored touch point, not the flags just cleared, decides the action.
				if (new Rectangle(45, 270, 80, 80).contains(touchX, touchY)) {

					// Home leaves the game screen for the level screen and flags a level re-init,
					// re-enabling touch and updates for later.
					slideOffset = 0;
					closing = false;
					GameScreen.levelCompleteShown = false;

					GameScreen.initLevelPending = true;
					GameScreen.backbuttonpress = false;
					GameScreen.CurrentGameScreen = false;
					GameScreen.returnToLevelScreen = true;

					GameScreen.canDetectTouch = true;
					GameScreen.isUpdate = true;
					if (Menu_Screen.Music) {
						GameScreen.gsbgm.stop();
					}
				}

				else if (new Rectangle(330, 270, 80, 80).contains(touchX, touchY)) {

					closing = false;
					slideOffset = 0;
					GameScreen.backbuttonpress = false;
					GameScreen.isTimeGap = true;
					GameScreen.isUpdate = true;

					GameScreen.canDetectTouch = true;

					// activitygap is added to game time and the ice limit and taken from second.
					// This happens once, because pausedByActivity is then cleared.
					if (GameScreen.pausedByActivity) {
						GameScreen.myGameTime += Drawtext.activitygap;
						Drawtext.iceTimeLimit += Drawtext.activitygap;
						Drawtext.second -= Drawtext.activitygap;
						GameScreen.pausedByActivity = false;
					}
				}

			}

		}

		batch.draw(Assets.paused, slideOffset - 459 + 0, 230, 460,
				268);

		batch.draw(Assets.homes, slideOffset - 459 + 45, 270,
				75, 75);

		batch.draw(Assets.retry, slideOffset - 459 + 330, 270,
				75, 75);
	}
}
