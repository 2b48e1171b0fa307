/*
 * Splash screen that draws one full-screen image on a 480 by 800 camera and then switches to
 * LoadScreen after a frame-counted sequence. Each render advances counters in order: slide, then
 * bounce, then hold, then a final wait. Timing therefore depends on the number of frames, not on
 * elapsed time.
 */
package com.selvenia.jewelskingdom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.selvenia.jewelskingdom.screen.LoadScreen;

public class Splash implements Screen{

	public MyGame game;
	public Sprite logoSprite;
	public OrthographicCamera camera;
	public int frameIndex=1,frameTick=0;
	public Texture splashImage;
	
	public int slideOffset, bounceTimer, bouncePhase, holdTimer;
	
	public boolean bouncing, holding, finished;
	
	public int finishedTimer=0;
	
	public Splash(MyGame game){
		this.game = game;
		
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		
		splashImage = new Texture(Gdx.files.internal("data/splashgamesei.jpg"));
		
		slideOffset = 0;
		bounceTimer = 0;
		bouncePhase = 0;
		holdTimer = 0;
		
		bouncing = false;
		holding = false;
		finished = false;
		
		logoSprite=new Sprite(splashImage);
		logoSprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		
	}
	
	@Override
	public void render(float delta) {
		 
		Gdx.gl.glClearColor(0, 0, 0, 0);
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		
		game.batch.begin();
		
		logoSprite.setSize(480,800);
		logoSprite.setPosition(0, 0);
		logoSprite.draw(game.batch);
		
		
		logoSprite.setOrigin(0, 0);
		
		// timed phases: slide, bounce up and down, hold, then switch screen
		if(slideOffset <= 530){
			slideOffset += 5;
			// Steps of 5 from 0 reach 535 on the 107th frame, which starts the bounce in that same
			// frame.
			if(slideOffset == 535){
				bouncing = true;
			}
		}
		
		
		
		if(bouncing){
			// Counts up for 20 frames, then back down for 20, then starts the hold.
			if(bouncePhase == 0){
				bounceTimer++;
				if(bounceTimer == 20){
					bouncePhase = 1;
				}
			}
			else if(bouncePhase == 1){
				bounceTimer--;
				if(bounceTimer == 0){
					bouncing = false;
					holding = true;
				}
			}
		}
		
		
		if(holding){
			holdTimer++;
			// After 51 hold frames the final wait begins.
			if(holdTimer > 50){
				holding = false;				
				finished=true;
			}
		}
		
		// Cycles frameIndex through 1 to 4, one step every 4 frames.
		frameTick++;
		if(frameTick%4==0)
			frameIndex++;
		if(frameIndex==5)
			frameIndex=1;
		
		game.batch.end();
		
		if(finished)
			finishedTimer++;
		
		// The 151st waiting frame switches screens; setScreen calls hide, which disposes the
		// splash texture after the batch has already ended.
		if(finishedTimer>150){
			game.setScreen(new LoadScreen(game));
		}
		
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		dispose();
		
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		
		
	}

	@Override
	public void dispose() {
		splashImage.dispose();
		
	}


}
