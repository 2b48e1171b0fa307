/*
 * Moves a gem, treasure or points label along a cubic Bezier curve and adds it to GameScreen's
 * counters on arrival. Draw first waits two calls, then advances progress by 0.02 per updated
 * frame from 0 to 1; gems and treasures then linger while progress climbs by 2 toward 30, and are
 * then counted and removed from their list.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selvenia.jewelskingdom.controller.Assets;

public class TreasureMove {

	public int value, amount;
	public Vect2 startPoint;// start location or start position
	public Vect2 controlPoint1;// control point 1
	public Vect2 controlPoint2;// control point 2 for bezier curve
	public Vect2 endPoint;// end point
	public float progress = 0;// parameter to define the particular point
	/**
	 * Static, so the two-call wait is shared by all instances: each call either increments it or
	 * resets it and releases the caller.
	 */
	public static int pauseTicks;
	public boolean arrived;

	public TreasureMove(Vect2 startPoint, Vect2 controlPoint1,
			Vect2 controlPoint2, Vect2 endPoint, int value, int amount,
			int endX, int endY) {
		this.startPoint = startPoint;
		this.controlPoint1 = controlPoint1;
		this.controlPoint2 = controlPoint2;
		this.endPoint = endPoint;
		this.value = value;
		this.amount = amount;
		this.arrived = false;
	}

	public void Draw(SpriteBatch batch) {
		if (arrived == false) {
			// Values outside 1 to 5 that are neither treasure id are removed from
			// listOfMovingTreasure here; points items leave listOfPointsMove on arrival.
			if (value < 1 || value > 5) {
				if (value != GameScreen.MovingTreasure1 && value != GameScreen.MovingTreasure2) {
					GameScreen.listOfMovingTreasure.remove(this);
				}
			}
			if (pauseTicks < 1) {
				pauseTicks += 1;
			} else {
				pauseTicks = 0;
				arrived = true;
			}
		} else {
			// Progress only advances while GameScreen.isUpdate is true; 50 updates take it from 0
			// to 1.
			if (progress < 1) {
				if (GameScreen.isUpdate)
					progress += 0.02f;
				// temp is the current point on the curve
				Vect2 temp = bezierPoint(progress, startPoint, controlPoint1,
						controlPoint2, endPoint);

				if ((value >= 10) && value != GameScreen.MovingTreasure1 && value != GameScreen.MovingTreasure2) {
					Assets.font1.getData().setScale(0.3f);
					// Rounds down to tens: a value of 37 shows 30, the same amount added to
					// levelScore on arrival.
					Assets.font1.draw(batch, "" + (value / 10) * 10, temp.x, temp.y);
					Assets.font1.getData().setScale(1f);

				}
			} else {
				// gems and treasures wait at the end point before being counted
				if (progress < 30) {
					// Gems and treasures return early here; from about 1 in steps of 2, 15 updated
					// calls pass 30.
					if (value < 10 || value == GameScreen.MovingTreasure1 || value == GameScreen.MovingTreasure2) {
						if (GameScreen.isUpdate)
							progress += 2;// increment to 2
						return;
					}
				}
				if (GameScreen.isUpdate) {
					if (value >= 1 && value <= 5) {
						GameScreen.levelFruite[GameScreen
								.getindexofgemforlevelfruite(value)] += amount;
						// The tick and count sound fire once per gem kind, the first time its
						// collected total reaches noOfFruite.
						if (GameScreen.levelFruite[GameScreen
								.getindexofgemforlevelfruite(value)] >= GameScreen.noOfFruite[GameScreen
								.getindexofgemforlevelfruite(value)]
								&& !GameScreen.tickSprite[GameScreen
										.getindexofgemforlevelfruite(value)]) {
							if (!GameScreen.tickSprite[GameScreen
									.getindexofgemforlevelfruite(value)]) {
								GameScreen.tickSprite[GameScreen
										.getindexofgemforlevelfruite(value)] = true;
								if (!Menu_Screen.SoundOff) {
									Assets.count.stop();
									Assets.count.play();
								}
							}
						}
						// Each gem adds stepSize points, and the bar is given how many steps
						// levelScore now spans.
						GameScreen.levelScore += GameScreen.stepSize * amount;
						Bullet.InterSectWithBar(GameScreen.levelScore
								/ GameScreen.stepSize);
						GameScreen.listOfMovingTreasure.remove(this);
					} else if (value == GameScreen.MovingTreasure1) {
						GameScreen.levelTreasure1 += 1;
						if (!Menu_Screen.SoundOff) {
							Assets.count.stop();
							Assets.count.play();
						}
						GameScreen.listOfMovingTreasure.remove(this);
						GameScreen.treasureAvailable = false;
					} else if (value == GameScreen.MovingTreasure2) {
						GameScreen.levelTreasure2 += 1;
						if (!Menu_Screen.SoundOff) {
							Assets.count.stop();
							Assets.count.play();
						}
						GameScreen.listOfMovingTreasure.remove(this);
						GameScreen.treasureAvailable = false;
					} else {
						GameScreen.levelScore += (value / 10) * 10;
						GameScreen.listOfPointsMove.remove(this);
					}
				}
			}

		}

	}

	/**
	 * Cubic Bezier in polynomial form: t = 0 returns p1, and at t = 1 the three coefficients sum
	 * to p4 minus p1, so it returns p4.
	 */
	public final Vect2 bezierPoint(float t, Vect2 p1, Vect2 p2, Vect2 p3, Vect2 p4) {
		float dx1 = (p2.x - p1.x) * 3;
		float dx2 = (p3.x - p2.x) * 3 - dx1;
		float dx3 = p4.x - p1.x - dx1 - dx2;
		float dy1 = (p2.y - p1.y) * 3;
		float dy2 = (p3.y - p2.y) * 3 - dy1;
		float dy3 = p4.y - p1.y - dy1 - dy2;
		return new Vect2(((dx3 * (t * t * t)) + (dx2 * (t * t)) + (dx1 * t) + p1.x),
				((dy3 * (t * t * t)) + (dy2 * (t * t)) + (dy1 * t) + p1.y));
	}
}
