/*
 * Frame-delta timers: CountSec reports once when its time passes and then stops, WaitForSec
 * reports on every call after that, and iniTialized re-arms them.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.Gdx;

public class Time {
	public float countElapsed;
	public float waitElapsed;
	public boolean counting;
	public boolean needsReset;

	public Time() {
		counting = true;
		needsReset = true;
	}

	public boolean CountSec(int seconds) {
		if (counting) {
			countElapsed += Gdx.graphics.getDeltaTime();
			if (countElapsed > seconds) {
				countElapsed = 0;
				counting = false;
				needsReset = true;
				return true;
			}
		}
		return false;
	}

	public boolean WaitForSec(int seconds) {
		if (counting) {
			waitElapsed += Gdx.graphics.getDeltaTime();
			if (waitElapsed > seconds) {
				needsReset = true;
				return true;
			}
		}
		return false;
	}

	/**
	 * Acts only after a timer has fired or on a new object, so calling it every frame does not
	 * restart a running count.
	 */
	public void iniTialized() {
		if (needsReset) {
			needsReset = false;
			counting = true;
			waitElapsed = 0;
			countElapsed = 0;
		}
	}

}
