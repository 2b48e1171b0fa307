package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Wraps an Animation and keeps the first frame's size as the sprite size.
 */
public class Sprite {

	public Animation animation;
	public float width;
	public float height;
	public TextureRegion currentRegion;

	public Sprite() {

		setAnimation(new Animation());
	}

	public Animation getAnimation() {
		return this.animation;
	}

	public float getFrameHeight() {
		return this.height;
	}

	public float getFrameWidth() {
		return this.width;
	}

	public void render(SpriteBatch spriteBatch, float x, float y) {

		spriteBatch.draw(getAnimation().getFrame(), x, y);

	}

	// use for animation
	public void setAnimation(TextureRegion[] image, float duration) {
		animation.setFrames(image, duration);
		// Size comes from the first frame only. An empty array throws
		// ArrayIndexOutOfBoundsException.
		this.width = image[0].getRegionWidth();
		this.height = image[0].getRegionHeight();

	}

	public void update(float delta) {
		getAnimation().update(delta);
	}

	// use for animation
	public void render(SpriteBatch spriteBatch, float x, float y,
			float rotation, int frameIndex) {
		currentRegion = getAnimation().getFrame();
		// When the animation is on frame frameIndex, frame frameIndex is fetched by index.
		if (getAnimation().currentFrame() == frameIndex) {
			currentRegion = getAnimation().getFrame(frameIndex);
		}
		// The region centre is the rotation origin, found by integer halving, so frameIndex 57-pixel-wide
		// region pivots at 28.
		float originX = currentRegion.getRegionWidth() / 2;
		float originY = currentRegion.getRegionHeight() / 2;
		spriteBatch.draw(currentRegion, x, y, originX, originY,
				currentRegion.getRegionWidth(),
				currentRegion.getRegionHeight(), 1, 1, rotation);

	}

	public void setAnimation(Animation animation) {
		this.animation = animation;
	}
}
