/*
 * Moves the point X,Y through a start-to-target distance in equal per-call steps. Move2Position
 * arms both axes and sets the step count, and each update advances both axes. isReached reports
 * arrival once both axes finish.
 */
package com.selvenia.jewelskingdom.controller;

public class MoveToPosition {

	public float startX;
	public float startY;
	public float targetX;
	public float targetY;
	public float X;
	public float Y;
	public int speed;
	public int totalSteps;
	public int stepScale = 10000;
	public int stepCountX;
	public int stepCountY;
	public boolean movingX;
	public boolean movingY;
	public boolean reachedX;
	public boolean reachedY;

	public MoveToPosition() {
		totalSteps = stepScale / 10;
	}

	public void Move2Position(float FromX, float FromY, float ToX, float ToY,
			int Speed) {
		startX = FromX;
		startY = FromY;
		targetX = ToX;
		targetY = ToY;
		speed = Speed;
		movingX = true;
		movingY = true;
		reachedX = false;
		reachedY = false;
		stepCountX = 0;
		stepCountY = 0;
		// Integer division: speed 100 gives 100 steps of 1% each, while speed 3 gives 3333 steps
		// covering 99.99% of the distance; speed 0 would throw.
		totalSteps = stepScale / speed;
	}

	public final void moveX() {
		if (movingX) {
			X -= ((startX - targetX) / stepScale) * speed;
			stepCountX++;
			reachedX = false;
		}
		if (stepCountX >= totalSteps) {
			movingX = false;
			stepCountX = 0;
			reachedX = true;
		}
	}

	public final void moveY() {
		if (movingY) {
			Y -= ((startY - targetY) / stepScale) * speed;
			stepCountY++;
			reachedY = false;
		}
		if (stepCountY >= totalSteps) {
			movingY = false;
			stepCountY = 0;
			reachedY = true;
		}
	}

	public boolean isMoving() {
		if (movingX && movingY)
			return true;
		else
			return false;
	}

	/**
	 * A true result clears both flags, so each arrival is reported once.
	 */
	public boolean isReached() {
		if (reachedX && reachedY) {
			reachedX = false;
			reachedY = false;
			return true;
		} else
			return false;
	}

	public void update() {
		moveX();
		moveY();
	}

	public void update(int Speed) {
		speed = Speed;
		totalSteps = stepScale / speed;
		moveX();
		moveY();
	}

}
