package com.selvenia.jewelskingdom.screen;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.AlertTimeMode;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.Fade;
import com.selvenia.jewelskingdom.controller.ScaleAnimation;
import com.selvenia.jewelskingdom.controller.SpriteAccessor;
import com.selvenia.jewelskingdom.controller.TweenAnimation;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game screen for a 480x800 board. Most state is static and shared with other classes, so it lives
 * on across screen instances and must be reset by whichever code starts a level.
 */
public class GameScreen implements Screen {
    public static final String TITLE = "";
    // GAME MODES
    public static final int Time = 0;//Time
    public static final int Moves = 1;// Moves
    public static final int Matching = 2;// Matching
    public static final int Treasures = 1;
    public static boolean canFinalTry = false;
    public static boolean showMovesBonusText = false;
    public static boolean canShootTimer = false;
    public static boolean canTypeChange = false;
    public static boolean showFinalTryText = false;
    public static boolean scoreInTime = false;
    public static final int Gems1 = 1;
    public static final int Gems2 = 2;
    public static final int Gems3 = 3;
    public static final int Gems4 = 4;
    public static final int Gems5 = 5;
    public static final int BackStone = 10;
    /**
     * Tile codes follow a tens-plus-gem pattern. A base code in the tens gets the gem number (1 to
     * 5) added: BackStone 10 + Gems3 = 13, and HalfIce 30 + Gems3 = 33.
     */
    public static final int Stone = 9;
    public static final int Blank = 98;
    public static final int Nothing = 99;
    /**
     * Blue stone tiles sit in the 20s: 20 is the bare tile and 21 to 25 carry a gem.
     */
    public static final int BackStoneBlueStone = 20;
    public static final int BackStoneHalfStone = 19;
    public static final int BackStones = 0;
    public static final int BackStoneFullStone = 29;
    /**
     * The ice codes repeat the pattern. 31 to 35 are a gem under half ice and 41 to 45 a gem under
     * full ice.
     */
    public static final int BackStoneHalfIce = 30;
    public static final int BackStoneFullIce = 40;
    public static final int BackStoneGem1 = 11;
    public static final int BackStoneGem2 = 12;
    public static final int BackStoneGem3 = 13;
    public static final int BackStoneGem4 = 14;
    public static final int BackStoneGem5 = 15;

    public static final int BackStoneGem1HalfIce = 31;
    public static final int BackStoneGem2HalfIce = 32;
    public static final int BackStoneGem3HalfIce = 33;
    public static final int BackStoneGem4HalfIce = 34;
    public static final int BackStoneGem5HalfIce = 35;

    public static final int BackStoneGem1FullIce = 41;
    public static final int BackStoneGem2FullIce = 42;
    public static final int BackStoneGem3FullIce = 43;
    public static final int BackStoneGem4FullIce = 44;
    public static final int BackStoneGem5FullIce = 45;

    /**
     * Chain codes use the same offset: 51 to 55 and 61 to 65 are a gem plus its number.
     */
    public static final int BackStoneChain1 = 50;
    public static final int BackStoneGem1Chain1 = 51;
    public static final int BackStoneGem2Chain1 = 52;
    public static final int BackStoneGem3Chain1 = 53;
    public static final int BackStoneGem4Chain1 = 54;
    public static final int BackStoneGem5Chain1 = 55;

    public static final int BackStoneGem1BothChain = 61;
    public static final int BackStoneGem2BothChain = 62;
    public static final int BackStoneGem3BothChain = 63;
    public static final int BackStoneGem4BothChain = 64;
    public static final int BackStoneGem5BothChain = 65;

