/*
 * Cuts Assets.girlFailTexture into four frames and plays them as this sprite's animation;
 * ReInitializeFrames repeats the same cut, so the frames follow whatever texture Assets holds at
 * that moment.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.Sprite;

/**
 * Animated level-fail girl built from one horizontal strip in Assets.girlFailTexture.
 */
public class LevelFailSprite extends Sprite {
	
	public LevelFailSprite() {
	   loadFrames();

	}
	
	public void ReInitializeFrames()
	{
	  loadFrames();
	}
	
	public final void loadFrames() {
		
		Texture girlFailTexture = Assets.girlFailTexture; 
		TextureRegion[]  frames = new TextureRegion[4];
		for (int i = 0; i < frames.length; i++) {
			// Frame i starts at x = i * 401, so four 401 by 286 frames need a strip at least 1604
			// pixels wide.
			frames[i] = new TextureRegion(girlFailTexture, i * 401, 0, 401, 286);
			}
			// At 1/6 s per frame the four frames cycle in about 0.67 s.
			getAnimation().setFrames(frames, 1 / 6f);
			width = frames[0].getRegionWidth();
			height = frames[0].getRegionHeight();
		
		
		
		
		
		
	
	}
	
	

}
