/*
 * Shows a loading screen while the AssetManager loads the game's assets, then switches to the
 * menu. The constructor loads the loader's own textures directly and hands the manager to Assets.
 * Each render draws the background, the loading image and a row of gems that fills with progress,
 * then advances loading. When loading finishes, Assets.getAll runs, Menu_Screen becomes the screen
 * and this screen's textures are disposed.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;

public class LoadScreen implements Screen {
	public Texture currentTexture;
	public Texture[] gemTextures;
	public TextureRegion backgroundRegion;
	public TextureRegion overlayRegion;
	public TextureRegion sparkleRegion;
	public AssetManager assetManager;
	public MyGame game;
	public OrthographicCamera camera;
	public float progressX;
	public float progressY;

	public LoadScreen(MyGame game) {
		this.game = game;
		loadGemTextures();
		assetManager = new AssetManager();
		new Assets(assetManager);
		// currentTexture is reused for each load, and earlier textures stay reachable through
		// their regions. loading.png is the one left in it; it is drawn centred and measured by
		// layoutProgress.
		currentTexture = new Texture("data/Loader/transparent_3.png");
		currentTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		overlayRegion = new TextureRegion(currentTexture);
		currentTexture = new Texture("data/Loader/loadingPage.jpg");
		currentTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		backgroundRegion = new TextureRegion(currentTexture);
		currentTexture = new Texture("data/Loader/chamak_1.png");
		currentTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		sparkleRegion = new TextureRegion(currentTexture);
		currentTexture = new Texture("data/Loader/loading.png");
		currentTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Assets.loadAll();

		camera = new OrthographicCamera();
		// A fixed 480x800 view, so all drawing below uses these coordinates.
		camera.setToOrtho(false, 480, 800);
		// Needs currentTexture to already hold loading.png.
		layoutProgress();
	}

	public final void layoutProgress() {
		progressX = 104;
		// Places the row 50 below the bottom of the loading image, which is centred at y 200;
		// height / 2 is integer division.
		progressY = 200 - currentTexture.getHeight() / 2 - 50;
	}

	public final void loadGemTextures() {
		gemTextures = new Texture[10];
		for (int i = 0; i < gemTextures.length; i++) {
			gemTextures[i] = new Texture("data/Loader/gems_" + i + ".png");
			gemTextures[i].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}

	@Override
	public void dispose() {
		currentTexture.dispose();
		backgroundRegion.getTexture().dispose();
		overlayRegion.getTexture().dispose();
		sparkleRegion.getTexture().dispose();
		for (int i = 0; i < gemTextures.length; i++) {
			gemTextures[i].dispose();
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		game.batch.draw(backgroundRegion, 0, 0, 480, 800);
		game.batch.draw(overlayRegion, 0, 0, 480, 800);
		game.batch.draw(currentTexture, 240 - currentTexture.getWidth() / 2, 200
				- currentTexture.getHeight() / 2);
		drawProgress(game.batch, assetManager);
		game.batch.end();
		// Returns true only when loading is done. dispose comes after setScreen.
		if (assetManager.update()) {
			Assets.getAll();
			game.setScreen(new Menu_Screen(game));
			dispose();
		}
	}

	public final void drawProgress(SpriteBatch batch,AssetManager assetManager) {
		for (int i = 0; i < gemTextures.length; i++) {
			// Gem i appears once progress reaches i*10 percent. At 0.35, gems 0 to 3 show, and gem
			// 0 shows from the start.
			if ((i * 10) <= assetManager.getProgress() * 100) {
				// Each 40x40 sparkle is offset by -10 to sit behind its 24x24 gem; gems are spaced
				// 25 apart.
				batch.draw(sparkleRegion, progressX + i * 25 - 10, progressY - 10, 40, 40);
				batch.draw(gemTextures[i], progressX + i * 25, progressY, 24, 24);
			}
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
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
