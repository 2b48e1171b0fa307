/*
 * Cuts Assets.levelSprite into three 60x42 frames side by side along its top row and sets them on
 * the inherited animation at 0.5 per frame. It takes width and height from the first frame.
 * ReInitializeFrames rereads the texture, so a replaced texture takes effect.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelSprite extends Sprite {

    public LevelSprite(){
	super();
	initFrames();
    }

    public void ReInitializeFrames(){
	initFrames();
    }

    public final void initFrames(){
	Texture spriteSheet = Assets.levelSprite;
	TextureRegion[]frames = new TextureRegion[3];
	for(int i=0;i<frames.length;i++){
	    // Frame i starts at x = i*60, that is 0, 60 and 120.
	    frames[i] = new TextureRegion(spriteSheet,i*60,0,60,42);
	}
	getAnimation().setFrames(frames, 0.5f);
	this.width = frames[0].getRegionWidth(); 
	this.height = frames[0].getRegionHeight();
    }
}
