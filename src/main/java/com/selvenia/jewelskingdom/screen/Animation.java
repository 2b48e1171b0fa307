/*
 * Plays a one-shot animation from a sheet. Update moves to the next frame on every sixth call and,
 * after the last frame, removes this object from GameScreen.listOfAnimations. Draw renders the
 * current frame through its own GameScreen.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Animation {

	public String sheetName;
	public int frameIndex;
	public int tickCounter;
	public int drawX, drawY, frameCount;

	public GameScreen gameScreen;

	public Animation(int frameCount, int x, int y, String name) {
		this.sheetName = name;
		this.frameCount = frameCount;
		this.drawX = x;
		this.drawY = y;
		this.gameScreen = new GameScreen();
	}

	public void Draw(SpriteBatch batch) {
		// The "ib" sheet is drawn with 80 instead of 57 and shifted back 11 pixels, about half the
		// 23-pixel difference.
		if (sheetName.equals("ib"))
			gameScreen.drawImageFromLinearSheet(batch, sheetName, frameIndex,
					drawX - 11, drawY - 11, 80);
		else
			gameScreen.drawImageFromLinearSheet(batch, sheetName, frameIndex,
					drawX, drawY, 57);
	}

	public void Update() {
		if (tickCounter < 5) {
			tickCounter++;
		} else {
			tickCounter = 0;
			if (frameIndex < frameCount - 1) {
				frameIndex++;
			} else {
				frameIndex = 0;
				GameScreen.listOfAnimations.remove(this);
			}
		}
	}

}
