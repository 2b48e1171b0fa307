/*
 * Shows a clock sprite in the middle of the screen; once the static StartMove flag is set, it
 * glides toward the top while shrinking. When the mover reports it has reached the target, the
 * particle burst starts and a timer runs. Two seconds later the static StopDraw flag stops all
 * drawing and GameScreen.goalAlertTime is set to 0. render drives everything each frame: it calls
 * updateSprite, which runs updateState, advances the mover and places the sprite. Both flags are
 * static, so all instances share them, and the constructor resets them.
 */
package com.selvenia.jewelskingdom.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.selvenia.jewelskingdom.screen.GameScreen;

public class AlertTimeMode {
	public com.badlogic.gdx.graphics.g2d.Sprite clockSprite;
	public Vector2 position;
	public MoveToPosition mover;
	public boolean timerRunning;
	public float scale,elapsed;
	public static boolean StartMove,StopDraw;
	public ParticleEffect particles;
	public AlertTimeMode() {
		super();
		Assets.gameatlas.findRegion("time", 1);
		clockSprite = new com.badlogic.gdx.graphics.g2d.Sprite(Assets.clock);
		position = new Vector2(240.0f,400.0f-clockSprite.getHeight()/2);
		mover = new MoveToPosition();
		StopDraw=false;
		StartMove=false;
		timerRunning=false;
		scale=1.0f;
		GameScreen.goalAlertTime=0.0f;	
		elapsed=0.0f;
		particles = new ParticleEffect();
		particles.load(Gdx.files.internal("data/particles/circle3"), Gdx.files.internal("data/particles"));
		
	}
	public final void updateSprite() {
		updateState();
		mover.update();
		// Centres the sprite on the base position plus the mover's X/Y by subtracting half the
		// region size.
		clockSprite.setPosition(position.x + mover.X - clockSprite.getRegionWidth()/2,position.y + mover.Y - clockSprite.getRegionHeight()/2);
	}
	public final void updateState() {
		// Update Movement	
		if(StartMove){
			// Clearing the flag at once means Move2Position is called once for each time StartMove
			// is set.
			StartMove=false;
			mover.Move2Position(240.0f, 400.0f-clockSprite.getHeight()/2,
			215.0f,785.0f,200);		
		}
		
		if(mover.isReached()){
			particles.setPosition(244.0f, 778.0f);
			particles.start();
			particles.setDuration(100);
			timerRunning = true;			
		}
		
		if(timerRunning){
			elapsed+=Gdx.graphics.getDeltaTime();
			// Frame time adds up while the timer runs; past 2.0 seconds drawing stops and
			// GameScreen.goalAlertTime returns to 0.
			if(elapsed>2.0f){
				timerRunning=false;
				StopDraw=true;
				GameScreen.goalAlertTime=0.0f;
			}
		}
		
			
		if(mover.isMoving()){
			// Scale drops 0.02 per frame while moving, so after 25 frames it is 0.5; nothing here
			// bounds it from below.
			scale-=0.02f;
			clockSprite.setScale(scale);
		}
	}
	public void render(SpriteBatch spriteBatch) {
		if(!StopDraw){
			updateSprite();
			clockSprite.draw(spriteBatch);
			particles.draw(spriteBatch, Gdx.graphics.getDeltaTime());		
		}
	}
}
