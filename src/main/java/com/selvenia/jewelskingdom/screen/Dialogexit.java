/*
 * Shows the exit dialog and acts on it. dialog_Canvas draws the panel, the question and the yes,
 * rate and no buttons, and onTouchEvent hands touches to handleTouch, which tests the same
 * rectangles. Every button plays the click when sound is on and clears Menu_Screen.exitscreen. Yes
 * quits, rate opens the link from adService.rateIt(), and no only closes.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;

public class Dialogexit {

	public final void handleTouch(float x, float y) {
		if (new Rectangle(165, 400, 150, 51).contains(x, y)) {
			if (Menu_Screen.SoundOff == false) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.exitscreen = false;
			// Gdx.app.exit asks libGDX to end the app, and System.exit(0) then stops the process
			// straight away.
			Gdx.app.exit();
			System.exit(0);
		} else if (new Rectangle(165, 300, 150, 51).contains(x, y)) {
			if (Menu_Screen.SoundOff == false) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.exitscreen = false;
			Gdx.net.openURI(((MyGame) Gdx.app.getApplicationListener()).adService.rateIt());
		} else if (new Rectangle(165, 200, 150, 51).contains(x, y)) {
			System.out.println("exit dialogggg.....");
			if (Menu_Screen.SoundOff == false) {
				Assets.button_click.stop();
				Assets.button_click.play();
			}
			Menu_Screen.exitscreen = false;
		}
	}

	public void dialog_Canvas(SpriteBatch batch) {

		batch.draw(Assets.menuAtlas.findRegion("trans"), 0, 0, 480, 800);
		batch.draw(Assets.menuAtlas.findRegion("exit"), 10, 145, 459, 437);

		// The font scale is shared, so it is set to 0.4 for the question and put back to 1 after.
		Assets.font.getData().setScale(0.4f);
		Assets.font.draw(batch, "Do You Want to Exit?", 100, 550);

		Assets.font.getData().setScale(1f);
		batch.draw(Assets.menuAtlas.findRegion("yes"), 165, 400, 150, 51);
		batch.draw(Assets.menuAtlas.findRegion("rate"), 165, 300, 150, 51);
		batch.draw(Assets.menuAtlas.findRegion("no"), 165, 200, 150, 51);

	}

	// Handle touch events
	public void onTouchEvent(int touchX, int touchY) {
		handleTouch(touchX, touchY);
	}

}
