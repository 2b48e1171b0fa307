/*
 * A scene2d actor that plays an Animation. act adds delta to stateTime and picks that time's
 * keyframe, and draw renders it at the actor's position and native size. The constructor takes the
 * frame for time 0, so draw has a frame before the first act.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class LoadingBar extends Actor {

	    //Drawing Variables
	    public com.badlogic.gdx.graphics.g2d.Animation animation;
	    public TextureRegion currentFrame;
	    public float stateTime;
	    
	    public LoadingBar(com.badlogic.gdx.graphics.g2d.Animation animation){
	    	this.animation = animation;
	    	this.currentFrame = (TextureRegion) animation.getKeyFrame(0.0f);
	    }
	    
	    @Override
	    public void act(float delta) {
	       this.stateTime += delta;
	       // Whether frames loop or hold the last one follows the animation's play mode.
	       currentFrame = (TextureRegion) animation.getKeyFrame(stateTime);
	    }
	    
	    public void draw(SpriteBatch batch, float parentAlpha) {
	    	batch.draw(currentFrame, this.getX(), this.getY());
	    }
}
