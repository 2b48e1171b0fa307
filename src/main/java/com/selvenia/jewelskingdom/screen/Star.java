/*
 * Shrinks a star by 10 per Movement call; at 0 it flags canBeNull and either advances
 * LevelComplete's stars or clears GameScreen.movingStar.
 */
package com.selvenia.jewelskingdom.screen;

import com.selvenia.jewelskingdom.controller.Assets;

public class Star {

	public Vect2 current;
	public float scaling;

	public Star(Vect2 current, float scaling) {
		this.current = current;
		this.scaling = scaling;
	}

	public void Movement() {
		if (scaling > 0)
			scaling -= 10;
		else {
			scaling = 0;
			canBeNull = true;
			if (GameScreen.isGameSummaryPage) {
				LevelComplete.starNumber += 1;
				// The slot is starNumber minus 2 after the increment.
				LevelComplete.StarShowTime[(LevelComplete.starNumber - 2)] = true;
			} else {
				GameScreen.movingStar = null;
			}

			if (!GameScreen.isGameSummaryPage || GameScreen.isLevelCompleteScreen) {
				if (!Menu_Screen.SoundOff) {
					Assets.star_award.stop();
					Assets.star_award.play();
				}
			}
		}
	}

	public boolean canBeNull;
}
