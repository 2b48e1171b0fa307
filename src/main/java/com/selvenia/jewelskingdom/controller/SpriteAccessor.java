/*
 * Adapts libGDX sprites to the Universal Tween Engine. getValues reads the attribute picked by the
 * type code into the engine's buffer and returns how many values it wrote, and setValues writes
 * interpolated values back. Each call also records the sprite and the first two values, which getX
 * and getY later refresh from that sprite.
 */
package com.selvenia.jewelskingdom.controller;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;

public class SpriteAccessor implements TweenAccessor<com.badlogic.gdx.graphics.g2d.Sprite> {

	/**
	 * Type codes run from 1 to 6; getValues returns -1 for any other code, and both setValues
	 * methods ignore it.
	 */
	public static final int POS_XY = 1;
	public static final int CPOS_XY = POS_XY + 1;
	public static final int SCALE_XY = CPOS_XY + 1;
	public static final int ROTATION = SCALE_XY + 1;
	public static final int OPACITY = ROTATION + 1;
	public static final int TINT = OPACITY + 1;

	public float scaleX;
	public float scaleY;
	public Color color = new Color();
	public float[] tweenValues = new float[2];
	/**
	 * getX and getY read this sprite, so an earlier getValues or setValues call must have set it.
	 */
	public com.badlogic.gdx.graphics.g2d.Sprite target;

	public Color getColor() {
		return this.color;
	}

	public float getScaleX() {
		return this.scaleX;
	}

	public float getScaleY() {
		return this.scaleY;
	}

	public float getX() {
		return tweenValues[0] = target.getX();
	}

	public float getY() {
		return tweenValues[1] = target.getY();
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	@Override
	public int getValues(com.badlogic.gdx.graphics.g2d.Sprite target, int tweenType, float[] returnValues) {
		this.target = target;
		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case CPOS_XY:
			// A 60-wide sprite at x 100 reports a centre of 130, and setValues subtracts the half
			// width again to place it back at 100.
			returnValues[0] = target.getX() + target.getWidth() / 2;
			returnValues[1] = target.getY() + target.getHeight() / 2;
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		case OPACITY:
			// Opacity is the single alpha value, and the count tells the engine how many entries
			// to interpolate.
			returnValues[0] = target.getColor().a;
			return 1;
		case TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			return 3;
		default:
			return -1;
		}
	}

	@Override
	public void setValues(com.badlogic.gdx.graphics.g2d.Sprite target, int tweenType, float[] newValues) {
		// These are copied before the switch for every type, so newValues must hold at least two
		// entries even for one-value types.
		tweenValues[0] = newValues[0];
		tweenValues[1] = newValues[1];
		this.target = target;
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case CPOS_XY:
			target.setPosition(newValues[0] - target.getWidth() / 2,
					newValues[1] - target.getHeight() / 2);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case OPACITY:
			Color c = target.getColor();
			// Only alpha changes; red, green and blue are read from the sprite and written back
			// unchanged.
			c.set(c.r, c.g, c.b, newValues[0]);
			target.setColor(c);
			break;
		case TINT:
			Color c2 = target.getColor();
			c2.set(newValues[0], newValues[1], newValues[2], c2.a);
			target.setColor(c2);
			break;
		default:
			break;
		}
	}

	// use for Tween final value
	public void setValues(com.badlogic.gdx.graphics.g2d.Sprite target, int tweenType, float valueX,
			float valueY) {
		tweenValues[0] = valueX;
		tweenValues[1] = valueY;
		this.target = target;
		switch (tweenType) {
		case POS_XY:
			target.setPosition(valueX, valueY);
			break;
		case CPOS_XY:
			target.setPosition(valueX - target.getWidth() / 2, valueY
					- target.getHeight() / 2);
			break;
		case SCALE_XY:
			target.setScale(valueX, valueY);
			// Unlike the array overload, this one also keeps scale and colour results in scaleX,
			// scaleY and color for the getters.
			setScaleX(valueX);
			setScaleY(valueY);
			break;
		case ROTATION:
			target.setRotation(valueX);
			break;
		case OPACITY:
			Color c = target.getColor();
			c.set(c.r, c.g, c.b, valueX);
			target.setColor(c);
			this.color.set(target.getColor());
			break;
		case TINT:
			Color c2 = target.getColor();
			c2.set(valueX, valueY, valueY, c2.a);
			target.setColor(c2);
			this.color.set(target.getColor());
			break;

		default:
			break;
		}
	}

}
