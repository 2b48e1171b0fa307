/*
 * Shows the level-select map: seven 800-unit map pages stacked vertically and shifted by scrollY,
 * with a rotating marker on the current level, stars on finished levels, locks on later ones, plus
 * rain, drifting clouds and a pulsing back button. The constructor loads assets, fills the level
 * positions and makes the clouds. Each render call then draws everything, advances any fling
 * scroll, checks the back key and installs an input adapter. That adapter's touch handlers share
 * touch points, timestamps and fling flags with render through fields. A release either opens
 * GameScreen for an unlocked level, returns to the menu, or starts a fling. scrollY and the fling
 * flags are static, so they carry over to later instances.
 */
package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.Cloud;
import com.selvenia.jewelskingdom.controller.Fade;
import com.selvenia.jewelskingdom.controller.LevelSprite;
import com.selvenia.jewelskingdom.controller.ScaleAnimation;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class LevelScreen implements Screen {

    public MyGame game;
    public Music music;
    /**
     * Virtual resolution. The camera covers exactly this area, and every touch handler scales
     * device pixels into it.
     */
    public static final int SCREEN_WIDTH = 480, SCREEN_HEIGHT = 800;
    public TextureRegion backButtonRegion;
    public ScaleAnimation backButtonScale;
    public Rectangle backButtonBounds;
    /**
     * Set true by the constructor. The back key, Backspace and a level tap clear it when they
     * leave the screen.
     */
    public static boolean CurrentLevelScreen = false;


    public Fade fade;

    /**
     * Number of map textures drawn from Assets.map, so that array needs at least this many
     * entries. It also sets the scroll limit in getlimit().
     */
    public int mapPageCount = 7;
    public OrthographicCamera camera;
    /**
     * Bottom-left corners of each level's 50x50 square in map space, where y counts up from the
     * bottom of page 0. Index i is level i+1, because a tap sets GameScreen.levelno to i+1.
     */
    public ArrayList<Vector2> position;
    public ParticleEffect rain;
    public LevelSprite levelSprite;
    /**
     * Six animations that render advances once per frame.
     */
    public ScaleAnimation[] starAnimations;

    public LevelScreen(MyGame game) {
        this.game = game;


        backButtonRegion = new TextureRegion(Assets.backButton);
        // The first two arguments are each random in [0.001, 0.003), so each screen instance
        // pulses a little differently.
        backButtonScale = new ScaleAnimation((float) ((Math.random() * 2 + 1) / 1000), (float) ((Math.random() * 2 + 1) / 1000), 0.6f, 0.6f);
        // The y offset uses the region's width, as the draw call in render does. The two must stay
        // identical or taps and the drawn button will not line up.
        backButtonBounds = new Rectangle(SCREEN_WIDTH - backButtonRegion.getRegionWidth() - 10, SCREEN_HEIGHT - backButtonRegion.getRegionWidth() - 65,
                backButtonRegion.getRegionWidth(), backButtonRegion.getRegionHeight());
        music = Assets.menuMusic;
        // Music starts only when the menu's music setting is on.
        if (Menu_Screen.Music) {
            music.setLooping(true);
            music.play();
        }
        fade = new Fade(70, "fadein");
        CurrentLevelScreen = true;


        camera = new OrthographicCamera();
        // y-up projection over the 480x800 virtual area, so a touch's screen y must be flipped
        // before hit-testing.
        camera.setToOrtho(false, SCREEN_WIDTH, SCREEN_HEIGHT);
        position = new ArrayList<Vector2>();
        rain = new ParticleEffect();
        rain.load(Gdx.files.internal("data/particles/rain"), Gdx.files.internal("data/particles"));
        levelSprite = new LevelSprite();
        rain.start();
        // All three cloud slots point at the same texture, so randomCloudTexture always yields
        // Assets.cloud. This must run before initClouds reads these fields.
        cloudone = cloudtwo = cloudfour = Assets.cloud;


        starAnimations = new ScaleAnimation[6];
        starAnimations[0] = new ScaleAnimation(0.001f, 0, 0.9f, 0);
        starAnimations[1] = new ScaleAnimation(0.001f, 0, 0.8f, 0);
        starAnimations[2] = new ScaleAnimation(0.001f, 0, 0.7f, 0);
        starAnimations[3] = new ScaleAnimation(0.001f, 0, 0.8f, 0);
        starAnimations[4] = new ScaleAnimation(0.001f, 0, 0.9f, 0);
        starAnimations[5] = new ScaleAnimation(0.001f, 0, 0.7f, 0);

        // Positions must exist before the first render, which indexes them. Clouds rely on the
        // textures set above.
        initLevelPositions();
        initClouds();
    }

    @Override
    public void dispose() {
        // music is the shared Assets.menuMusic object, so this disposes that shared instance
        // rather than a copy.
        music.dispose();
        Assets.levelpage.dispose();
    }

    /**
     * Debug-only index of the level that a debug tap will move.
     */
    public int currentLevel = 0;
    public boolean debugMode = false;
    /**
     * Touch-down point in virtual coordinates. touchUp and touchDragged subtract it from the
     * current point to get the vertical drag distance.
     */
    public int touchScreenY, touchScreenX;
    public float levelTouchX, levelTouchY;
    /**
     * Offset added to every map-space y when drawing. It ranges from 0 (page 0 at the bottom) down
     * to -getlimit(). It is static, so a new LevelScreen opens at the old scroll.
     */
    public static float scrollY;
    public boolean placing;
    public boolean dragging;
    /**
     * Millisecond timestamps from Date. Their difference is the divisor of the fling speed.
     */
    public long touchDownTime, touchUpTime;
    public Date touchDate;

    /**
     * Largest downward shift of the pages. With 7 pages it is 6 * 800 = 4800, so scrollY = -4800
     * puts the top page exactly on screen.
     */
    public float getlimit() {
        return (mapPageCount - 1) * SCREEN_HEIGHT;
    }

    public int rotation;

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        // Fade is updated outside begin/end, before the batch opens.
        fade.Update(game.batch);
        // Rain advances by Gdx.graphics.getDeltaTime() rather than the delta argument.
        rain.update(Gdx.graphics.getDeltaTime());

        game.batch.begin();
        levelSprite.update(delta);
        backButtonScale.update();
        // Page i sits at y = i*800 + scrollY. For example, scrollY = -1600 puts page 2 at y = 0.
        for (int i = 0; i < mapPageCount; i++) {
            game.batch.draw(Assets.map[i], 0, (i * SCREEN_HEIGHT) + scrollY, SCREEN_WIDTH, SCREEN_HEIGHT);

        }


        // One degree per frame, so the spin rate follows the frame rate. It wraps from 361 back to
        // 0.
        rotation++;
        if (rotation == 361) {
            rotation = 0;
        }
        // The 100x100 marker rotates about its centre. Drawn 25 below and left of the position,
        // its centre lands on the 50x50 level square. Once the last level is passed, it stays on
        // the last level.
        int markedLevel = Math.min(MyGame.gameLevel, position.size() - 1);
        game.batch.draw(Assets.ls, position.get(markedLevel).x - 25, position.get(markedLevel).y + scrollY - 25, 50f, 50f, 100f, 100f, 1, 1, rotation);




        // Level sprite drawn at the same map position as the marker, shifted by the scroll.
        levelSprite.render(game.batch, position.get(markedLevel).x, position.get(markedLevel).y + scrollY);

        // Levels below gameLevel get their stars from MyGame.starArray[i]. The level equal to
        // gameLevel gets neither stars nor a lock. Higher levels get a lock drawn over their 50x50
        // square.
        for (int i = 0; i < position.size(); i++) {
            if (i <= MyGame.gameLevel) {
                if (i < MyGame.gameLevel) {
                    drawStars(game.batch, position.get(i).x, position.get(i).y + scrollY, MyGame.starArray[i]);
                }
            } else {
                game.batch.draw(Assets.lock, position.get(i).x, position.get(i).y + scrollY, 50, 50);
            }
        }
        if (debugMode) {
            Assets.font1.getData().setScale(1f);
            // Debug overlay shows which level index a placing tap will move.
            Assets.font1.draw(game.batch, currentLevel + "", SCREEN_WIDTH / 2, SCREEN_HEIGHT - 65);
        }

        for (int i = 0; i < starAnimations.length; i++) {
            starAnimations[i].update();
        }

        // Emitter stays at the horizontal centre, but its y is rerolled to 0..299 every frame.
        rain.setPosition(SCREEN_WIDTH / 2, randomY());
        rain.draw(game.batch);
        drawClouds(game.batch);

        // Origin at the region's centre, so the scale from backButtonScale grows and shrinks the
        // button about its middle.
        game.batch.draw(backButtonRegion, SCREEN_WIDTH - backButtonRegion.getRegionWidth() - 10, SCREEN_HEIGHT - backButtonRegion.getRegionWidth() - 65,
                backButtonRegion.getRegionWidth() / 2, backButtonRegion.getRegionHeight() / 2, backButtonRegion.getRegionWidth(),
                backButtonRegion.getRegionHeight(), backButtonScale.getScaleX(), backButtonScale.getScaleY(), 0);

        game.batch.end();


        // Fling toward lower scrollY. While i_vel is set, speed rises by 1 per frame until it
        // exceeds maxSpeed; then d_vel lowers it until it drops below 0, which ends the fling. The
        // step |(speed*2)/800|*800 is just 2*speed, so speed 10 moves 20 units a frame. The clamp
        // applies on the frame after scrollY reaches or passes -getlimit().
        if (start_up) {
            if (i_vel)
                scrollSpeed += 1;
            if (d_vel)
                scrollSpeed -= 1;
            if (scrollSpeed > maxSpeed) {
                i_vel = false;
                d_vel = true;
            }
            if (scrollSpeed < 0) {
                d_vel = false;
                start_up = false;
                scrollSpeed = 0;
            }
            if (scrollY > -getlimit()) {
                scrollY -= (Math.abs((scrollSpeed * 2) / 800)) * 800;

            } else {
                scrollY = -getlimit();
            }
        }

        if (start_down) {
            if (i_vel)
                scrollSpeed += 1;
            if (d_vel)
                scrollSpeed -= 1;
            if (scrollSpeed > maxSpeed) {
                i_vel = false;
                d_vel = true;
            }
            if (scrollSpeed < 0) {
                d_vel = false;
                start_down = false;
                scrollSpeed = 0;
            }
            // getlimit() + scrollY < getlimit() holds exactly when scrollY < 0. Otherwise the
            // scroll snaps to 0, page 0's bottom edge.
            if (getlimit() + scrollY < getlimit()) {
                scrollY += (Math.abs((scrollSpeed * 2) / 800)) * 800;

            } else {
                scrollY = 0;
            }
        }
        // backEnabled is set in show(). MyGame.BackButtonPressed is consumed here, and the menu is
        // told to play its back animation.
        if (backEnabled) {
            if (Gdx.input.isKeyPressed(Input.Keys.BACK) || MyGame.BackButtonPressed) {
                MyGame.BackButtonPressed = false;
                Menu_Screen.backAnimating = true;
                CurrentLevelScreen = false;
                game.setScreen(new Menu_Screen(game));
                game.adService.showInterstitial();
            }
        }
        // A fresh anonymous adapter replaces the input processor on every frame. Its handlers read
        // and write this screen's fields.
        Gdx.input.setInputProcessor(new InputAdapter() {

            @Override
            public boolean keyDown(int keycode) {
                // Desktop Backspace returns to the menu the same way, and also stops the music if
                // music is on.
                if (keycode == Input.Keys.BACKSPACE) {
                    CurrentLevelScreen = false;
                    game.setScreen(new Menu_Screen(game));
                    game.adService.showInterstitial();
                    if (Menu_Screen.Music)
                        music.stop();


                }
                // InputAdapter's default returns false, so the key is reported as unhandled.
                return super.keyDown(keycode);
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Device pixels are scaled to 480x800 with integer division, and y is flipped
                // because screen y grows downward. On a 1080x1920 display, screenY 960 becomes 800
                // - 960*800/1920 = 400.
                touchScreenX = screenX * SCREEN_WIDTH / Gdx.graphics.getWidth();
                touchScreenY = SCREEN_HEIGHT - ((screenY * SCREEN_HEIGHT) / Gdx.graphics.getHeight());

                if (debugMode) {
                    // In debug mode, a 30x30 area at the top-left moves to the next level, clamped
                    // to the last one. The top-right area moves to the previous one, clamped at 0.
                    // A touch anywhere else arms a placement for the release.
                    if (new Rectangle(0, 780, 30, 30).contains(touchScreenX, touchScreenY)) {
                        currentLevel++;
                        if (currentLevel >= position.size()) {
                            currentLevel = position.size() - 1;
                        }
                    } else if (new Rectangle(460, 780, 30, 30).contains(touchScreenX, touchScreenY)) {
                        currentLevel--;
                        if (currentLevel <= 0) {
                            currentLevel = 0;
                        }
                    } else {
                        placing = true;
                    }
                }

                touchDate = new Date();
                // Zeroing the speed stops a fling in its slowing phase on the next frame, since
                // the speed then goes below 0.
                scrollSpeed = 0;
                touchDownTime = touchDate.getTime();
                // Cleared on every press. touchDragged sets it, and touchUp may set or clear it
                // again.
                dragging = false;
                return false;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                // Computed with integer arithmetic, then widened to float.
                levelTouchX = (screenX * SCREEN_WIDTH) / Gdx.graphics.getWidth();
                levelTouchY = SCREEN_HEIGHT - ((screenY * SCREEN_HEIGHT) / Gdx.graphics.getHeight());

                // The back button is hit-tested in screen space, with no scrollY, because it does
                // not move with the map.
                if (backButtonBounds.contains(levelTouchX, levelTouchY)) {
                    game.setScreen(new Menu_Screen(game));
                    game.adService.showInterstitial();

                }

                if (debugMode) {
                    // A tap with no drag moves the current level so its 50x50 square is centred on
                    // the touch. Subtracting scrollY converts the y into map space.
                    if (placing && !dragging) {
                        placing = false;

                        position.get(currentLevel).x = levelTouchX - 25.0f;
                        position.get(currentLevel).y = -scrollY + levelTouchY - 25.0f;
                    }

                    // Prints every position in the same form initLevelPositions uses, so the list
                    // can be pasted back in.
                    for (int i = 0; i < position.size(); i++) {
                        System.out.println("position.add(new Vector2(" + position.get(i).x + "f," + position.get(i).y + "f));");
                    }
                    System.out.println("-----------------------------------------------------------------------------------------");
                }

                touchDate = new Date();
                touchUpTime = touchDate.getTime();
                // Vertical distance over elapsed milliseconds, times 10. For example, 200 units in
                // 100 ms gives 20.
                maxSpeed = (Math.abs((levelTouchY - touchScreenY) / (touchUpTime - touchDownTime))) * 10;

                // A release within 5 units of the press counts as a tap even if touchDragged
                // fired.
                if (levelTouchY - touchScreenY <= 5 && levelTouchY - touchScreenY >= -5) {
                    dragging = false;
                }

                // Fast releases start a fling when they also travelled more than 24 units.
                // Releasing below the press point flings toward lower scrollY; releasing above it
                // flings toward higher scrollY. With the 200 units in 100 ms example, 20 >= 12.5
                // qualifies.
                if (maxSpeed >= 12.5) {
                    dragging = true;
                    if (levelTouchY - touchScreenY < -24) {
                        start_up = true;
                        i_vel = true;
                        start_down = false;

                    }
                    if (levelTouchY - touchScreenY > 24) {
                        start_down = true;
                        start_up = false;
                        i_vel = true;
                    }
                }

                // Taps only. The rectangle test amounts to checking that the map-space touch lies
                // inside the level's 50x50 square. With the first level at (30, 90) and scrollY 0,
                // a tap at (50, 110) tests (25, 85) against [5, 55] x [65, 115] and hits.
                if (!dragging) {
                    for (int i = 0; i < position.size(); i++) {

                        if (new Rectangle(position.get(i).x - 25, position.get(i).y - 25, 50.0f, 50.0f).contains(levelTouchX - 25, levelTouchY - 25 - scrollY)) {
                            // Only levels up to gameLevel can be opened, and never in debug mode.
                            // levelno is one-based.
                            if (debugMode == false && i <= MyGame.gameLevel) {
                                GameScreen.levelno = i + 1;
                                CurrentLevelScreen = false;
                                game.setScreen(new GameScreen(game));

                                game.adService.showInterstitial();

                                if (Menu_Screen.Music)
                                    music.stop();
                                // The click is stopped before playing, so a sound that is still
                                // running restarts from the beginning.
                                if (!Menu_Screen.SoundOff) {
                                    Assets.button_click.stop();
                                    Assets.button_click.play();
                                }
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {

                // Each drag event more than 24 units from the press point moves the map a fixed
                // 7.5 units, whatever the distance. It uses the same bounds tests as the fling.
                levelTouchX = (screenX * SCREEN_WIDTH) / Gdx.graphics.getWidth();
                levelTouchY = SCREEN_HEIGHT - ((screenY * SCREEN_HEIGHT) / Gdx.graphics.getHeight());

                dragging = true;
                if (levelTouchY - touchScreenY < -24) {
                    if (scrollY > -getlimit()) {
                        scrollY -= 7.5;
                    }
                }
                if (levelTouchY - touchScreenY > 24) {
                    if (getlimit() + scrollY < getlimit()) {
                        scrollY += 7.5;
                    }
                }
                return false;
            }
        });
    }


    public boolean backEnabled;

    /**
     * The back key is always caught, so the system does not act on it. The flag only decides
     * whether render responds to it.
     */
    public final void enableBackKey(boolean enabled) {
        Gdx.input.setCatchBackKey(true);
        backEnabled = enabled;
    }

    /**
     * Current fling speed in units per half-step. render adds 2*scrollSpeed (or subtracts it) each
     * frame.
     */
    public float scrollSpeed;
    /**
     * Peak speed for a fling, set on release. The rising phase turns to the slowing phase once
     * scrollSpeed exceeds it.
     */
    public float maxSpeed;
    /**
     * Fling state shared by touchUp and render. start_up and start_down pick the direction; i_vel
     * and d_vel mark the rising and slowing phases.
     */
    public static boolean start_up = false, start_down = false, d_vel = false, i_vel = false;

    //-----------------------------------------------------------Draw Clouds------------------------------------------------------------//
    final int cloudLimit = 5;
    public Random random = new Random();
    public static Texture cloudone;
    public static Texture cloudtwo;
    public static Texture cloudfour;
    public ArrayList<Cloud> clouds = new ArrayList<Cloud>();

    /**
     * 0..799: the 480-unit width plus 320 units beyond the right edge.
     */
    public final int randomX() {
        return random.nextInt(SCREEN_WIDTH + 320);
    }

    /**
     * 0..299. Used each frame for the rain emitter's y.
     */
    public final int randomY() {
        return random.nextInt(300);
    }

    /**
     * 30..89 inclusive.
     */
    public final int randomCloudSpeed() {
        return random.nextInt(60) + 30;
    }

    /**
     * 500..799, so clouds start in the upper part of the screen.
     */
    public final float randomCloudY() {
        return random.nextInt(300) + 500;

    }

    /**
     * Uniform pick among the three static texture fields. The initial value only covers the
     * compiler's need for a definite assignment.
     */
    public final Texture randomCloudTexture() {
        Texture texture = cloudone;
        switch (random.nextInt(3)) {
            case 0:
                texture = cloudone;
                break;
            case 1:
                texture = cloudtwo;
                break;
            case 2:
                texture = cloudfour;
                break;

        }
        return texture;
    }

    public final void initClouds() {
        for (int i = 0; i < cloudLimit; i++) {
            // Five clouds, each given a random texture, x, speed and y from the helpers above.
            clouds.add(new Cloud(randomCloudTexture(), randomX(), randomCloudSpeed(), randomCloudY()));
        }
    }

    public final void drawClouds(SpriteBatch batch) {
        for (int i = 0; i < clouds.size(); i++) {
            // Null entries are skipped. Clouds draw in list order, so later ones overlap earlier
            // ones.
            if (clouds.get(i) != null)
                clouds.get(i).drawcloud(batch);

        }
    }

    //------------------------------------------------------------CloudsEnds---------------------------------------------------------------//

    public final void initLevelPositions() {
        // 130 levels in play order, bottom-left corners in map space. The last y of 5380 lies on
        // page 6 (4800 to 5600).
        position.add(new Vector2(30.0f, 90.0f));
        position.add(new Vector2(165.0f, 90.0f));
        position.add(new Vector2(290.0f, 75.0f));
        position.add(new Vector2(380.0f, 110.0f));
        position.add(new Vector2(250.0f, 150.0f));
        position.add(new Vector2(120.0f, 170.0f));
        position.add(new Vector2(172.0f, 255.0f));
        position.add(new Vector2(300.0f, 330.0f));
        position.add(new Vector2(195.0f, 375.0f));
        position.add(new Vector2(130.0f, 440.0f));
        position.add(new Vector2(332.0f, 452.0f));
        position.add(new Vector2(415.0f, 524.0f));
        position.add(new Vector2(223.0f, 560.0f));
        position.add(new Vector2(75.0f, 560.0f));
        position.add(new Vector2(50.0f, 630.0f));
        position.add(new Vector2(205.0f, 650.0f));
        position.add(new Vector2(350.0f, 635.0f));
        position.add(new Vector2(378.0f, 746.0f));
        position.add(new Vector2(213.0f, 740.0f));
        position.add(new Vector2(117.0f, 757.0f));
        position.add(new Vector2(195.0f, 805.5f));
        position.add(new Vector2(245.0f, 870.5f));
        position.add(new Vector2(123.0f, 889.5f));
        position.add(new Vector2(50.0f, 924.5f));
        position.add(new Vector2(175.0f, 980.5f));
        position.add(new Vector2(287.0f, 1027.0f));
        position.add(new Vector2(375.0f, 1058.0f));
        position.add(new Vector2(260.0f, 1100.0f));
        position.add(new Vector2(146.0f, 1100.0f));
        position.add(new Vector2(30.0f, 1127.0f));
        position.add(new Vector2(95.0f, 1175.0f));
        position.add(new Vector2(220.0f, 1181.0f));
        position.add(new Vector2(307.0f, 1235.0f));
        position.add(new Vector2(230.0f, 1325.0f));
        position.add(new Vector2(307.0f, 1356.0f));
        position.add(new Vector2(315.0f, 1425.0f));
        position.add(new Vector2(223.0f, 1482.0f));
        position.add(new Vector2(150.0f, 1520.0f));
        position.add(new Vector2(265.0f, 1555.0f));
        position.add(new Vector2(395.0f, 1585.0f));
        position.add(new Vector2(425.0f, 1680.0f));
        position.add(new Vector2(338.0f, 1750.0f));
        position.add(new Vector2(203.0f, 1748.5f));
        position.add(new Vector2(102.0f, 1770.5f));
        position.add(new Vector2(290.0f, 1850.5f));
        position.add(new Vector2(198.0f, 1875.5f));
        position.add(new Vector2(80.0f, 1880.5f));
        position.add(new Vector2(8.0f, 1910.5f));
        position.add(new Vector2(12.0f, 1998.5f));
        position.add(new Vector2(110.0f, 1995.5f));
        position.add(new Vector2(248.0f, 1990.0f));
        position.add(new Vector2(380.0f, 1964.0f));
        position.add(new Vector2(425.0f, 2087.5f));
        position.add(new Vector2(260.0f, 2077.0f));
        position.add(new Vector2(160.0f, 2117.0f));
        position.add(new Vector2(84.0f, 2180.0f));
        position.add(new Vector2(160.0f, 2232.0f));
        position.add(new Vector2(305.0f, 2237.0f));
        position.add(new Vector2(378.0f, 2290.0f));
        position.add(new Vector2(241.0f, 2320.0f));
        position.add(new Vector2(125.0f, 2357.0f));
        position.add(new Vector2(82.0f, 2439.5f));
        position.add(new Vector2(87.0f, 2540.5f));
        position.add(new Vector2(185.0f, 2600.5f));
        position.add(new Vector2(321.0f, 2599.5f));
        position.add(new Vector2(257.0f, 2685.5f));
        position.add(new Vector2(178.0f, 2736.5f));
        position.add(new Vector2(83.0f, 2775.5f));
        position.add(new Vector2(10.0f, 2837.5f));
        position.add(new Vector2(32.0f, 2910.5f));
        position.add(new Vector2(130.0f, 2940.5f));
        position.add(new Vector2(200.0f, 2900.5f));
        position.add(new Vector2(280.0f, 2853.5f));
        position.add(new Vector2(390.0f, 2868.5f));
        position.add(new Vector2(408.0f, 2950.5f));
        position.add(new Vector2(342.0f, 3012.5f));
        position.add(new Vector2(217.0f, 3010.5f));
        position.add(new Vector2(145.0f, 3070.0f));
        position.add(new Vector2(95.0f, 3140.0f));
        position.add(new Vector2(232.0f, 3195.0f));
        position.add(new Vector2(344.0f, 3163.0f));
        position.add(new Vector2(339.0f, 3250.0f));
        position.add(new Vector2(229.0f, 3275.0f));
        position.add(new Vector2(133.0f, 3320.0f));
        position.add(new Vector2(28.0f, 3340.0f));
        position.add(new Vector2(98.0f, 3400.0f));
        position.add(new Vector2(215.0f, 3425.0f));
        position.add(new Vector2(388.0f, 3410.0f));
        position.add(new Vector2(325.0f, 3475.0f));
        position.add(new Vector2(211.0f, 3530.0f));
        position.add(new Vector2(95.0f, 3586.0f));
        position.add(new Vector2(8.0f, 3628.0f));
        position.add(new Vector2(8.0f, 3702.0f));
        position.add(new Vector2(105.0f, 3772.0f));
        position.add(new Vector2(240.0f, 3715.0f));
        position.add(new Vector2(317.0f, 3631.0f));
        position.add(new Vector2(425.0f, 3635.0f));
        position.add(new Vector2(417.0f, 3725.0f));
        position.add(new Vector2(333.0f, 3760.0f));
        position.add(new Vector2(350.0f, 3857.5f));
        position.add(new Vector2(245.0f, 3902.5f));
        position.add(new Vector2(186.0f, 3990.5f));
        position.add(new Vector2(369.0f, 3997.5f));
        position.add(new Vector2(407.0f, 4101.5f));
        position.add(new Vector2(286.0f, 4120.5f));
        position.add(new Vector2(162.0f, 4108.5f));
        position.add(new Vector2(186.0f, 4191.0f));
        position.add(new Vector2(322.0f, 4211.5f));
        position.add(new Vector2(411.0f, 4270.0f));
        position.add(new Vector2(299.0f, 4309.0f));
        position.add(new Vector2(375.0f, 4376.0f));
        position.add(new Vector2(418.0f, 4460.0f));
        position.add(new Vector2(312.0f, 4504.0f));
        position.add(new Vector2(185.0f, 4459.0f));
        position.add(new Vector2(117.0f, 4527.0f));
        position.add(new Vector2(216.0f, 4584.0f));
        position.add(new Vector2(375.0f, 4590.0f));
        position.add(new Vector2(405.0f, 4685.0f));
        position.add(new Vector2(271.0f, 4728.5f));
        position.add(new Vector2(378.0f, 4772.5f));
        position.add(new Vector2(215.0f, 4843.5f));
        position.add(new Vector2(326.0f, 4893.0f));
        position.add(new Vector2(422.0f, 4951.0f));
        position.add(new Vector2(268.0f, 5011.0f));
        position.add(new Vector2(406.0f, 5083.0f));
        position.add(new Vector2(290.0f, 5176.0f));
        position.add(new Vector2(400.0f, 5240.0f));
        position.add(new Vector2(296.0f, 5285.0f));
        position.add(new Vector2(178.0f, 5310.0f));
        position.add(new Vector2(300.0f, 5380.0f));

    }


    /**
     * Stars are 19 units apart and start at x - (19*n)/2 with integer division, plus 21. For three
     * stars and x = 100, 57/2 = 28 gives xpos 72 and stars at 93, 112 and 131. Only a three-star
     * row lifts its middle star 5 units; zero stars draws nothing.
     */
    public final void drawStars(SpriteBatch batch, float x, float y, int starNumber) {
        int xpos = (int) (x - (19 * starNumber) / 2);
        for (int i = 1; i <= starNumber; i++) {
            if (starNumber == 3 && i == 2) {
                batch.draw(Assets.ministar, xpos + 21, y + 55.f);
            } else {
                batch.draw(Assets.ministar, xpos + 21, y + 50.f);
            }
            xpos += 19;


        }
    }

    @Override
    public void show() {
        // Turns on the back-key handling that render checks each frame.
        enableBackKey(true);
    }

    @Override
    public void resize(int width, int height) {


    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

}
