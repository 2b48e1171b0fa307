/*
 * Minimal libGDX application: create loads a batch and one texture, render clears to red and draws
 * the texture at the origin each frame, and dispose frees both.
 */
package com.selvenia.jewelskingdom;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyGDXGame extends ApplicationAdapter {
	public SpriteBatch batch;
	public Texture texture;

	@Override
	public void create () {
		batch = new SpriteBatch();
		texture=new Texture("badlogic.jpg");
	}

	@Override
	public void dispose () {
		batch.dispose();
		texture.dispose();
	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(texture,0,0);
		batch.end();
	}


}
