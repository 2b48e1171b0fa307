/*
 * Moves a gem image from its current point to a target. Movement first waits, then steps toward
 * the target each call until it arrives and is flagged for deletion, and Draw renders it only
 * while moving. Before each flight, once the final-try phase is on and no colour gems remain, a
 * leftover move or time slice becomes 100 points and is checked against the star bar.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Bullet {
	public Vect2 current = new Vect2(0, 0);
	public Vect2 target = new Vect2(0, 0);
	public Vect2 direction = new Vect2(0, 0);

	public boolean canDelete;

	public int rowIndex, colIndex, delayCounter;
	public float speed;
	public int imageIndex;
	public int colorGemNumber;
	public boolean moving;

	public Bullet() {
		canDelete = false;
		delayCounter = 0;
	}

	public Bullet(Vect2 current, Vect2 target, int rowIndex, int colIndex,
			float speed, int imageIndex, int colorGemNumber, boolean moving) {
		super();
		this.current = current;
		this.target = target;
		this.rowIndex = rowIndex;
		this.colIndex = colIndex;
		// The given speed is tripled, so 4 is stored as 12.
		this.speed = speed * 3;
		this.imageIndex = imageIndex;
		this.colorGemNumber = colorGemNumber;
		this.moving = moving;
		canDelete = false;
		delayCounter = 0;
	}

	public void Draw(SpriteBatch batch) {
		if (moving) {
			TextureRegion region = GameScreen.bombRegionsAlt[imageIndex];
			batch.draw(region, current.x,
					current.y, GameScreen.matblockheight,
					GameScreen.matblockheight);
		}
	}

	// Launches a moving star for every bar star the score has reached
	public static void InterSectWithBar(int barValue) {
		for (int i = 0; i < 3; i++) {
			// Star thresholds start at 43.75% of screen width and add 8.3% per star, and the bar
			// value is offset by 28% of width. On a 480-wide screen, barValue 76 gives 76 + 134 = 210,
			// which reaches the first star.
			if (barValue + (int) (0.28f * GameScreen.screenW) >= (GameScreen.screenW * 0.4375f) + (GameScreen.screenW * 0.083 * i)) {
				// A value of 1 marks a star not yet launched; clearing it means each star launches
				// once.
				if (GameScreen.starImage[i] == 1) {
					GameScreen.movingStar = new Star(new Vect2(
							(int) ((GameScreen.screenW * 0.4375f) + (GameScreen.screenW * 0.083 * i)),
							670), 100);
					GameScreen.starImage[i] = 0;
				}
			}
		}
	}

	public void Movement() {

		if (!moving) {
			// Ten calls of delay pass first; the eleventh resets the counter and sets moving.
			if (delayCounter < 10) {
				delayCounter++;
			} else {
				// Get Score after Fininised all bunnles..
				if (GameScreen.canFinalTry && GameScreen.colorGemSphere.size() == 0) {
					if (GameScreen.myGameType == GameScreen.Moves && (GameScreen.moves > 0)) {
						GameScreen.moves--;
						GameScreen.levelScore += 100;
						InterSectWithBar(GameScreen.levelScore / GameScreen.stepSize);
					} else if (GameScreen.myGameType == GameScreen.Time) {
						if (GameScreen.myGameTime > 0) {
							// With timerOffset 2 and 5 left, the first pass takes 2 and adds 100,
							// leaving 3. The next pass finds 3 - 2 not above 2 and zeroes the time
							// with no points.
							if ((GameScreen.myGameTime - GameScreen.timerOffset) > GameScreen.timerOffset) {
								GameScreen.myGameTime -= GameScreen.timerOffset;
								GameScreen.levelScore += 100;
								InterSectWithBar(GameScreen.levelScore / GameScreen.stepSize);
							} else
								GameScreen.myGameTime = 0;
						}
					}
				}
				delayCounter = 0;
				moving = true;
			}
		} else {
			direction.ReturnDiff(current, target);
			direction.Normalize();
			direction.x *= speed;
			direction.y *= speed;
			// Each axis snaps to the target once the remaining gap is no larger than that axis's
			// step, which stops overshoot.
			if (Math.abs(target.x - current.x) > Math.abs(direction.x)) {
				current.x += direction.x;
			} else
				current.x = target.x;

			if (Math.abs(target.y - current.y) > Math.abs(direction.y)) {
				current.y += direction.y;
			} else {
				// canDelete follows the y axis only, so it is set on the call where y arrives.
				current.y = target.y;
				canDelete = true;
			}
		}
	}
}
