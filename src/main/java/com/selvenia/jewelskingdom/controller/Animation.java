/*
 * Steps through an array of texture regions by elapsed time. setFrames installs a sequence and
 * restarts it, update adds each frame's delta and advances one frame per whole frame duration, and
 * getFrame reads the frame to draw. After the last frame the index wraps to the first, and
 * completed stays true from then on because only setFrames clears it.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Plays a Sprite's frames, each for the frame duration, starting over after the last one.
 */
public class Animation {
	public TextureRegion[] frames;
	public float frameDuration;
	public float time;
	public int currentFrame;
	public boolean completed;

	// Starts the new frames from the first, not completed.
	public void setFrames(TextureRegion[] frames, float frameDuration) {
		this.frames = frames;
		this.frameDuration = frameDuration;
		time = 0;
		currentFrame = 0;
		completed = false;
	}

	public void update(float delta) {
		time += delta;
		// The loop lets one long delta skip several frames and keeps the remainder: with
		// frameDuration 0.1 and time 0, a delta of 0.25 moves two frames ahead and leaves time at
		// 0.05.
		while (time >= frameDuration) {
			time -= frameDuration;
			currentFrame++;
			// Wrapping here keeps currentFrame inside a non-empty array; with 4 frames, index 3
			// plus one becomes 0 and marks the animation completed.
			if (currentFrame == frames.length) {
				currentFrame = 0;
				completed = true;
			}
		}
	}

	public TextureRegion getFrame() {
		return frames[currentFrame];
	}

	public TextureRegion getFrame(int index) {
		return frames[index];
	}

	public int currentFrame() {
		return currentFrame;
	}

	// True once the last frame has played.
	public boolean AllFramesCompleted() {
		return completed;
	}
}