    public static final int BackStoneBlueStoneGem1 = 21;
    public static final int BackStoneBlueStoneGem2 = 22;
    public static final int BackStoneBlueStoneGem3 = 23;
    public static final int BackStoneBlueStoneGem4 = 24;
    public static final int BackStoneBlueStoneGem5 = 25;
    /**
     * Gem kinds step by hundreds, from 100 to 800, so they stay clear of the tile codes below 100.
     */
    public static final int SimpleGem = 100;
    public static final int TimerGems = 600;
    public static final int ColorGem = 500;
    public static final int HorizontalGem = 300;
    public static final int VerticalGem = 400;
    public static final int BombGem = 200;
    public static final int TreasureType1 = 700;
    public static final int TreasureType2 = 800;
    public static final int tt1 = 1110;
    public static final int tt2 = 1112;
    public static boolean canGoFurther;
    public static boolean timerAvailable = false;
    public static boolean treasureAvailable = false;
    public static ArrayList<ChamkShow> chamakShows;
    public static ArrayList<Boolean> booleanList;
    public static boolean BonusLevel = false;
    public static boolean IceBreakLevel = false;
    public static boolean Match3 = false;
    public static boolean Match4 = false;
    public static boolean Match5 = false;
    public static boolean Match4Level = false;
    public static boolean HorizontalShoot = false;
    public static boolean VerticalShoot = false;
    public static boolean PowersOff = false;
    public static boolean GemsCollectedOff = false;

    // Targets
    public static int WantedIce;
    public static int BreakedIce;
    public static boolean PotLevel = false;
    public static int PotValue = 0;
    public static int targetScore;

    public static MyGame game;
    public static Music gsbgm;
    public static boolean CurrentGameScreen;
    public static int myGameMode;
    public static int myGameType;
    public static int levelScore;
    public static int levelBackStone;
    public static int levelTreasure1;
    public static int levelTreasure2;
    public static int levelcoin;
    public static int comscounter = 0;
    public static int timercounter = 0;
    public static int countForColorGem = 0;
    public static int failedscounter;
    public static int dialogmovecounter;
    public static ScaleAnimation coinAnimation;
    // timer of the goal alert screen
    public static float bucketTimer;
    public static int goalAlertFrame = 0;
    public static float count1 = 0.0f;
    public static int moveX;
    public static int moveY;
    public static int moveXNew;
    public static int moveYNew;
    public static float xspeed = 0;
    /**
     * Sized to match rowCount x colCount (16 x 8), but written out literally, so it does not
     * follow changes to those fields.
     */
    public static int[][] moveIndexMatrix = new int[16][8];
    public static int[] quakeIndex = new int[2];

    public static boolean isEarthQuake = false;
    public static int countGap = 0;
    public static boolean isCurrentMouseClick = false;
    public static boolean isPreviousMouseClick = false;
    public static int colorPattern;
    public static int colorPattern1;
    public static int previousCol;
    public static int previousRow;
    public static int currentRow;
    public static int currentCol;
    public static float screenW, screenH;
    public static float sfy;
    public static float topgap;
    public static float mat_height;
    public static float matblockheight;
    public static int scaleBorder = 0;
    public static boolean canShowBorder = false;
    public static boolean canShowTimer = false;
    public static boolean isTimeStart = false;
    public static int timer = 0;
    public static int timerOffset;
    public static int delay;
    public static int delay1;
    public static boolean canShoot;
    public static boolean canDetectTouch;
    public static boolean canCreateNewGems;
    public static boolean isPausePending;
    public static ArrayList<Bullet> colorGemsPosition = new ArrayList<>();
    public static ArrayList<Gems> gemsToBeDeleted = new ArrayList<Gems>();
    //Projectile ArrayList
    public static ArrayList<ProjectileMotion> listOfProjectileStone = new ArrayList<ProjectileMotion>();
    // Bullet
    public static ArrayList<VerticalBullet> HorizontalBullet = new ArrayList<VerticalBullet>();
    public static ArrayList<VerticalBullet> VerticalBulletobject = new ArrayList<VerticalBullet>();
    // Animation
    public static ArrayList<Animation> listOfAnimations = new ArrayList<Animation>();
    public static ArrayList<ParticleEffect> bombpaticleEffectList = new ArrayList<ParticleEffect>();
    public static Rectangle rectangle;
    public static Star movingStar;
    public static ArrayList<Vect2> treasureBorder = new ArrayList<Vect2>();

    public static ArrayList<ColorGem> colorGemSphere = new ArrayList<ColorGem>();


    public static int moves;

    public static boolean goalScreenCanMove = false;
    public static boolean isGoalScreen;
    public static boolean isGameSummaryPage;
    public static boolean isLevelFailedScreen;
    public static boolean isChangeMatrix = false;

    public static boolean isTargetFound = false;

