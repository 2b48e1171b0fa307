/*
 * A mutable point; its getters and setters let a tweening accessor read and write x and y while
 * the arrow moves.
 */
package com.selvenia.jewelskingdom.screen;

/**
 * The arrow a dropped power sends back to its button. ParticleAccessor tweens its position.
 */
public class Particle {
	public float x, y;

	public Particle(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
