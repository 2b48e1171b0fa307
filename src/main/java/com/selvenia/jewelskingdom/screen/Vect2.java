/*
 * A mutable 2D float point with in-place normalizing and differencing.
 */
package com.selvenia.jewelskingdom.screen;

public class Vect2 {
public float x, y;
	
	public Vect2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Exact float equality, so cur must land precisely on dest.
	 */
	public static boolean isTargetReached(Vect2 cur, Vect2 dest) {
		return (cur.x == dest.x && cur.y == dest.y);
	}
	public void Normalize() {
		// A zero vector gives 0/0, so both components become NaN.
		float length = (float) Math.sqrt(x * x + y * y);
		x = x / length;
		y = y / length;
	}
	public void ReturnDiff(Vect2 point1, Vect2 point2) {
		x = point2.x - point1.x;
		y = point2.y - point1.y;
	}
}