    public static int leftmov;
    public static Gems clickedGem;
    public static Gems tempGem;
    public static Gems replaceGem;
    public static int leftGap1;
    public static int index = 0;
    public static int blockReArranged = 0;
    public static boolean isRearrangementDone = false;
    public static int numberOfBackStones;
    public static int numberOfElementFalls = 0;

    public static int goalScreenX;

    public static ArrayList<TreasureMove> listOfPointsMove = new ArrayList<TreasureMove>();
    public static ArrayList<TreasureMove> listOfMovingTreasure = new ArrayList<TreasureMove>();
    public static ArrayList<Vect2> bonusGemsList = new ArrayList<Vect2>();
    public static int countStar = 0;
    public static AlertTimeMode alertTimeMode;
    public static GlyphLayout glyphLayout;
    public static boolean inbb = false;
    public static boolean isTouchEnable = true;
    public static Vect2 diff = new Vect2(0, 0);
    public static int myGameTime;
    public static boolean canShowTwoGems = false;
    public static int stepSize;
    public static int[] treasureIndex = new int[2];
    public static int[] gemsIndex = new int[5];
    public static Random random = new Random();
    public static int[] starImage = new int[3];
    public static GameMatrix gameMatrix;
    public static int levelno = 1;
    /**
     * These must stay declared above the matrices that use them. They are not final, so static
     * initialisation runs in text order, and moving them below would make those arrays 0 by 0.
     */
    public static int rowCount = 16;
    public static int blockCount = 8;
    public static int colCount = 8;
    public static float advHeight;
    public static float borderH;
    public static boolean isShuffling = false, isBlinking = false, fadeFinished = false, failAnimDone = false, isCompleteAnimDone = false, isHintVisible = false, isQuitConfirmed = false;
    /**
     * The size is fixed when the class loads. Changing rowCount or colCount later does not resize
     * these arrays.
     */
    public static int[][] virtualMatrix = new int[rowCount][colCount];
    public static int[][] mainGameMatrix = new int[rowCount][colCount];
    public static boolean canCheckForMatching = false;
    public static int[][] gemsTypeMatrix = new int[rowCount][colCount];
    public static Gems showGem1;
    public static Gems showGem2;
    public static boolean isLevelCompleteScreen = false;


    public static TextureRegion[] treasureRegions = new TextureRegion[4];
    public static TextureRegion[] gemRegions = new TextureRegion[8];
    public static TextureRegion[] gemRegionsAlt = new TextureRegion[8];
    public static TextureRegion[] bombRegionsAlt = new TextureRegion[8];
    public static TextureRegion[] starRegions = new TextureRegion[2];
    public static TextureRegion[] glowRegions = new TextureRegion[2];
    public static TextureRegion[] ploadRegions = new TextureRegion[2];
    public static TweenAnimation tweenAnimation;

    public static TweenManager tweenManager2;
    public static SpriteAccessor spriteAccessor;
    public static boolean isTimeGap = true, isUpdate = true, backbuttonpress = false;
    public static boolean noMoreMatch = false;
    public static boolean noMoreMatchText;
    public static boolean isMoveIndexMatrixSet = false;
    public static boolean isReplaced = false;
    public static ArrayList<Integer> gemsToBeCollected = new ArrayList<>();
    public static boolean[] tickSprite = new boolean[4];
    public static int[] levelFruite = new int[4];
    public static int noOfTreasure1 = 0;

