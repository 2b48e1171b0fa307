/*
 * Holds the screen position where one sparkle is drawn, in two public fields that the constructor
 * sets once.
 */
package com.selvenia.jewelskingdom.screen;

/**
 * Where a sparkle shows over a matched cell. The cell's column and row are passed too, but only
 * the position is read.
 */
public class ChamkShow {
	public float x, y;

	public ChamkShow(float x, float y, int col, int row) {
		this.x = x;
		this.y = y;
	}
}
