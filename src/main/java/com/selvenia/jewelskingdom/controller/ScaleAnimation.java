/*
 * Pulses two scale factors between 1 and a minimum. Each step shrinks a factor by its step until
 * it falls below the minimum, grows it until it passes 1, then starts shrinking again. update runs
 * the steps only when enabled, while update(boolean) goes by its argument instead. Only the X axis
 * raises oneCycleCompleted when a pulse ends.
 */
package com.selvenia.jewelskingdom.controller;

public class ScaleAnimation {

	public float scaleX = 1f;
	public float scaleY = 1f;
	public float stepX;
	public float stepY;
	public float minX;
	public float minY;
	public boolean scalingX;
	public boolean scalingY;
	public boolean updateEnabled;
	public boolean oneCycleCompleted;
	public boolean twoCycleCompleted;

	public ScaleAnimation(float StepX, float StepY, float MinX, float MinY) {
		Initilize();

		stepX = StepX;
		stepY = StepY;
		minX = MinX;
		minY = MinY;
		setUpdate(true);
	}

	public void Initilize() {
		scalingX = true;
		scalingY = true;
		setScaleX(1f);
		setScaleY(1f);

	}

	/**
	 * With step 0.25 and minimum 0.6, scaleX goes 0.75, 0.75, 1.0, 1.25 over four calls. The
	 * second call dips to 0.5, turns and grows in the same call. The fourth overshoots 1 and
	 * raises oneCycleCompleted, which the next shrink clears.
	 */
	public final void animateX() {
		if (scalingX) {
			scaleX -= stepX;
			setOneCycleCompleted(false);
			setTwoCycleCompleted(false);
		}
		if (scaleX < minX && scalingX) {
			scalingX = false;

		}
		if (!scalingX && scaleX <= 1f) {
			scaleX += stepX;

		}
		if (!scalingX && scaleX > 1f) {
			scalingX = true;
			setOneCycleCompleted(true);
		}
	}

	public final void animateY() {
		if (scalingY)
			scaleY -= stepY;
		if (scaleY < minY && scalingY) {
			scalingY = false;

		}
		if (!scalingY && scaleY <= 1f) {
			scaleY += stepY;

		}
		if (!scalingY && scaleY > 1f) {
			scalingY = true;

		}
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public boolean isOneCycleCompleted() {
		return oneCycleCompleted;
	}

	public boolean isTwoCycleComplated() {
		return twoCycleCompleted;
	}

	public boolean isUpdate() {
		return updateEnabled;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public void setUpdate(boolean update) {
		updateEnabled = update;
	}

	public void update() {
		if (updateEnabled) {
			animateX();
			animateY();
		}
	}

	public void update(boolean update) {

		if (update) {
			animateX();
			animateY();
		}
	}

	public final void setTwoCycleCompleted(boolean twoCycleCompleted) {
		this.twoCycleCompleted = twoCycleCompleted;
	}

	public final void setOneCycleCompleted(boolean oneCycleCompleted) {
		this.oneCycleCompleted = oneCycleCompleted;
	}

}