    public static int noOfTreasure2 = 0;
    public static int[] noOfFruite = new int[4];
    public static TextureRegion play;
    public boolean crossSoundPending;
    public boolean connectSoundPending;
    public boolean thunderSoundPending;
    public ScaleAnimation[] scaleAnimations;
    public int selectedGemRow;
    public int selectedGemCol;
    public Rectangle pauseButtonBounds;
    public int blastRow;
    public int blastCol;
    public float iconBaseY;
    public Rectangle hitArea;
    public float rotation;
    public boolean isPotSplashing;
    public int bulletRow;
    public float shakeAmount;
    public int bulletCol;
    public Rectangle clipArea;
    public int dragStartX;
    public int animFrame;
    public int dragStartY;
    public int animTick;
    public float gemX;
    public float gemY;
    public int selectedRow;
    public Rectangle backButtonBounds;
    public int selectedCol;
    public Bullet leftBullet;
    public Bullet pendingBullet;
    public Rectangle exitButtonBounds;
    public float elapsed;
    public int maxRows;
    public int blastCols;
    public boolean isDragging;
    public boolean isBlasting;
    public int cellIndex;
    public int bombCount;
    public ColorGem activeColorGem;
    public int hintCount;
    public int dropCount;
    public Rectangle restartButtonBounds;
    public TweenManager tweenManager;
    public Rectangle soundButtonBounds;
    public Particle particle;
    public int downX;
    public int downY;
    public int previewX;
    public int previewY;
    public boolean isHeld;
    public boolean isDownHeld;
    public Texture backgroundTexture;
    public boolean isSwapHeld;
    public int offsetX = 10;
    public int offsetY = 10;
    public Drawtext drawtext = new Drawtext();
    public TextureRegion[] gemFrames = new TextureRegion[8];
    public TextureRegion[] gemFramesAlt = new TextureRegion[8];
    public boolean isFading = false;
    public float fadeTime = 0.0f;
    public boolean isFirstFrame = true;
    public boolean isHintShown = false;
    public boolean isHintActive = false;
    /**
     * -100 marks "no cell". It lies far outside any row or column index.
     */
    public int hintRow = -100;
    public int hintCol = -100;
    public boolean swapActive = false;
    public boolean swapDone = false;
    public int swapRow = -100;
    public int swapCol = -100;
    public boolean bombActive = false;
    public boolean bombDone = false;
    public int bombRow = -100;
    public int bombCol = -100;
    public boolean horizontalActive = false;
    public boolean horizontalDone = false;
    public int horizontalRow = -100;
    public int horizontalCol = -100;
    public boolean verticalActive = false;
    public boolean verticalDone = false;
    public int verticalRow = -100;
    public int verticalCol = -100;
    public boolean[] powerEnabled = new boolean[5];
    public TextureRegion[] powerIcons = new TextureRegion[5];
    public Vect2 touchPoint = new Vect2(0.0f, 0.0f);
    public com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> iceBreakEffects = new com.badlogic.gdx.utils.Array<>();
    public com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> circleEffects = new com.badlogic.gdx.utils.Array<>();
    public Gems heldGem;
    public OrthographicCamera camera;
    public LevelComplete goalLevelComplete;
    public LevelComplete levelComplete;
    public LevelFailed levelFailed;
    public BackPress backPress;
    public Sprite groundSprite;
    public GirlSprite girlSprite;
    public LevelFailSprite levelFailSprite;
    public ParticleEffectPool blastEffectPool;
    public ParticleEffectPool circlePool;
    public Fade fade;
    public ParticleEffect progress;
    public ParticleEffect snowEffect;

    /**
     * Builds every renderer, pool and effect, then calls initLevel last, so the level setup can
     * rely on all of them existing.
     */
    public GameScreen(MyGame game) {
        GameScreen.game = game;
        gsbgm = Assets.gameMusic;

        heldGem = new Gems();

        // Must be set before setToOrtho, which sizes the camera viewport from these values.
        screenW = 480;
        screenH = 800;
        // create the camera
        camera = new OrthographicCamera();
        camera.setToOrtho(false, screenW, screenH);
        goalLevelComplete = new LevelComplete();
        setupBackground();
        loadRegions();
        gameMatrix = new GameMatrix();
        levelComplete = new LevelComplete();
        levelFailed = new LevelFailed();
        backPress = new BackPress();
        new ShapeRenderer();


        CurrentGameScreen = true;
        // ground texture
        groundSprite = new Sprite(Assets.Ground);

        // For Particle
        ProjectileMotion.particleEffect = new ParticleEffect();
        // The second argument is the folder the effect's images are loaded from.
        ProjectileMotion.particleEffect.load(Gdx.files.internal("data/particles/gems1"), Gdx.files.internal("data/particles"));
        ProjectileMotion.particleEffect.start();


        ProjectileMotion.WrongParticleEffect = new ParticleEffect();
        ProjectileMotion.WrongParticleEffect.load(Gdx.files.internal("data/particles/gems0"), Gdx.files.internal("data/particles"));
        ProjectileMotion.WrongParticleEffect.start();


        rectangle = new Rectangle(205, -10, 80, 125);
        girlSprite = new GirlSprite();
        levelFailSprite = new LevelFailSprite();

        ParticleEffect effect = new ParticleEffect();
        effect.load(Gdx.files.internal("data/particles/icebreak"), Gdx.files.internal("data/particles"));
        // The pool starts with 1 instance and keeps at most 100 freed effects for reuse.
        blastEffectPool = new ParticleEffectPool(effect, 1, 100);


        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("data/particles/circle5"), Gdx.files.internal("data/particles"));
        circlePool = new ParticleEffectPool(effect, 1, 100);

