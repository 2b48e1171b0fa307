/*
 * Draws the home menu in a 480x800 camera space and switches between four modes: home, help,
 * settings and exit dialog. The mode is held in the helpOpen, settingOpen and exitscreen flags.
 * Each render draws the current mode, then handles a back press: it closes help first, then
 * settings, and otherwise opens the exit dialog. Touches go to an input adapter installed from
 * render, which scales screen pixels to 480x800 and tests button rectangles. Tapping play sets
 * startingGame, which runs the star effect and advances levelTimer; past 0.5 s a fade-out is
 * requested, and when none is running the screen switches to LevelScreen. show must run first,
 * since render ignores back presses until enableBackKey sets backKeyCatching.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.Fade;
import com.selvenia.jewelskingdom.controller.ScaleAnimation;

public class Menu_Screen implements Screen {
	MyGame game;
	/**
	 * Music true means the menu music plays on show. The click sound plays only while SoundOff is
	 * false.
	 */
	public static boolean exitscreen, Music = true, SoundOff;
	/**
	 * Set true in the constructor and false just before the switch to LevelScreen.
	 */
	public static boolean CurrentMenuScreen;
	OrthographicCamera camera;

	public static final float MAX_BLUR = 5f;

	/** Help Screen **/
	int scrollY, touchStartY, touchY;
	/**
	 * Help takes precedence over settings in render, in the back handling and in touchUp.
	 */
	boolean settingOpen, helpOpen;

	/** Back Button Bounds **/
	Rectangle MenuBackButton_Bounds;

	/**
	 * While true, render ignores back presses. It is cleared after 20 home-mode frames or by any
	 * touch release.
	 */
	public static boolean backAnimating;
	public int backAnimTick, backFrameCount;
	public static Music bgm;

	TextureRegion BackButton_Texture;
	ScaleAnimation BackButton_Animation;
	SettingPage settingPage;
	Dialogexit exitDialog;

	/**
	 * Centres the sprite on (x, y); a 100-wide sprite centred at x=240 starts at 190.
	 */
	public void center(Sprite spr, float x, float y) {
		spr.setPosition(x - spr.getWidth() / 2, y - spr.getHeight() / 2);
	}

	Fade fade;
	private ParticleEffect starEffect;
	private float levelTimer;
	private boolean startingGame;
	private ParticleEffectPool pool;
	/**
	 * Blink effects taken from pool; render frees each one back to the pool and drops it once it
	 * completes.
	 */
	private Array<PooledEffect> effects;

	public Menu_Screen(final MyGame game) {
		effects = new Array<PooledEffect>();
		this.game = game;
		bgm = Assets.menuMusic;

		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);
		/** Settingpage **/
		settingPage = new SettingPage();
		exitDialog = new Dialogexit();
		/** BackButton reading texture and setting animation **/
		BackButton_Texture = new TextureRegion(Assets.backButton);
		// The first two arguments are random values in [0.001, 0.003), so each menu instance gets
		// its own scaling rate.
		BackButton_Animation = new ScaleAnimation(
				(float) ((Math.random() * 2 + 1) / 1000),
				(float) ((Math.random() * 2 + 1) / 1000), 0.8f, 0.8f);
		/**
		 * Back Button Bounds
		 */
		MenuBackButton_Bounds = new Rectangle(480 - BackButton_Texture.getRegionWidth() - 10, 800 - BackButton_Texture.getRegionWidth() - 65,
				BackButton_Texture.getRegionWidth(),
				BackButton_Texture.getRegionHeight());

		CurrentMenuScreen = true;
		fade = new Fade(70f, "fadein");

		starEffect = new ParticleEffect();
		starEffect.load(Gdx.files.internal("data/particles/starcomplete"),
				Gdx.files.internal("data/particles"));
		starEffect.setPosition(240, 330);
		starEffect.start();
		ParticleEffect pe = new ParticleEffect();
		pe.load(Gdx.files.internal("data/particles/blink"),
				Gdx.files.internal("data/particles"));
		// Initial capacity 1, at most 100 free effects kept; one blink effect is taken at once and
		// placed at (240, 400).
		pool = new ParticleEffectPool(pe, 1, 100);
		PooledEffect effect = pool.obtain();
		effect.setPosition(240, 400);
		effects.add(effect);
		levelTimer = 0;
		startingGame = false;

	}


	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(.5f, .5f, .5f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		try {
			fade.Update(game.batch);
			starEffect.update(Gdx.graphics.getDeltaTime());
			BackButton_Animation.update();

			// Switches only after play was tapped, levelTimer passed 0.5 s and the fade reports no
			// fade-out in progress.
			if (!fade.FadeOutGoingOn()&&startingGame&& levelTimer > .5f) {
				CurrentMenuScreen = false;
				// The rest of this frame still runs after setScreen, including drawing and input
				// setup for this screen.
				game.setScreen(new LevelScreen(game));
				if (!SoundOff) {

					Assets.button_click.stop();
					Assets.button_click.play();
				}

			}

			camera.update();

			game.batch.setProjectionMatrix(camera.combined);

			game.batch.begin();
			// From 0.5 s on, the fade-out is requested again on every frame.
			if(levelTimer>.5f)
			fade.FadeOut(true);

			if (helpOpen) {
				drawHelp(game.batch);
				game.batch.draw(BackButton_Texture, 480 - BackButton_Texture.getRegionWidth() - 10,
						800 - BackButton_Texture.getRegionWidth() - 65,
						BackButton_Texture.getRegionWidth() / 2,
						BackButton_Texture.getRegionHeight() / 2,
						BackButton_Texture.getRegionWidth(),
						BackButton_Texture.getRegionHeight(),
						BackButton_Animation.getScaleX(),
						BackButton_Animation.getScaleY(), 0);
			} else {
				drawHome(game.batch);

				if (startingGame) {
					starEffect.start();
					starEffect.draw(game.batch);
					// Real frame time is added, so at 60 fps about 31 frames pass before the 0.5 s
					// threshold.
					levelTimer += Gdx.graphics.getDeltaTime();
				}
				// backAnimTick rises every 10 frames, so the lockout ends after 20 frames; it
				// counts only while help is not shown.
				if (backAnimating) {
					backFrameCount++;
					if (backFrameCount % 10 == 0) {
						backAnimTick++;

					}
					if (backAnimTick >= 2) {
						backAnimTick = 0;
						backFrameCount = 0;
						backAnimating = false;
					}
				}
			}

			// Walks backwards so that removeIndex does not shift entries not yet visited.
			for (int i = effects.size - 1; i >= 0; i--) {
				PooledEffect effect = effects.get(i);
				effect.draw(game.batch, delta);
				if (effect.isComplete()) {
					effect.free();
					effects.removeIndex(i);
				}
			}
			game.batch.end();
			// The back key, MyGame.BackButtonPressed and a back-button tap are handled alike. Both
			// flags are cleared first, so one press acts only once.
			if (backKeyCatching && !backAnimating) {
				// isKeyPressed reports a held key, so a back key that is still down acts again
				// once the 20-frame lockout ends.
				if (Gdx.input.isKeyPressed(Keys.BACK) || MyGame.BackButtonPressed
						|| backRequested) {
					MyGame.BackButtonPressed = false;
					backRequested = false;
					backAnimating = true;
					

					// An exit dialog that is already open stays open; a back press changes nothing
					// then.
					if (helpOpen) {
						helpOpen = false;
					} else if (settingOpen) {
						settingOpen = false;
					} else if (!helpOpen && !settingOpen && !exitscreen) {

						exitscreen = true;

					}
				}
			}

			
			// A new adapter replaces the input processor on every frame; its handlers read and
			// write this screen's fields directly.
			Gdx.input.setInputProcessor(new InputAdapter() {
				@Override
				public boolean keyDown(int keycode) {
					// BACKSPACE follows the same order as the back handling, without the
					// backAnimating lockout.
					if (keycode == Keys.BACKSPACE) {
						if (helpOpen) {
							helpOpen = false;
						} else if (settingOpen) {
							settingOpen = false;

						} else {

							exitscreen = true;
						}
					}
					return super.keyDown(keycode);
				}

				@Override
				public boolean touchDown(int x, int y, int pointer, int button) {
					if (helpOpen) {
						// Flips and scales to the 800-high camera space in integer math; on a
						// 1600-pixel screen, pixel 400 becomes 800 - 200 = 600.
						y = 800 - y * 800
								/ Gdx.graphics.getHeight();
						touchStartY = y;

					}
					return super.touchDown(x, y, pointer, button);
				}

				@Override
				public boolean touchDragged(int x, int y, int pointer) {
					if (helpOpen) {
						y = 800 - y * 800
								/ Gdx.graphics.getHeight();
						touchY = y;
						// Direction is measured against the touch-down point, not the last drag.
						// Dragging up adds 10 up to a maximum of 460, and dragging down removes 5
						// down to a minimum of -5.
						byte direction = (byte) (touchY - touchStartY > 0 ? 0
								: 1);
						switch (direction) {
						case 0:
							if (scrollY <= 450)
								scrollY += 10;
							break;
						case 1:
							if (scrollY >= 0)
								scrollY -= 5;
							break;
						}
					}

					return super.touchDragged(x, y, pointer);
				}

				@Override
				public boolean touchUp(int x, int y, int pointer, int button) {
					// Any release ends the back lockout and sets holdTimer to 50.
					backAnimating = false;
					holdTimer = 50;
					// For example, on a 1080-wide screen pixel 540 maps to x=240.
					x = x * 480 / Gdx.graphics.getWidth();
					y = 800 - y * 800 / Gdx.graphics.getHeight();

					// Only records the request; the next render acts on it, provided back catching
					// is on and no lockout is running.
					if (MenuBackButton_Bounds.contains(x, y))
						backRequested = true;

					if (helpOpen) {
						
					}

					else if (settingOpen)
						settingPage.settingtouch(x, y);

					else if (exitscreen) {

						exitDialog.onTouchEvent(x, y);

					}

					else if (!helpOpen && !settingOpen && !exitscreen) {

						// The hit box is 200x200 with its left edge where the play region is
						// drawn, whatever the region's size; the tap also shows an interstitial
						// ad.
						if (new Rectangle(240 - Assets.playRegion.getRegionWidth() / 2, 330, 200, 200).contains(x, y)) {
							startingGame = true;

							if (!SoundOff) {

								Assets.button_click.stop();
								Assets.button_click.play();
							}
							game.adService.showInterstitial();
						
						}
						

						else if (new Rectangle(124,60,80,80).contains(x,y))
						{

							if (!SoundOff) {

								Assets.button_click.stop();
								Assets.button_click.play();
							}
							game.adService.share();
						}
						else if (new Rectangle(214,60,80,80).contains(x,y))
						{
							settingOpen = true;

							if (!SoundOff) {

								Assets.button_click.stop();
								Assets.button_click.play();
							}
						
						
						}
						else if (new Rectangle(304,60,80,80).contains(x,y))
						{
							helpOpen=true;
							if (!SoundOff) {

								Assets.button_click.stop();
								Assets.button_click.play();
							}
						}
					}

					return super.touchUp(x, y, pointer, button);
				}
			});
			
		}

		catch (Exception e) {

		}

	}

	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Back-key catching is enabled first; the menu music loops only while Music is true.
	 */
	@Override
	public void show() {
		enableBackKey(true);
		if (Music) {
			bgm.setLooping(true);
			bgm.play();
		}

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

	@Override
	public void dispose() {

	}

	/**
	 * Every element except the two backgrounds is offset by scrollY, so dragging moves the text
	 * and icons. The font scale is left at 1 afterwards.
	 */
	private final void drawHelp(SpriteBatch batch) {

		batch.draw(Assets.aboutbg, 0, 0);
		batch.draw(Assets.transparent,-57,0,594,864);
		Assets.font1.getData().setScale(.50f);
		Assets.font1.draw(batch,"Help", 180,
				scrollY + 740);
		Assets.font1.getData().setScale(1f);

		// '#' marks where drawHelpItem breaks the text into a new line.
		drawHelpItem(batch,
				" Level No 24,26,44,50,54,60,62,70,79,#110 can be used to get more coins",
				"coin", 600);
		
		Assets.font1.getData().setScale(.28f);

		// Second line of the coin item, placed just under its first line at y 597.
		Assets.font1.draw(batch,
				 " for completion of hard levels", 75,
				scrollY + 600 - 3);
				
		drawHelpItem(batch,
				" Match or more gems on # backplanes to clear backplanes.",
				"backStone", 500);
		drawHelpItem(batch,
				" Treasures are collected when# they touch this border.", "d",
				400);
		drawHelpItem(batch, " Match 4 gems horizontally to# create column blaster gem.",
				"ver", 300);
		drawHelpItem(batch, " Match 4 gems vertically to create# row blaster gem.",
				"hor", 200);
		drawHelpItem(batch, " Match 5 gems in T or L shape to# create bomb gem." , "bomb",

				100);
		drawHelpItem(batch, " Match 5 gems horizontal or# vertical to create magic gem.",
				"magiccircle", 0);
		drawHelpItem(batch, " Ice can be broken by bursting# gems around it.",
				"ice", -100);
		drawHelpItem(batch, " Chain can be broken by bursting# gem inside it.",
				"chain", -200);
		drawHelpItem(batch, " This block can't be broken." ,"steel",
				-300);
		drawHelpItem(batch, " Stone can be broken by bursting# gems around it.",
				"stone", -400);

	}

	private final void drawSettings(SpriteBatch batch) {

		settingPage.settingpageDraw(batch);

	}

	private final void drawHome(SpriteBatch batch) {

		game.batch.draw(Assets.homebgRegion, 0, 0);
		
		game.batch.draw(Assets.playRegion,240 - Assets.playRegion.getRegionWidth()/2,330);
		for (int i = 0; i <3; i++) 
		{
			// Draws at x 124, 214 and 304, matching the 80x80 touch boxes for share, settings and
			// help.
			game.batch.draw(Assets.homeRegions[i],
					124 + i * 90,
					60, 80, 80);
		}

		if (settingOpen) {

			drawSettings(game.batch);
			game.batch.draw(BackButton_Texture, 480 - BackButton_Texture.getRegionWidth() - 10,
					800 - BackButton_Texture.getRegionWidth() - 65,
					BackButton_Texture.getRegionWidth() / 2,
					BackButton_Texture.getRegionHeight() / 2,
					BackButton_Texture.getRegionWidth(),
					BackButton_Texture.getRegionHeight(),
					BackButton_Animation.getScaleX(),
					BackButton_Animation.getScaleY(), 0);
		}
		else if(exitscreen)
			drawExitDialog(game.batch);
		

	}

	private final void drawExitDialog(SpriteBatch batch) {

		exitDialog.dialog_Canvas(batch);

	}

	/**
	 * Splits text on '#'. Draws a 58x58 icon at x=10 with its bottom at scrollY + y, and lines at
	 * x=78, 30 units apart. With y=100 and scrollY 0, the icon starts at 100 and the first
	 * baseline sits near 158.
	 */
	private final void drawHelpItem(SpriteBatch batch, String text,
			String regionName, int y) {
		String lines[] = text.split("#");

		// text baseline sits one icon height above the icon's bottom edge
		y += 58;

		Assets.font1.getData().setScale(.28f);

		// Measured after setScale(.28f), so the offset matches the scaled glyphs.
		float height = Assets.font1.getDescent() - Assets.font1.getAscent();

		TextureAtlas.AtlasRegion icon = Assets.gameatlas.findRegion(regionName);

		batch.draw(icon, 10, scrollY + y - 58, 58, 58);
		for (int i = 0; i < lines.length; i++)

			Assets.font1.draw(batch, lines[i], 78, (float) (scrollY + y + height * .15 - i * 30));

		Assets.font1.getData().setScale(1f);

	}

	boolean backRequested, backKeyCatching = false;
	float holdTimer;

	/**
	 * Back-key catching is always turned on whatever the argument; only backKeyCatching follows
	 * it.
	 */
	private final void enableBackKey(boolean yes) {
		Gdx.input.setCatchBackKey(true);
		backKeyCatching = yes;
	}

}
