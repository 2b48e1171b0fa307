/*
 * Keeps the data for a tween sequence. Points are added as x,y pairs into two parallel lists that
 * are read back by index. Sprites built from textures or regions are stored under a name in
 * insertion order, and the names are also kept in a list so getIndex can give a position. Clear
 * empties all four collections, and the two flags are only stored and read.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TweenAnimation {
	public ArrayList<Float> pointXs = new ArrayList<Float>();
	public ArrayList<Float> pointYs = new ArrayList<Float>();
	public LinkedHashMap<String, com.badlogic.gdx.graphics.g2d.Sprite> sprites = new LinkedHashMap<String, com.badlogic.gdx.graphics.g2d.Sprite>();
	public ArrayList<String> spriteNames = new ArrayList<String>();

	public boolean initialized;
	public boolean zoomOutInitialized;

	public TweenAnimation() {
		setInitialized(true);

	}

	public void AddPoints(float x, float y) {
		pointXs.add(x);
		pointYs.add(y);
	}

	public void Clear() {
		pointXs.clear();
		pointYs.clear();
		sprites.clear();
		spriteNames.clear();
	}

	public void addSprite(Texture image, String name) {
		com.badlogic.gdx.graphics.g2d.Sprite sprite = new com.badlogic.gdx.graphics.g2d.Sprite(image);
		// Reusing a name replaces the map entry but appends the name again, so getIndex finds the
		// first occurrence.
		sprites.put(name, sprite);
		spriteNames.add(name);
	}

	public void addSprite(TextureRegion image, String name) {
		com.badlogic.gdx.graphics.g2d.Sprite sprite = new com.badlogic.gdx.graphics.g2d.Sprite(image);
		sprites.put(name, sprite);
		spriteNames.add(name);
	}

	/**
	 * Returns 0 for an unknown name as well as for the first one; String.valueOf turns null into
	 * the text "null", so null names compare without throwing.
	 */
	public int getIndex(String name) {
		for (int i = 0; i < spriteNames.size(); i++) {
			if (String.valueOf(spriteNames.get(i)).equals(String.valueOf(name))) {
				return i;
			}
		}
		return 0;
	}

	public com.badlogic.gdx.graphics.g2d.Sprite getSprite(String name) {
		// An unknown name throws NullPointerException carrying the name, rather than returning
		// null.
		if (sprites.get(name) == null) {
			throw new NullPointerException(" Not Found String " + name);
		} else
			return sprites.get(name);
	}

	public float getX(int index) {
		return pointXs.get(index);
	}

	public float getY(int index) {
		return pointYs.get(index);
	}

	public boolean isInitialized() {
		return initialized;
	}

	public boolean isZoomOutInitialized() {
		return zoomOutInitialized;
	}

	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	public void setZoomOutInitialized(boolean zoomOutInitialized) {
		this.zoomOutInitialized = zoomOutInitialized;
	}

}
