/*
 * Lets the tween engine animate a Particle's position. getValues copies x, y or both into the
 * array and returns how many it wrote, and setValues writes them back in the same order. An
 * unknown tween type returns -1 from getValues and is ignored by setValues.
 */
package com.selvenia.jewelskingdom.screen;

import aurelienribon.tweenengine.TweenAccessor;

public class ParticleAccessor implements TweenAccessor<Particle> {
	public static final int POSITION_X = 1, POSITION_Y = 2, POSITION_XY = 3;

	@Override
	public int getValues(Particle target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POSITION_X:
			returnValues[0] = target.getX();

			return 1;
		case POSITION_Y:
			returnValues[0] = target.getY();

			return 1;
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();

			return 2;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(Particle target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION_X:

			target.setX(newValues[0]);
			break;
		case POSITION_Y:
			target.setY(newValues[0]);
			break;
		case POSITION_XY:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			break;
		}
	}

}
