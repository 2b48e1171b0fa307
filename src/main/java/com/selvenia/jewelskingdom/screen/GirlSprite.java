/*
 * Cuts Assets.girlTexture into eight frames and plays them as this sprite's animation;
 * ReInitializeFrames repeats the same cut, so the frames follow whatever texture Assets holds at
 * that moment.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.Sprite;

/**
 * Animated girl built from one horizontal strip in Assets.girlTexture.
 */
public class GirlSprite extends Sprite {
	
	public GirlSprite() {
	   loadFrames();

	}
	
	public void ReInitializeFrames()
	{
	  loadFrames();
	}
	
	
	
	public final void loadFrames() {
		
				Texture girlTexture = Assets.girlTexture; 
				TextureRegion[] frames = new TextureRegion[8];
				for (int i = 0; i < frames.length; i++) {
				// Frame i starts at x = i * 391, so eight 391 by 349 frames need a strip at least
				// 3128 pixels wide.
				frames[i] = new TextureRegion(girlTexture, i * 391, 0, 391, 349);
				}
				// At 1/6 s per frame the eight frames cycle in about 1.33 s.
				getAnimation().setFrames(frames, 1 / 6f);
				width = frames[0].getRegionWidth();
				height = frames[0].getRegionHeight();
		
		
		
		
		
		
	
	}
	
	

}