        chamakShows = new ArrayList<>();
        booleanList = new ArrayList<>();

        tweenAnimation = new TweenAnimation();
        tweenManager2 = new TweenManager();
        // This registers the accessor with the tween engine for every Sprite, not just this
        // screen's. It runs again each time a GameScreen is built.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        spriteAccessor = new SpriteAccessor();
        //for fade
        fade = new Fade(70, "fadein");
        play = new TextureRegion(Assets.play);

        //for progress particles
        progress = new ParticleEffect();
        progress.load(Gdx.files.internal("data/particles/progress"), Gdx.files.internal("data/particles"));

        stepSize = 1;

        // snow
        snowEffect = new ParticleEffect();
        snowEffect.load(Gdx.files.internal("data/particles/snow"), Gdx.files.internal("data/particles"));
        snowEffect.start();
        // 240,400 is the centre of the 480x800 screen.
        snowEffect.setPosition(240, 400);

        initScaleAnimations();
        // Must stay last, because it may use any object created above.
        initLevel();
    }

    public static LevelFailed getLevelFailed(GameScreen screen) {
        return screen.levelFailed;
    }

    public static LevelComplete getLevelComplete(GameScreen screen) {
        return screen.levelComplete;
    }

    public static int getMaxRows(GameScreen screen) {
        return screen.maxRows;
    }

    public static int getBlastCols(GameScreen screen) {
        return screen.blastCols;
    }

    /**
     * Draws the level-goal overlay once per frame. Sprites are registered on the first call after
     * tweenAnimation is initialised, then only drawn on later calls.
     */
    public static void DrawGoalAlertScreen(SpriteBatch batch) {

        // The first call raises the frame from 0 to 1, which is below 2, so the overlay content
        // starts one frame later.
        goalAlertFrame++;
        bucketTimer += Gdx.graphics.getDeltaTime();
        count1 += Gdx.graphics.getDeltaTime();
        // After the first frames this cycles 2, 3, 2, 3. It stays at 2 or above so drawing
        // continues, and the counter never grows without bound.
        if (goalAlertFrame > 3) goalAlertFrame = 2;
        // Width is 57 + (480 + 57) = 594 from x = -57, so the dimmed layer spills 57 px past each
        // side. Height is 800 + 64 = 864.
        batch.draw(Assets.transparent, -57, 0, 57 + (screenW + 57), 64 + screenH);

        // Adds the sprites only while initialised. setInitialized(false) at the end makes this a
        // one-time step.
        if (tweenAnimation.isInitialized()) {
            addTweenSprite(tweenAnimation, Assets.goalalert, "Assets.goalalert", 10, 180);
            addTweenSprite(tweenAnimation, play, "play", 240, 200);
        }
        if (goalAlertFrame >= 2) {
            drawTweenSprite(tweenAnimation, batch, "Assets.goalalert", tweenAnimation.getIndex("Assets.goalalert"), false, 0.0f);
            // The font is shared through Assets, so the 0.3 scale is put back to 1.0 before this
            // method returns.
            Assets.font.getData().setScale(0.3f);

            // bucketTimer adds frame time, so the objective text shows only after about one
            // second, and not once goalScreenCanMove is set.
            if (bucketTimer > 1.0f && !goalScreenCanMove) {
                drawLevelObjective(batch);
            }
        }

        // The string keys given to addTweenSprite must match the ones looked up with getIndex. A
        // typo in one of them makes the lookup miss.
        if (myGameMode == Time) {
            if (tweenAnimation.isInitialized()) {
                // With screenW 480 this puts the blank at x = 110 + 125 = 235 and y = 800 * 0.48 =
                // 384.
                addTweenSprite(tweenAnimation, Assets.blank, "Assets.blank", 110 + (screenW / 3.84f), screenH * 0.48f);
                addTweenSprite(tweenAnimation, Assets.backStone, "Assets.backStone", 120 + (screenW * 0.3f), (screenH * 0.5f) + 4);
                addTweenSprite(tweenAnimation, Assets.cross, "Assets.cross", 10 + (screenW * 0.46f), (screenH * 0.52f) - 100);
            }

            // Level 54 skips the stone count graphics in time mode.
            if (goalAlertFrame >= 2 && levelno != 54) {
                drawTweenSprite(tweenAnimation, batch, "Assets.blank", tweenAnimation.getIndex("Assets.blank"), false, 0);
                drawTweenSprite(tweenAnimation, batch, "Assets.backStone", tweenAnimation.getIndex("Assets.backStone"), false, 0);
                drawTweenSprite(tweenAnimation, batch, "Assets.cross", tweenAnimation.getIndex("Assets.cross"), true, 0.1f);
            }
            if (bucketTimer > 1.0f && !goalScreenCanMove && levelno != 54 && goalAlertFrame >= 2) {
                // The count appears under the same one-second delay as the objective text.
                Assets.font.draw(batch, "" + numberOfBackStones, 360, 440);
            }
        } else if (myGameMode == Treasures) {
            if (tweenAnimation.isInitialized()) {
                addTweenSprite(tweenAnimation, Assets.blank, "Assets.blank", 110 + (screenW / 3.84f), screenH * 0.48f);
                // treasureIndex[0] must be 0 to 3, the range of treasureRegions.
                addTweenSprite(tweenAnimation, treasureRegions[treasureIndex[0]], "textTreasures[treasureIndex[0]]", 110 + (screenW / 3.29f), screenH * 0.5f);
                addTweenSprite(tweenAnimation, Assets.cross, "Assets.cross", 10 + (screenW * 0.46f), (screenH * 0.52f) - 100);
            }

            if (goalAlertFrame >= 2) {
                drawTweenSprite(tweenAnimation, batch, "Assets.blank", tweenAnimation.getIndex("Assets.blank"), false, 0);
                drawTweenSprite(tweenAnimation, batch, "textTreasures[treasureIndex[0]]", tweenAnimation.getIndex("textTreasures[treasureIndex[0]]"), false, 0);

                if (bucketTimer > 1.0f && !goalScreenCanMove)
                    Assets.font.draw(batch, "" + noOfTreasure1, 250, 467);
            }

            if (tweenAnimation.isInitialized()) {
                addTweenSprite(tweenAnimation, treasureRegions[treasureIndex[1]], "textTreasures[treasureIndex[1]]", 70 + screenW * 0.58f, screenH * 0.5f);
                // Uses its own key, "Assets.cross1", so this second cross gets a separate tween
                // entry from the first.
                addTweenSprite(tweenAnimation, Assets.cross, "Assets.cross1", screenW * 0.56f + 20 + 80, screenH * 0.56f);
            }
            if (goalAlertFrame >= 2) {
                drawTweenSprite(tweenAnimation, batch, "textTreasures[treasureIndex[1]]", tweenAnimation.getIndex("textTreasures[treasureIndex[1]]"), false, 0);
                drawTweenSprite(tweenAnimation, batch, "Assets.cross1", tweenAnimation.getIndex("Assets.cross1"), true, 0.1f);

                if (bucketTimer > 1.0f && !goalScreenCanMove)
                    Assets.font.draw(batch, "" + noOfTreasure2, 345, 467);
            }
        }
        // Puts back the shared font scale that was lowered to 0.3 above.
        Assets.font.getData().setScale(1.0f);

        if (goalAlertFrame >= 2) {
            drawTweenSprite(tweenAnimation, batch, "play", tweenAnimation.getIndex("play"), false, 0);
        }
        // Clearing the flag stops the sprites from being added again on each following frame.
        tweenAnimation.setInitialized(false);

    }

    /**
     * Static accessors take the screen explicitly because these fields belong to the instance, not
     * the class.
     */
    public static boolean isSwapDone(GameScreen screen) {
        return screen.swapDone;
    }

    public static int getBombCount(GameScreen screen) {
        return screen.bombCount;
    }

    public static Particle getParticle(GameScreen screen) {
        return screen.particle;
    }

    public static TweenManager getTweenManager(GameScreen screen) {
        return screen.tweenManager;
    }

    public static int getSelectedGemRow(GameScreen screen) {
        return screen.selectedGemRow;
    }

}
