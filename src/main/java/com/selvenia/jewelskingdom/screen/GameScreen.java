package com.selvenia.jewelskingdom.screen;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quart;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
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
 *
 * Most game state lives in static fields shared with other classes. initLevel() must restore
 * every one of them, because nothing else clears them between levels.
 */
public class GameScreen implements Screen {
    public static final String TITLE = "";
    // GAME MODES
    public static final int Time = 0;//Time
    /**
     * Values for myGameType. Time and Moves decide whether the clock or the move counter ends the
     * level, which power buttons are drawn and which bonus banner appears. myGameType starts at 0,
     * the value of Time.
     */
    public static final int Moves = 1;// Moves
    public static final int Matching = 2;// Matching
    /**
     * Treasures has the same value as Moves. Here it is compared only with myGameMode, while Moves
     * and Time are compared with myGameType, so the two sets of constants live in separate fields.
     */
    public static final int Treasures = 1;
    /**
     * Set by updateMessageTimer when the final-try banner ends. While it is true, touches cannot
     * pick powers, render skips the hint search, chains do not fire timer gems, and render fires
     * the remaining special gems through refreshAllGems.
     */
    public static boolean canFinalTry = false;
    /**
     * Raised by render when the level goal is met with moves or time to spare. drawBonusText shows
     * the bonus banner, and updateMessageTimer then clears this flag and calls launchBonusGems.
     */
    public static boolean showMovesBonusText = false;
    /**
     * True from the moment TimerGemCode creates pendingBullet until updateShootBullet drops it.
     * While it is set, TimerGemCode creates no second bullet and placeSpecialGem adds no new timer
     * gem.
     */
    public static boolean canShootTimer = false;
    /**
     * When true, colour-gem beams convert their targets into random special gems instead of
     * deleting them. Once the beams have landed, processShotGems fires every special through
     * refreshAllGems, unless canFinalTry is set.
     */
    public static boolean canTypeChange = false;
    public static boolean showFinalTryText = false;
    /**
     * Selects the score-in-time branch of updateLevelOutcome. In that branch only levelScore
     * against targetScore decides the result when the clock reaches 0.
     */
    public static boolean scoreInTime = false;
    public static final int Gems1 = 1;
    public static final int Gems2 = 2;
    public static final int Gems3 = 3;
    public static final int Gems4 = 4;
    public static final int Gems5 = 5;
    /**
     * Cell codes for virtualMatrix. The units digit is the gem colour (1 to 5, 0 for none, 9 for
     * stone) and the tens digit is the layer. For example, BackStoneGem3 (13) is colour 3 on a
     * back stone, and BackStoneGem3HalfIce (33) is the same colour under half ice.
     */
    public static final int BackStone = 10;
    public static final int Stone = 9;
    /**
     * Blank (98) is an emptied cell. dropGems counts it as a gap, moveGem fills it with the
     * falling colour, and fillEmptyCells gives it a random colour in the rows above firstBonusRow.
     */
    public static final int Blank = 98;
    /**
     * Nothing (99) lies outside the board. drawEmptyCells paints background over it and dropGems
     * lets gems fall past it. Its units digit is 9, so the touchUp power checks that accept stones
     * rule out 99 separately.
     */
    public static final int Nothing = 99;
    public static final int BackStoneBlueStone = 20;
    public static final int BackStoneHalfStone = 19;
    /**
     * BackStones is a myGameMode value. A level of this mode is won when levelBackStone reaches
     * numberOfBackStones.
     */
    public static final int BackStones = 0;
    public static final int BackStoneFullStone = 29;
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
     * Kinds stored in gemsTypeMatrix, separate from the colour in virtualMatrix. processShotGems
     * assigns (random.nextInt(3) + 2) * 100, which can only give BombGem, HorizontalGem or
     * VerticalGem.
     */
    public static final int SimpleGem = 100;
    public static final int TimerGems = 600;
    public static final int ColorGem = 500;
    public static final int HorizontalGem = 300;
    public static final int VerticalGem = 400;
    public static final int BombGem = 200;
    public static final int TreasureType1 = 700;
    public static final int TreasureType2 = 800;
    /**
     * Used as the type of the TreasureMove that spawnTreasureMoves creates when a treasure reaches
     * a cell in treasureBorder.
     */
    public static final int MovingTreasure1 = 1110;
    public static final int MovingTreasure2 = 1112;
    /**
     * applyGemEffect clears this whenever it fires a special gem, and render's final-try step sets
     * it again before calling refreshAllGems. The pair repeats on later settles until a pass finds
     * no special gem, and only then can updateLevelOutcome decide the level.
     */
    public static boolean canGoFurther;
    /**
     * Set when placeSpecialGem drops a timer gem into a refill row, and cleared by TimerGemCode.
     * placeSpecialGem adds a timer gem only while this is false.
     */
    public static boolean timerAvailable = false;
    /**
     * placeSpecialGem adds a treasure only while this is false, and sets it once a treasure is
     * placed.
     */
    public static boolean treasureAvailable = false;
    /**
     * Sparkle points added by collectMatches, markRowForDeletion and markColumnForDeletion.
     * drawParticleEffects turns each one into pooled effects, and render clears the list when the
     * board settles or the time runs out.
     */
    public static ArrayList<ChamkShow> chamakShows;
    public static ArrayList<Boolean> chamakEffectPending;
    public static boolean BonusLevel = false;
    public static boolean IceBreakLevel = false;
    public static boolean Match3 = false;
    /**
     * Set by collectMatches from the size of a match. awardMatchBonus pays and clears them, one
     * flag per frame, on BonusLevel or Match4Level.
     */
    public static boolean Match4 = false;
    public static boolean Match5 = false;
    public static boolean Match4Level = false;
    //play bullet
    public static boolean HorizontalShoot = false;
    /**
     * HorizontalShoot and VerticalShoot stay true while updateShooting runs their bullet lists,
     * and each clears once its list is empty. render's settle step keeps touch off while either is
     * set.
     */
    public static boolean VerticalShoot = false;
    /**
     * When true, initLevel and updatePowers mark every power unavailable whatever levelcoin holds,
     * and drawPowerIcons greys out the buttons.
     */
    public static boolean PowersOff = false;
    public static boolean GemsCollectedOff = false;

    // Targets
    public static int WantedIce;
    public static int BreakedIce;
    public static boolean PotLevel = false;
    /**
     * Reset to 0 or 4 by initLevel together with ProjectileMotion.PotValue. render advances
     * ProjectileMotion.PotValue, which is the value updateRotation reads.
     */
    public static int PotValue = 0;
    /**
     * initLevel derives stepSize from this. updateLevelOutcome compares levelScore with it on
     * timed and goal levels.
     */
    public static int targetScore;

    /**
     * Set by the constructor. All drawing goes through game.batch, which render begins and ends
     * each frame.
     */
    public static MyGame game;
    public static Music gsbgm;
    /**
     * True while this screen is the active one. render clears it just before switching to a new
     * LevelScreen.
     */
    public static boolean CurrentGameScreen;
    /**
     * Compared with BackStones and Treasures to choose the goal art on the alert panel and the
     * goal that render and updateLevelOutcome check.
     */
    public static int myGameMode;
    public static int levelScore;
    /**
     * Back stones cleared so far, raised by collectGemTreasure. A BackStones goal is met when this
     * equals numberOfBackStones.
     */
    public static int levelBackStone;
    public static int levelTreasure1;
    public static int levelTreasure2;
    /**
     * Counts frames spent in a winning branch of updateLevelOutcome. The one-off set-up there
     * (sound, LevelComplete fields, touch off) runs only while it is 1. levelFailedCounter does
     * the same for a loss.
     */
    public static int levelCompleteCounter = 0;
    /**
     * Frames spent with under 10 seconds left. render plays the low-time sound on every 60th such
     * frame.
     */
    public static int timercounter = 0;
    /**
     * Targets picked so far by highlightColorGems in type-change mode, which stops at five.
     * processShotGems and initLevel reset it.
     */
    public static int countForColorGem = 0;
    public static int levelFailedCounter;
    /**
     * Counts releases that start the goal panel leaving. Only the first one plays the click sound.
     */
    public static int dialogmovecounter;
    /**
     * Scale pulse for the coin on coin levels. collectMatches restarts it on every match, and
     * render stops it after one cycle.
     */
    public static ScaleAnimation coinAnimation;
    // timer of the goal alert screen
    public static float bucketTimer;
    /**
     * Advanced once per goal-alert frame. It goes 1, 2, 3 and then alternates between 2 and 3,
     * because any value above 3 is set back to 2. The panel art is therefore drawn from the second
     * frame on.
     */
    public static int goalAlertFrame = 0;
    /**
     * Seconds since the goal alert began. render draws the time-mode alert only once this reaches
     * 1.
     */
    public static float goalAlertTime = 0.0f;
    public static int moveX;
    public static int moveY;
    public static int moveXNew;
    public static int moveYNew;
    public static float xspeed = 0;
    public static int[][] moveIndexMatrix = new int[16][8];
    public static int[] quakeIndex = new int[2];

    public static boolean isEarthQuake = false;
    public static int countGap = 0;
    public static boolean isCurrentMouseClick = false;
    public static boolean isPreviousMouseClick = false;
    /**
     * These counters include the gem itself, so they must be 1 when collectMatches starts.
     * collectMatches resets them to 1 before returning. A count of 3 means two same-coloured
     * neighbours in that direction.
     */
    public static int runLengthBefore;
    public static int runLengthAfter;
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
    public static int goalPanelHoldFrames;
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
    //gem animations
    public static ArrayList<Animation> listOfAnimations = new ArrayList<Animation>();
    public static ArrayList<ParticleEffect> bombpaticleEffectList = new ArrayList<ParticleEffect>();
    public static Rectangle potBounds;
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
    public static Gems tempGem;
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
    public static boolean pausedByActivity = false;
    /**
     * Starts true, as isUpdate and isTimeGap do. initLevel() sets it back to true.
     */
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
    public static int rowCount = 16;
    public static int blockCount = 8;
    public static int colCount = 8;
    public static float advHeight;
    public static float borderH;
    public static boolean isShuffling = false, isBlinking = false, fadeFinished = false, failAnimDone = false, isCompleteAnimDone = false, isHintVisible = false, isQuitConfirmed = false;
    /**
     * The size is fixed when the class loads. Changing rowCount or colCount later does not resize
     * these arrays.
     *
     * Each cell's units digit is the colour given to a Gems. A swap keeps the cell's tens part in
     * place, and cells equal to 99 are skipped in drawing and refused as power targets.
     */
    public static int[][] virtualMatrix = new int[rowCount][colCount];
    public static int[][] mainGameMatrix = new int[rowCount][colCount];
    public static boolean canCheckForMatching = false;
    public static int[][] gemsTypeMatrix = new int[rowCount][colCount];
    public static boolean isLevelCompleteScreen = false;


    //treasures
    public static TextureRegion[] treasureRegions = new TextureRegion[4];
    public static TextureRegion[] gemRegions = new TextureRegion[8];
    public static TextureRegion[] gemRegionsAlt = new TextureRegion[8];
    //bombs
    public static TextureRegion[] bombRegionsAlt = new TextureRegion[8];
    //stars
    public static TextureRegion[] starRegions = new TextureRegion[2];
    // Glow frames
    public static TextureRegion[] glowRegions = new TextureRegion[2];
    public static TextureRegion[] ploadRegions = new TextureRegion[2];
    public static TweenAnimation tweenAnimation;

    public static TweenManager goalAlertTweenManager;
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
    public Rectangle secondPowerBounds;
    public float rotation;
    public boolean isPotSplashing;
    public float spinAngle;
    public Rectangle thirdPowerBounds;
    public int animFrame;
    public int animTick;
    public float gemX;
    public float gemY;
    public int selectedRow;
    public Rectangle fifthPowerBounds;
    public int selectedCol;
    public Bullet leftBullet;
    public Bullet pendingBullet;
    public Rectangle fourthPowerBounds;
    public boolean isBlasting;
    public int cellIndex;
    public int bombCount;
    public ColorGem activeColorGem;
    public int resultBannerIndex;
    public int sptFrameIndex;
    public Rectangle restartButtonBounds;
    public TweenManager tweenManager;
    public Rectangle soundButtonBounds;
    public Particle particle;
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

    public GameScreen(MyGame game) {
        GameScreen.game = game;
        gsbgm = Assets.gameMusic;

        heldGem = new Gems();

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
        new ShapeRenderer().dispose();


        CurrentGameScreen = true;
        // ground texture
        groundSprite = new Sprite(Assets.Ground);

        // For Particle
        ProjectileMotion.particleEffect = new ParticleEffect();
        ProjectileMotion.particleEffect.load(Gdx.files.internal("data/particles/gems1"), Gdx.files.internal("data/particles"));
        ProjectileMotion.particleEffect.start();


        ProjectileMotion.WrongParticleEffect = new ParticleEffect();
        ProjectileMotion.WrongParticleEffect.load(Gdx.files.internal("data/particles/gems0"), Gdx.files.internal("data/particles"));
        ProjectileMotion.WrongParticleEffect.start();


        potBounds = new Rectangle(205, -10, 80, 125);
        girlSprite = new GirlSprite();
        levelFailSprite = new LevelFailSprite();

        ParticleEffect effect = new ParticleEffect();
        effect.load(Gdx.files.internal("data/particles/icebreak"), Gdx.files.internal("data/particles"));
        blastEffectPool = new ParticleEffectPool(effect, 1, 100);


        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("data/particles/circle5"), Gdx.files.internal("data/particles"));
        circlePool = new ParticleEffectPool(effect, 1, 100);

        chamakShows = new ArrayList<>();
        chamakEffectPending = new ArrayList<>();

        tweenAnimation = new TweenAnimation();
        goalAlertTweenManager = new TweenManager();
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
        snowEffect.setPosition(240, 400);

        initScaleAnimations();
        initLevel();
    }

    public static LevelFailed getLevelFailed(GameScreen screen) {
        return screen.levelFailed;
    }

    public static LevelComplete getLevelComplete(GameScreen screen) {
        return screen.levelComplete;
    }

    public static int getSwapStepY(GameScreen screen) {
        return screen.swapStepY;
    }

    public static int getSwapStepX(GameScreen screen) {
        return screen.swapStepX;
    }

    public static void DrawGoalAlertScreen(SpriteBatch batch) {

        goalAlertFrame++;
        bucketTimer += Gdx.graphics.getDeltaTime();
        goalAlertTime += Gdx.graphics.getDeltaTime();
        if (goalAlertFrame > 3) goalAlertFrame = 2;
        batch.draw(Assets.transparent, -57, 0, 57 + (screenW + 57), 64 + screenH);

        if (tweenAnimation.isInitialized()) {
            addTweenSprite(tweenAnimation, Assets.goalalert, "Assets.goalalert", 10, 180);
            addTweenSprite(tweenAnimation, play, "play", 240, 200);
        }
        if (goalAlertFrame >= 2) {
            drawTweenSprite(tweenAnimation, batch, "Assets.goalalert", tweenAnimation.getIndex("Assets.goalalert"), false, 0.0f);
            Assets.font.getData().setScale(0.3f);

            if (bucketTimer > 1.0f && !goalScreenCanMove) {
                drawLevelObjective(batch);
            }
        }

        if (myGameMode == BackStones) {
            if (tweenAnimation.isInitialized()) {
                addTweenSprite(tweenAnimation, Assets.blank, "Assets.blank", 110 + (screenW / 3.84f), screenH * 0.48f);
                addTweenSprite(tweenAnimation, Assets.backStone, "Assets.backStone", 120 + (screenW * 0.3f), (screenH * 0.5f) + 4);
                addTweenSprite(tweenAnimation, Assets.cross, "Assets.cross", 10 + (screenW * 0.46f), (screenH * 0.52f) - 100);
            }

            if (goalAlertFrame >= 2 && levelno != 54) {
                drawTweenSprite(tweenAnimation, batch, "Assets.blank", tweenAnimation.getIndex("Assets.blank"), false, 0);
                drawTweenSprite(tweenAnimation, batch, "Assets.backStone", tweenAnimation.getIndex("Assets.backStone"), false, 0);
                drawTweenSprite(tweenAnimation, batch, "Assets.cross", tweenAnimation.getIndex("Assets.cross"), true, 0.1f);
            }
            if (bucketTimer > 1.0f && !goalScreenCanMove && levelno != 54 && goalAlertFrame >= 2) {
                Assets.font.draw(batch, "" + numberOfBackStones, 360, 440);
            }
        } else if (myGameMode == Treasures) {
            if (tweenAnimation.isInitialized()) {
                addTweenSprite(tweenAnimation, Assets.blank, "Assets.blank", 110 + (screenW / 3.84f), screenH * 0.48f);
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
                addTweenSprite(tweenAnimation, Assets.cross, "Assets.cross1", screenW * 0.56f + 20 + 80, screenH * 0.56f);
            }
            if (goalAlertFrame >= 2) {
                drawTweenSprite(tweenAnimation, batch, "textTreasures[treasureIndex[1]]", tweenAnimation.getIndex("textTreasures[treasureIndex[1]]"), false, 0);
                drawTweenSprite(tweenAnimation, batch, "Assets.cross1", tweenAnimation.getIndex("Assets.cross1"), true, 0.1f);

                if (bucketTimer > 1.0f && !goalScreenCanMove)
                    Assets.font.draw(batch, "" + noOfTreasure2, 345, 467);
            }
        }
        Assets.font.getData().setScale(1.0f);

        if (goalAlertFrame >= 2) {
            drawTweenSprite(tweenAnimation, batch, "play", tweenAnimation.getIndex("play"), false, 0);
        }
        tweenAnimation.setInitialized(false);

    }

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

	public static int firstBonusRow;

	public boolean effectActive;
	public int markerX1;
	public int markerY1;
	public Rectangle orbBounds1;
	public int markerX2;
	public int markerY2;
	public Rectangle orbBounds2;
	public int markerX3;
	public int markerY3;
	public Rectangle orbBounds3;
	public int markerX4;
	public int markerY4;
	public int messageCountdown = 201;
	public Rectangle orbBounds4;
	public int rasterNum;
	public Bullet bullet;
	public Rectangle orbBounds5;
	public float bulletAnimTime;
	public int touchRow;
	public int touchCol;
	public boolean touchHandled;
	public boolean shootReady;
	public int moveCount;
	public ColorGem colorgem;
	public Rectangle touchBounds;
	public Rectangle touchBounds2;
	public Texture texture;
	public int swapStepY = 10;
	public int swapStepX = 10;
	public Drawtext drawText = new Drawtext();
	public TextureRegion bombGemRegions[] = new TextureRegion[8];
	public TextureRegion timerGemRegions[] = new TextureRegion[8];
	// orb button state: selection flags and on-screen position (-100 keeps it off screen)
	public boolean orb1Selected = false;
	public boolean orb1Active = false;
	public int orb1X = -100;
	public int orb1Y = -100;
	public boolean orb2Selected = false;
	public boolean orb2Active = false;
	public int orb2X = -100;
	public int orb2Y = -100;
	public boolean orb3Selected = false;
	public boolean orb3Active = false;
	public int orb3X = -100;
	public int orb3Y = -100;
	public boolean orb4Selected = false;
	public boolean orb4Active = false;
	public int orb4X = -100;
	public int orb4Y = -100;
	public boolean orb5Selected = false;
	public boolean orb5Active = false;
	public int orb5X = -100;
	public int orb5Y = -100;
	public boolean[] orbUsed = new boolean[5];

	public static int getMarkerY1(GameScreen screen) {
		return screen.markerY1;
	}

	public static TweenAnimation getTweenAnimation() {
		return tweenAnimation;
	}

	public static boolean isOrb3Active(GameScreen screen) {
		return screen.orb3Active;
	}

	public static int getMarkerY2(GameScreen screen) {
		return screen.markerY2;
	}

	public static int getMarkerX3(GameScreen screen) {
		return screen.markerX3;
	}

	public static int getMarkerY3(GameScreen screen) {
		return screen.markerY3;
	}

	public static int getMarkerX4(GameScreen screen) {
		return screen.markerX4;
	}

	public static int getMarkerY4(GameScreen screen) {
		return screen.markerY4;
	}

	public static Rectangle getTouchBounds2(GameScreen screen) {
		return screen.touchBounds2;
	}

	public static BackPress getBackPress(GameScreen screen) {
		return screen.backPress;
	}

	public static boolean isOrb4Active(GameScreen screen) {
		return screen.orb4Active;
	}

	public static boolean isOrb5Active(GameScreen screen) {
		return screen.orb5Active;
	}

	public static boolean isTouchHandled(GameScreen screen) {
		return screen.touchHandled;
	}

	public static Rectangle getOrbBounds5(GameScreen screen) {
		return screen.orbBounds5;
	}

	public static boolean setEffectActive(GameScreen screen, boolean active) {
		screen.effectActive = active;
		return active;
	}

	public static boolean[] getOrbUsed(GameScreen screen) {
		return screen.orbUsed;
	}

	public static boolean isOrb5Selected(GameScreen screen) {
		return screen.orb5Selected;
	}

	public static Rectangle getOrbBounds1(GameScreen screen) {
		return screen.orbBounds1;
	}

	public static boolean isOrb1Selected(GameScreen screen) {
		return screen.orb1Selected;
	}

	public static Rectangle getOrbBounds2(GameScreen screen) {
		return screen.orbBounds2;
	}

	public static boolean isOrb2Selected(GameScreen screen) {
		return screen.orb2Selected;
	}

	public static void gameLevel() {
		if (levelno == 131)
			levelno = 1;
		gameMatrix.levelMatrix((short) levelno);
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				virtualMatrix[row][col] = mainGameMatrix[row][col];
			}
		}
	}

	public static float getLeftFinalPosition(int color) {

		int x;
		// Slots are 70 apart and start centred in a width of 480 using integer division. If
		// calcCollectRowWidth(50) returns 200, the first slot is at 145 and the third at 285.
		x = (480 - calcCollectRowWidth(50)) / 2 + 5;
		int i;
		for (i = 0; i < gemsToBeCollected.size(); i++) {
			if (gemsToBeCollected.get(i) == color)
				return x;
			x += 70;
		}

		// A color that is not in the list gives 0.
		return 0;

	}

	public static int getindexofgemforlevelfruite(int color) {
		int i;
		for (i = 0; i < gemsToBeCollected.size(); i++) {

			if (color == gemsToBeCollected.get(i)) {
				return i;
			}
		}
		// A color that is not found also gives 0, which looks the same as a match at index 0.
		return 0;

	}

	public static Rectangle getOrbBounds3(GameScreen screen) {
		return screen.orbBounds3;
	}

	public static boolean isOrb3Selected(GameScreen screen) {
		return screen.orb3Selected;
	}

	public static boolean isInGemToBeCollected(int color) {
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			if (color == gemsToBeCollected.get(i))
				return true;
		}
		return false;
	}

	public static Rectangle getOrbBounds4(GameScreen screen) {
		return screen.orbBounds4;
	}

	public static boolean isOrb4Selected(GameScreen screen) {
		return screen.orb4Selected;
	}

	public static int getBlastCol(GameScreen screen) {
		return screen.blastCol;
	}

	public static Rectangle getTouchBounds(GameScreen screen) {
		return screen.touchBounds;
	}

	public static void nextLevel() {
		levelno += 1;
		gameLevel();
		game.adService.showInterstitial();
	}

	public static int getOrb5X(GameScreen screen) {
		return screen.orb5X;
	}

	public static int getOrb5Y(GameScreen screen) {
		return screen.orb5Y;
	}

	public static int getOrb1X(GameScreen screen) {
		return screen.orb1X;
	}

	public static int getOrb1Y(GameScreen screen) {
		return screen.orb1Y;
	}

	public static int getOrb2X(GameScreen screen) {
		return screen.orb2X;
	}

	public static int getOrb2Y(GameScreen screen) {
		return screen.orb2Y;
	}

	public static boolean isOrb1Active(GameScreen screen) {
		return screen.orb1Active;
	}

	public static int getOrb3X(GameScreen screen) {
		return screen.orb3X;
	}

	public static int getOrb3Y(GameScreen screen) {
		return screen.orb3Y;
	}

	public static int getOrb4X(GameScreen screen) {
		return screen.orb4X;
	}

	public static int getOrb4Y(GameScreen screen) {
		return screen.orb4Y;
	}

	// Explodes a bomb gem and chains the blast into every gem of the surrounding 3x3 area
	public void BombGemDeletion(int row, int col) {
		// Sound plays only while Menu_Screen.SoundOff is false. Stopping first restarts the clip when
		// blasts chain quickly.
		if (!Menu_Screen.SoundOff) {
			Assets.expodetype.stop();
			Assets.expodetype.play();
		}
		ParticleEffect salut = new ParticleEffect();
		salut.load(Gdx.files.internal("data/par/salut12.p"), Gdx.files.internal("data/par/images"));
		salut.setPosition(leftGap1 + col * matblockheight + borderH + 20, (rowCount - 1 - row) * matblockheight + advHeight + 126 + 20);
		salut.start();
		bombpaticleEffectList.add(salut);
		listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 + (col - 1) * matblockheight + borderH, (rowCount - 1 - row - 1) * matblockheight + advHeight + 126), new Vect2(leftGap1 + (col - 2) * matblockheight + borderH, (rowCount - 1 - row - 2) * matblockheight + advHeight + 126), new Vect2(20, 750), 59, 0, row, col));
		if (!isQueuedForDeletion(row, col)) {
			gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
		}
		else
			gemsToBeDeleted.get(findDeletedGemIndex(row, col)).canDelete = true;

		for (int nRow = row - 1; nRow <= row + 1; nRow++) {
			for (int nCol = col - 1; nCol <= col + 1; nCol++) {
				if (nRow >= firstBonusRow && nRow < rowCount && nCol >= 0 && nCol < colCount) {
					// 99 and 98 mark cells that hold no gem
					if (virtualMatrix[nRow][nCol] != 99 && virtualMatrix[nRow][nCol] != 98
							&& isNormalGem(gemsTypeMatrix[nRow][nCol]) && !isQueuedForDeletion(nRow, nCol)) {
						if (gemsTypeMatrix[nRow][nCol] == HorizontalGem) {
							HorizontalGemRowBlast(nRow, nCol);
						} else if (gemsTypeMatrix[nRow][nCol] == VerticalGem) {
							VerticalGemColumnBlast(nRow, nCol);
						} else if (gemsTypeMatrix[nRow][nCol] == ColorGem) {
							ColorGemCode(nRow, nCol, virtualMatrix[nRow][nCol] % 10, false);
							canShoot = true;
							canTypeChange = false;
						} else if (gemsTypeMatrix[nRow][nCol] == TimerGems && !canFinalTry) {
							TimerGemCode(nRow, nCol);
							virtualMatrix[nRow][nCol] = 98;
							gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f, false, false));
						} else if (gemsTypeMatrix[nRow][nCol] == BombGem) {
							BombGemDeletion(nRow, nCol);
						} else if (gemsTypeMatrix[nRow][nCol] == SimpleGem) {
							gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + nCol * matblockheight + borderH, (rowCount - 1 - nRow) * matblockheight + advHeight + 126), nRow, nCol, virtualMatrix[nRow][nCol], gemsTypeMatrix[nRow][nCol], true, false, false, 0, false, false));
						}
					}
				}
			}
		}
		isEarthQuake = true;
	}

	public void ColorGemCode(int row, int col, int color, boolean sequ) {
		canDetectTouch = false;
		colorGemSphere.add(colorgem = new ColorGem(new Vect2(row, col), color, row * 10 + col));

		if (!isQueuedForDeletion(row, col)) {
			gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
		}

		highlightColorGems(row, col, color);
	}

	public boolean FruitesToCollect(int r) {
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			if (r == gemsToBeCollected.get(i) && r >= 1 && r <= 5) {
				return true;
			}
		}
		return false;
	}

	public void HorizontalGemRowBlast(int row, int col) {
		if (!Menu_Screen.SoundOff) {
			Assets.match.stop();
			Assets.match.play();
		}
		ParticleEffect salut = new ParticleEffect();
		salut.load(Gdx.files.internal("data/particles/horiz"), Gdx.files.internal("data/particles"));
		salut.setPosition(leftGap1 + col * matblockheight + borderH + 30, (rowCount - 1 - row) * matblockheight + advHeight + 126 + 30);
		salut.start();
		bombpaticleEffectList.add(salut);
		listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row - 1) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row - 2) * matblockheight + advHeight + 126), new Vect2(20, 750), 59, 0, row, col));
		if (isNormalGem(row, col)) {
			if (!isQueuedForDeletion(row, col)) {
				gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
			}
			else
				gemsToBeDeleted.get(findDeletedGemIndex(row, col)).canDelete = true;

			// one bullet travels to the left edge, the other to the right edge
			HorizontalBullet.add(new VerticalBullet(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 - 1 * matblockheight, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, 15, 3, gemsIndex[(virtualMatrix[row][col] % 10) - 1]));
			HorizontalBullet.add(new VerticalBullet(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 + (colCount + 1) * matblockheight + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, 15, 2, gemsIndex[(virtualMatrix[row][col] % 10) - 1]));
			markRowForDeletion(row);
			HorizontalShoot = true;
		}
	}

	public void TimerGemCode(int row, int col) {
		if (!canShootTimer) {
			pendingBullet = (new Bullet(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126),
					new Vect2(400, 720), virtualMatrix[row][col] % 10, col, 15, virtualMatrix[row][col] % 10, 10, true));
			canShootTimer = true;
			timerAvailable = false;
		}
	}

	public void VerticalGemColumnBlast(int row, int col) {

		if (!Menu_Screen.SoundOff) {
			Assets.match.stop();
			Assets.match.play();
		}

		ParticleEffect salut = new ParticleEffect();
		salut.load(Gdx.files.internal("data/particles/vertical"), Gdx.files.internal("data/particles"));

		salut.setPosition(leftGap1 + col * matblockheight + borderH + 30, (rowCount - 1 - row) * matblockheight + advHeight + 126 + 20);
		salut.start();
		bombpaticleEffectList.add(salut);

		listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row - firstBonusRow + 8) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row - firstBonusRow + 8 - 1) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row - firstBonusRow + 8 - 2) * matblockheight + advHeight + 126), new Vect2(20, 750), 59, 0, row, col));
		if (isNormalGem(row, col)) {
			if (!isQueuedForDeletion(row, col)) {
				gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
			}
			else
				gemsToBeDeleted.get(findDeletedGemIndex(row, col)).canDelete = true;

			// one bullet travels up the column, the other down
			VerticalBulletobject.add(new VerticalBullet(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row + firstBonusRow) * matblockheight + advHeight + 126), row, col, 15, 1, gemsIndex[(virtualMatrix[row][col] % 10) - 1]));
			VerticalBulletobject.add(new VerticalBullet(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - row - firstBonusRow) * matblockheight + advHeight + 126), row, col, 15, 0, gemsIndex[(virtualMatrix[row][col] % 10) - 1]));
			markColumnForDeletion(col);
			VerticalShoot = true;
		}
	}

	@Override
	public void dispose() {
		gsbgm.dispose();
	}

	public void drawImageFromLinearSheet(SpriteBatch batch, String regionName, int index, int startX,
										 int startY, int frameWidth) {

		batch.draw(Assets.gameatlas.findRegion(regionName).getTexture(), startX,
				startY, Assets.gameatlas.findRegion(regionName).getRegionX() + (index * frameWidth), Assets.gameatlas.findRegion(regionName).getRegionY(),
				frameWidth, frameWidth);

	}

	@Override
	public void pause() {
		Drawtext.activitypause = true;
		if (!backbuttonpress && !levelCompleteShown && !levelFailedShown && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen) {
			backbuttonpress = true;
			pausedByActivity = true;
			Drawtext.activitypausetime = System.currentTimeMillis() / 1000;
		}
		canDetectTouch = false;
	}

    public static GlyphLayout levelCoinLayout;
    public static boolean returnToLevelScreen;
    public static boolean initLevelPending;
    public static boolean levelCompleteShown;
    public static boolean levelFailedShown;
    public static boolean extraFlag;
    public static TextureRegion[] starFrames;
    public boolean daoshuSoundPending;
    public boolean countSoundPending;
    public Rectangle boardRect;
    public Rectangle backRect;
    public int rowBlastCol;
    public int rowBlastRow;
    public Rectangle powerRect;
    public int touchX;
    public int touchY;
    public int pendingCount;
    public float cellX;
    public float cellY;
    public int swapFirst;
    public int swapSecond;
    public float gemScale;
    public boolean isParticleMoving;
    public boolean borderGrowing;
    public int fade2;
    public int powerIndex;
    public ColorGem colorGem;
    public Rectangle leftRect;
    public Rectangle rightRect;
    public boolean isCrossSoundPending;
    public boolean isConnectSoundPending;
    public boolean isThunderSoundPending;
    /**
     * In render this is the swap animation's snap distance in pixels for y; swapStepX is the one for x.
     */
    public int swapSnapY = 10;
    public boolean backEnabled = false;
    public float stripePulse = 0.0F;
    public boolean isFirstRun = true;
    public boolean isFirstPowerHeld = false;
    public boolean cellHitActive = false;
    public int horizontalX = -100;
    public int horizontalY = -100;
    public boolean isSecondPowerHeld = false;
    public int bombX = -100;
    public int bombY = -100;
    public boolean isThirdPowerHeld = false;
    public boolean rowBlastActive = false;
    public int rowBlastX = -100;
    public int rowBlastY = -100;
    public boolean isFourthPowerHeld = false;
    public boolean isFlashing = false;
    public boolean isFifthPowerHeld = false;
    public boolean iceBreakActive = false;
    public TextureRegion[] powerRegions = new TextureRegion[5];
    public Vect2 dragVector = new Vect2(0.0F, 0.0F);

    @Override
    public void render(float delta) {

        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // for every frame, clear the screen and update game.

        camera.update();
        goalAlertTweenManager.update(Gdx.graphics.getDeltaTime());

        if (!isGoalScreen) {
            fade.Update(game.batch);
        }

        snowEffect.update(delta);

        for (int i = 0; i < scaleAnimations.length; i++) {
            scaleAnimations[i].update();
        }

        if (BonusLevel || PotLevel) {
            coinAnimation.update();
            if (coinAnimation.isOneCycleCompleted()) {
                coinAnimation.setUpdate(false);
            }
        }

        game.batch.setProjectionMatrix(camera.combined);
        // drawing on the screen

        game.batch.disableBlending();
        game.batch.begin();
        game.batch.draw(Assets.background, 0, 0);
        game.batch.end();

        game.batch.enableBlending();
        game.batch.begin();
        game.batch.draw(Assets.header, 0, 660);
        if (!PotLevel) {
            game.batch.draw(Assets.header1, 0, advHeight);
        }

        if (BonusLevel) {
            game.batch.draw(Assets.coin, 200 - Assets.coin.getRegionWidth() / 2, 735 - Assets.coin.getRegionHeight() / 2, Assets.coin.getRegionWidth() / 2, Assets.coin.getRegionHeight() / 2, Assets.coin.getRegionWidth(), Assets.coin.getRegionHeight(), 1.0f, 1.0f, 0);
        } else {
            coinLayout.setText(Assets.font, "" + levelcoin);
            game.batch.draw(Assets.coin, 370 - coinLayout.width, 765, 25, 25);
        }

        drawHud(delta);

        if (initLevelPending) {
            initLevelPending = false;
            initLevel();
        }

        if (!PotLevel) {
            drawPowerIcons(game.batch);
        }

        if (PotLevel) {
            groundSprite.setPosition(0, 100);
        } else {
            groundSprite.setPosition(0, 60);
        }
        groundSprite.setOrigin(groundSprite.getOriginX(), groundSprite.getOriginY());
        groundSprite.draw(game.batch);

        if (canDetectTouch == true && isUpdate == true && canFinalTry == false) {
            if (timer < 10) {
                timer++;
            } else {
                if (canShowTwoGems == false && noMoreMatch == false) {
                    checkNoMoreMatches();
                }
            }
        }

        updateBounce();

        if (!isGoalScreen) {
            if (goalScreenCanMove == true && isLevelCompleteScreen == false && isLevelFailedScreen == false) {
                if (leftGap1 < goalScreenX) {
                    leftGap1 = leftGap1 + 20;
                } else {
                    leftGap1 = 0;
                    goalScreenX = -(int) (screenW * 0.98);
                    canDetectTouch = true;
                    goalScreenCanMove = false;
                    Drawtext.activitypause = false;
                    canShowTimer = true;
                    isTimeStart = true;
                }
            }

            // In timed mode the remaining time is Drawtext.iceTimeLimit minus the elapsed hours, minutes and
            // seconds. Example: iceTimeLimit = 120 with 0:01:30 elapsed gives 30. Once myGameTime is no
            // longer above 0 it is not recomputed, and the else branch clears all running effects.
            if (canShowTimer == true && noMoreMatch == false && isUpdate == true && myGameType == Time) {
                if (myGameTime > 0) {
                    myGameTime = Drawtext.iceTimeLimit - (int) (Drawtext.hour * 60L * 60L + Drawtext.minut * 60L + Drawtext.second);
                    if (myGameTime < 10) {
                        timercounter++;
                        if (timercounter % 60 == 0 && !Menu_Screen.SoundOff) {
                            Assets.lowerTime.stop();
                            Assets.lowerTime.play();// low time warning
                        }
                    }
                } else {
                    isRearrangementDone = true;
                    chamakShows.clear();
                    chamakEffectPending.clear();

                    for (int k = activeBlastEffects.size - 1; k >= 0; k--) {
                        activeBlastEffects.get(k).free();
                    }
                    activeBlastEffects.clear();
                    for (int k = activeEffects.size - 1; k >= 0; k--) {
                        activeEffects.get(k).free();
                    }
                    activeEffects.clear();
                }
            }

            // board cells and their back stones
            for (int row = firstBonusRow; row < rowCount; row++) {
                for (int col = 0; col < colCount; col++) {
                    cellX = leftGap1 + col * matblockheight + borderH;
                    cellY = (rowCount - 1 - row) * matblockheight + advHeight + 126;

                    if (virtualMatrix[row][col] != 99) {
                        drawRegion(game.batch, Assets.b0, cellX, cellY, matblockheight, matblockheight);
                        if ((row + col) % 2 == 0) {
                            drawRegion(game.batch, Assets.b1, cellX, cellY, matblockheight, matblockheight);
                        } else {
                            drawRegion(game.batch, Assets.b2, cellX, cellY, matblockheight, matblockheight);
                        }

                        switch (virtualMatrix[row][col]) {
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:

                            case 19:

                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:

                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:

                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:

                            case 61:
                            case 62:
                            case 63:
                            case 64:
                            case 65:
                                drawRegion(game.batch, Assets.backStone, cellX, cellY, matblockheight, matblockheight);
                                break;

                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                                drawRegion(game.batch, Assets.backStone, cellX, cellY, matblockheight, matblockheight);
                                drawRegion(game.batch, Assets.blue, cellX, cellY, matblockheight, matblockheight);
                                break;
                        }
                    }
                }
            }

            if (gemsToBeDeleted.size() > 0) {
                for (int i = 0; i < gemsToBeDeleted.size(); i++) {
                    if (gemsToBeDeleted.get(i).canDelete == true && isUpdate == true) {
                        gemsToBeDeleted.get(i).Deletion();
                    } else if (gemsToBeDeleted.get(i).canAnimate == true || gemsToBeDeleted.get(i).canSpecial == true) {
                        gemsToBeDeleted.get(i).Draw(game.batch);
                        if (isUpdate) {
                            gemsToBeDeleted.get(i).Animate();
                        }
                    }
                }

                replaceGem = clickedGem = null;
                isReplaced = isTargetFound = false;
                canCheckForMatching = true;

                if (gemsToBeDeleted.size() == 0 && isUpdate == true && !canShoot) {
                    dropGems();
                    markDiagonalMoves();
                    isMoveIndexMatrixSet = true;
                }
            }

            drawAllRows();
            drawOverlayRows();
            game.batch.draw(backgroundTexture, 0, 650, Assets.background.getRegionX(), Assets.background.getRegionY(), 480, 150);

            game.batch.draw(Assets.header, 0, 660);

            drawHud(delta);

            drawEmptyCellRows();

            drawParticleEffects(game.batch, delta);

            if (isUpdate == true) {
                if (isTargetFound == true && clickedGem != null && replaceGem != null) {
                    if (isReplaced == false) {
                        canShowTwoGems = false;
                        showGem1 = null;
                        showGem2 = null;
                        timer = 0;
                        if (!Vect2.isTargetReached(clickedGem.currentPosition, clickedGem.finalPosition)) {
                            // swapStepX and swapSnapY (both 10) are the snap distances here. Once a
                            // gem is within 10 px of its target on an axis it jumps there, so the
                            // last step is never larger than 10 px. Changing either field changes
                            // this snap.
                            if (Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > swapStepX) {
                                clickedGem.currentPosition.x += diff.x;
                            } else if (!(Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > swapStepX)) {
                                clickedGem.currentPosition.x = clickedGem.finalPosition.x;
                            }
                            if (Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > swapSnapY) {
                                clickedGem.currentPosition.y += diff.y;
                            } else if (!(Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > swapSnapY)) {
                                clickedGem.currentPosition.y = clickedGem.finalPosition.y;
                            }
                        }

                        if (!Vect2.isTargetReached(replaceGem.currentPosition, replaceGem.finalPosition)) {

                            if (Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > swapStepX) {
                                replaceGem.currentPosition.x -= diff.x;
                            } else if (!(Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > swapStepX)) {
                                replaceGem.currentPosition.x = replaceGem.finalPosition.x;
                            }

                            if (Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > swapSnapY) {
                                replaceGem.currentPosition.y -= diff.y;
                            } else if (!(Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > swapSnapY)) {
                                replaceGem.currentPosition.y = replaceGem.finalPosition.y;
                            }
                        } else {
                            // swap the gems' indices and their cells in both matrices
                            swapFirst = clickedGem.rowIndex;
                            clickedGem.rowIndex = replaceGem.rowIndex;
                            replaceGem.rowIndex = swapFirst;

                            swapSecond = clickedGem.colIndex;
                            clickedGem.colIndex = replaceGem.colIndex;
                            replaceGem.colIndex = swapSecond;

                            swapFirst = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                            swapSecond = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                            virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = clickedGem.Color + (swapFirst - swapFirst % 10);
                            virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = replaceGem.Color + (swapSecond - swapSecond % 10);

                            swapFirst = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                            gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                            gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = swapFirst;

                            isReplaced = true;
                        }

                    } else {
                        int clickedType = clickedGem.gemType;
                        if (clickedType != ColorGem && replaceGem.gemType != ColorGem) {
                            if (clickedType != SimpleGem && replaceGem.gemType != SimpleGem && isNormalGem(clickedType)
                                    && isNormalGem(replaceGem.gemType)) {
                                if (collectMatches(clickedGem) == 0) {
                                    activateSpecialGem(clickedGem.rowIndex, clickedGem.colIndex);
                                }
                                if (collectMatches(replaceGem) == 0) {
                                    activateSpecialGem(replaceGem.rowIndex, replaceGem.colIndex);
                                }
                            } else {
                                if (clickedGem != null && isNormalGem(clickedGem.gemType)) {
                                    collectMatches(clickedGem);
                                }
                                if (replaceGem != null && isNormalGem(replaceGem.gemType)) {
                                    collectMatches(replaceGem);
                                }
                            }
                        } else {
                            if (clickedGem.gemType == ColorGem) {
                                int replaceType = replaceGem.gemType;
                                if (replaceType == SimpleGem) {
                                    collectMatches(replaceGem);
                                    ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, replaceGem.Color, false);
                                    canShoot = true;
                                } else if (replaceType == ColorGem) {
                                    ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, clickedGem.Color, false);
                                    ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, replaceGem.Color, false);
                                    canShoot = true;
                                } else if (replaceType != VerticalGem && replaceType != HorizontalGem && replaceType != BombGem
                                        && replaceType != TimerGems) {
                                    isNormalGem(replaceType);
                                } else {
                                    collectMatches(replaceGem);
                                    ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, replaceGem.Color % 10, true);
                                    canShoot = true;
                                    canTypeChange = true;
                                }
                            } else if (replaceGem.gemType == ColorGem) {
                                int clickedGemType = clickedGem.gemType;
                                if (clickedGemType == SimpleGem) {
                                    collectMatches(clickedGem);
                                    ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, clickedGem.Color % 10, false);
                                    canShoot = true;
                                } else if (clickedGemType != VerticalGem && clickedGemType != HorizontalGem && clickedGemType != BombGem
                                        && clickedGemType != TimerGems) {
                                    isNormalGem(clickedGemType);
                                } else {
                                    ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, clickedGem.Color % 10, true);
                                    canShoot = true;
                                    canTypeChange = true;
                                }
                            }
                        }
                        if (gemsToBeDeleted.size() >= 3) {

                            isTargetFound = false;
                            clickedGem = null;
                            replaceGem = null;
                            isRearrangementDone = false;
                            if (myGameType == Moves && moves > 0) {
                                moves--;
                            }
                        } else {
                            // no match: move the gems back

                            if (!Vect2.isTargetReached(clickedGem.finalPosition, replaceGem.currentPosition)) {

                                if (Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > swapStepX) {
                                    clickedGem.finalPosition.x -= diff.x;
                                } else if (!(Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > swapStepX)) {
                                    clickedGem.finalPosition.x = replaceGem.currentPosition.x;
                                }

                                if (Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > swapSnapY) {
                                    clickedGem.finalPosition.y -= diff.y;
                                } else if (!(Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > swapSnapY)) {
                                    clickedGem.finalPosition.y = replaceGem.currentPosition.y;
                                }
                            }

                            if (!Vect2.isTargetReached(replaceGem.finalPosition, clickedGem.currentPosition)) {

                                if (Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > swapStepX) {
                                    replaceGem.finalPosition.x += diff.x;
                                } else if (!(Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > swapStepX)) {
                                    replaceGem.finalPosition.x = clickedGem.currentPosition.x;
                                }

                                if (Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > swapSnapY) {
                                    replaceGem.finalPosition.y += diff.y;
                                } else if (!(Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > swapSnapY)) {
                                    replaceGem.finalPosition.y = clickedGem.currentPosition.y;
                                }
                            } else {
                                isTargetFound = false;
                                canDetectTouch = true;
                                isReplaced = false;

                                // swapping back
                                swapFirst = virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                                swapSecond = virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                                virtualMatrix[clickedGem.rowIndex][clickedGem.colIndex] = replaceGem.Color + (swapFirst - swapFirst % 10);
                                virtualMatrix[replaceGem.rowIndex][replaceGem.colIndex] = clickedGem.Color + (swapSecond - swapSecond % 10);

                                swapFirst = gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex];
                                gemsTypeMatrix[replaceGem.rowIndex][replaceGem.colIndex] = gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex];
                                gemsTypeMatrix[clickedGem.rowIndex][clickedGem.colIndex] = swapFirst;

                                clickedGem = null;
                                replaceGem = null;
                            }
                        }
                    }
                }
                if (isMoveIndexMatrixSet && isAnyGemMoving()) {
                    if (matblockheight - moveX > 8) {
                        moveX = moveX + 8;
                    }
                    if (matblockheight - moveY > 8) {
                        moveY = moveY + 8;
                        if (!Menu_Screen.SoundOff) {
                            Assets.falldown.stop();
                            Assets.falldown.play();
                        }
                    } else {
                        if (!Menu_Screen.SoundOff) {
                            Assets.fall.stop();
                            Assets.fall.play();
                        }
                        resolveBoard();
                        moveY = 0;
                        moveX = 0;
                        moveYNew = 0;
                    }

                } else if (canCheckForMatching && gemsToBeDeleted.size() == 0) {
                    isMoveIndexMatrixSet = false;

                    timer = 0;
                    if (((myGameType == Moves && moves == 0) || (myGameType == Time && myGameTime == 0 && pendingBullet == null) || (myGameMode == BackStones && levelBackStone == numberOfBackStones) || (myGameMode == Treasures && isTreasureComplete())) && isFruitComplete()) {
                        canDetectTouch = false;
                    } else if (!canShoot && !VerticalShoot && !HorizontalShoot && !levelCompleteShown) {
                        canDetectTouch = true;
                        canCheckForMatching = false;
                    }
                    isEarthQuake = false;
                    quakeIndex[0] = quakeIndex[1] = 0;
                    isRearrangementDone = true;
                    chamakShows.clear();
                    chamakEffectPending.clear();

                    for (int k = activeBlastEffects.size - 1; k >= 0; k--) {
                        activeBlastEffects.get(k).free();
                    }
                    activeBlastEffects.clear();
                    for (int k = activeEffects.size - 1; k >= 0; k--) {
                        activeEffects.get(k).free();
                    }
                    activeEffects.clear();
                    // A treasure that has reached the border leaves the board, and touch waits
                    // until the board has settled again.
                    spawnTreasureMoves();
                    if (gemsToBeDeleted.size() > 0) {
                        canDetectTouch = false;
                    }
                }
                if (canShowTwoGems == true) {
                    showGem1.GrowShrink();
                    showGem2.GrowShrink();
                }
                // A swapped pair is matched by the swap branch above, which charges the move, so
                // the board is scanned only when no swap is under way.
                if (!isTargetFound) {
                    queueRemovableGems();
                }
            }

            drawTreasures(game.batch);

            // With no shuffle pending, scaleBorder swings between 0 and -2, one step every fourth
            // frame. borderGrowing is the direction flag.
            if (backbuttonpress == false) {
                if (noMoreMatch == false && noMoreMatchText == false) {
                    if (delay < 3) {
                        delay++;
                    } else {
                        delay = 0;
                        if (borderGrowing) {
                            if (scaleBorder < 0) {
                                scaleBorder++;
                            } else {
                                borderGrowing = false;
                            }
                        } else {
                            if (scaleBorder > -2) {
                                scaleBorder--;
                            } else {
                                borderGrowing = true;
                            }
                        }
                    }
                } else if (noMoreMatch) {
                    if (delay < 10) {
                        delay++;
                    } else {
                        if (borderGrowing) {
                            if (scaleBorder < 0) {
                                scaleBorder++;
                            } else {
                                borderGrowing = false;
                                noMoreMatch = false;
                                isUpdate = true;
                                isTimeGap = true;
                                canDetectTouch = true;
                            }
                        } else {
                            if (scaleBorder > -28) {
                                scaleBorder--;
                            } else {
                                randomizeGems();
                                borderGrowing = true;
                            }
                        }
                    }
                }
            }

            // check if no more moves are left or the time is over
            if (isRearrangementDone == true && isUpdate == true) {

                if (showFinalTryText == false && canFinalTry == false && colorGemSphere.size() == 0 && ((myGameType == Moves && moves == 0) || (myGameType == Time && myGameTime == 0) || (myGameMode == BackStones && levelBackStone == numberOfBackStones && isFruitComplete()) || (myGameMode == Treasures && isTreasureComplete() && isFruitComplete()))) {
                    fade2 = 200;
                    showFinalTryText = true;
                    isFourthPowerHeld = false;
                    isFifthPowerHeld = false;
                    isFirstPowerHeld = false;
                    isThirdPowerHeld = false;
                    isSecondPowerHeld = false;
                    if (!Menu_Screen.SoundOff) {
                        Assets.daoshu.stop();
                        Assets.daoshu.play();
                    }
                    canShowTwoGems = false;
                    showGem1 = null;
                    showGem2 = null;
                    canDetectTouch = false;
                    canShowTimer = false;
                    canShowBorder = false;
                    pendingBullet = null;

                } else if (canFinalTry == true && canGoFurther == false) {

                    canGoFurther = true;
                    refreshAllGems(false);
                    isRearrangementDone = false;
                }
                if (((myGameMode == BackStones && levelBackStone == numberOfBackStones) || (myGameMode == Treasures && isTreasureComplete()))
                        && ((myGameType == Moves && moves > 0) || (myGameType == Time && myGameTime > 0))
                        && canGoFurther && isFruitComplete() && showMovesBonusText == false && colorGemSphere.size() == 0 && canTypeChange == false) {
                    if (!Menu_Screen.SoundOff) {
                        Assets.daoshu.stop();
                        Assets.daoshu.play();
                    }
                    fade2 = 200;
                    showMovesBonusText = true;
                    canCheckForMatching = false;
                    isRearrangementDone = false;
                }
            }

            updateShooting();

            if (isTargetFound) {
                if (clickedGem != null && replaceGem != null) {
                    if (isReplaced == false) {
                        drawGem(game.batch, clickedGem, clickedGem.currentPosition);
                        drawGem(game.batch, replaceGem, replaceGem.currentPosition);
                    } else {
                        drawGem(game.batch, replaceGem, replaceGem.finalPosition);
                        drawGem(game.batch, clickedGem, clickedGem.finalPosition);
                    }
                }
            }

            updateLevelOutcome(game.batch, delta);
            if (isUpdate == true) {
                if (index < 23) {
                    index++;
                } else {
                    index = 0;
                }
            }
            drawTreasureBorder();
            updateAnimations();
            if (movingStar != null && !isGameSummaryPage) {
                game.batch.draw(starRegions[0], (int) movingStar.current.x - (int) movingStar.scaling,
                        (int) (movingStar.current.y - movingStar.scaling), (int) (2 * movingStar.scaling + 15),
                        (int) (movingStar.scaling * 2 + 15));
                if (isUpdate == true) {
                    movingStar.Movement();
                }
            }

            processShotGems(game.batch);
            updateShootBullet(game.batch);
            if (isEarthQuake == true && isUpdate == true) {
                if (quakeIndex[0] < 1) {
                    quakeIndex[0]++;
                } else {
                    quakeIndex[0] = 0;
                }
                if (quakeIndex[1] < 3) {
                    quakeIndex[1]++;
                } else {
                    quakeIndex[1] = 0;
                }
            }

            updatePowers();
            // A picked power is drawn under the finger, over the board.
            drawHeldPower();
            // Only one power animation runs per frame, in this priority order. Each sound flag is
            // cleared only when its sound plays, so it stays set while Menu_Screen.SoundOff is true.
            if (iceBreakActive) {
                animateIceBreak(game.batch);
                if (!Menu_Screen.SoundOff && isCrossSoundPending) {
                    Assets.crosssound.stop();
                    Assets.crosssound.play();
                    isCrossSoundPending = false;
                }
            } else if (cellHitActive) {
                animateCellHit(game.batch);
                if (!Menu_Screen.SoundOff && isConnectSoundPending) {
                    Assets.connect_1.stop();
                    Assets.connect_1.play();
                    isConnectSoundPending = false;
                }
            } else if (bombActive) {
                updateBombBlast(game.batch);
                if (!Menu_Screen.SoundOff && isThunderSoundPending) {
                    Assets.thunder.stop();
                    Assets.thunder.play();
                    isThunderSoundPending = false;
                }
            } else if (rowBlastActive) {
                updateRowBlast(game.batch);
                if (!Menu_Screen.SoundOff && daoshuSoundPending) {
                    Assets.daoshu.stop();
                    Assets.daoshu.play();
                    daoshuSoundPending = false;
                }
            } else if (verticalBlastActive) {
                animateVerticalBlast(game.batch);
                if (!Menu_Screen.SoundOff && countSoundPending) {
                    Assets.count.stop();
                    Assets.count.play();
                    countSoundPending = false;
                }
            }

            if (isParticleMoving == true) {
                game.batch.draw(powerRegions[powerIndex], particle.getX(), particle.getY());
                if (particle.getX() == dragVector.x && particle.getY() == dragVector.y) {
                    isParticleMoving = false;
                    canDetectTouch = true;
                    powerIndex = 0;
                } else {
                    tweenManager.update(Gdx.graphics.getDeltaTime());
                }
            }
        } else {
            DrawGoalAlertScreen(game.batch);
            if (goalScreenX < 0) {
                if (0 - goalScreenX > 30) {
                    goalScreenX = goalScreenX + 30;
                } else {
                    goalScreenX = 0;
                }
            } else if (goalScreenCanMove == true) {
                if (goalScreenX < screenW) {
                    goalScreenX = goalScreenX + 30;
                } else {
                    goalScreenX = leftGap1;
                    leftGap1 = -(int) (screenW * 0.98);
                    isGoalScreen = false;
                }
            }
        }

        if (myGameType == Time && !AlertTimeMode.StopDraw && goalAlertTime >= 1) {
            alertTimeMode.render(game.batch);
        }

        if (levelCompleteShown) {
            levelComplete.onlevelcompleted(game.batch);
            countStar = 0;
            int i = 0;
            while (i < starImage.length) {
                if (starImage[i] == 0) {
                    countStar++;
                }
                i++;
            }

        } else if (levelFailedShown) {

            levelFailed.onlevelFailed(game.batch);

        }

        drawBonusText(game.batch);

        if (backbuttonpress) {

            isUpdate = false;

            game.batch.draw(Assets.transparent, -57, 0, 57 + (screenW + 57), 64 + screenH);
            backPress.drawbutton(game.batch);
        }

        // Finished effects are removed from the list and freed; running ones are drawn and
        // advanced.
        if (bombpaticleEffectList.size() > 0) {
            for (int j = 0; j < bombpaticleEffectList.size(); j++) {
                if (!bombpaticleEffectList.get(j).isComplete()) {
                    bombpaticleEffectList.get(j).draw(game.batch);
                    bombpaticleEffectList.get(j).update(delta);
                } else if (bombpaticleEffectList.get(j).isComplete()) {
                    bombpaticleEffectList.remove(j).dispose();
                    j--;
                }
            }
        }

        if (returnToLevelScreen) {
            returnToLevelScreen = false;
            CurrentGameScreen = false;
            game.setScreen(new LevelScreen(game));
        }

        // draw pot image
        if (PotLevel == true && !isLevelCompleteScreen && !isLevelFailedScreen && !isGoalScreen && !levelCompleteShown && !levelFailedShown && !backbuttonpress) {

            if (isPotSplashing) {
                game.batch.draw(Assets.bucketRegion1, 240 - Assets.bucketTexture.getWidth() / 2 - 12, -40, Assets.bucketTexture.getWidth() / 2 + 12, Assets.bucketTexture.getHeight() / 2 + 12, Assets.bucketTexture.getWidth() + 25, Assets.bucketTexture.getHeight() + 25, 1, 1, updateRotation());
            } else {
                game.batch.draw(Assets.bucketRegion, 240 - Assets.bucketTexture.getWidth() / 2 - 12, -40, Assets.bucketTexture.getWidth() / 2 + 12, Assets.bucketTexture.getHeight() / 2 + 12, Assets.bucketTexture.getWidth() + 25, Assets.bucketTexture.getHeight() + 25, 1, 1, updateRotation());
            }

            bucketTimer = bucketTimer + Gdx.graphics.getDeltaTime();
            if (bucketTimer > 10) {
                bucketTimer = 0;
                if (isPotSplashing && !ProjectileMotion.DrawParticle && !ProjectileMotion.WrongDrawParticle && listOfProjectileStone.size() == 0) {
                    ProjectileMotion.PotValue++;
                    if (ProjectileMotion.PotValue > 7) {
                        ProjectileMotion.PotValue = 4;
                    }
                } else if (!ProjectileMotion.DrawParticle && !ProjectileMotion.WrongDrawParticle && listOfProjectileStone.size() == 0) {
                    ProjectileMotion.PotValue++;
                    if (ProjectileMotion.PotValue > 3) {
                        ProjectileMotion.PotValue = 0;
                    }
                }
            }
        }

        if (!isLevelCompleteScreen && !isLevelFailedScreen && !isGoalScreen && !levelCompleteShown && !levelFailedShown && !backbuttonpress) {

            drawPointsMoves();
            updateProjectileStones(delta);
        }

        snowEffect.draw(game.batch);

        if (ProjectileMotion.DrawParticle == true && !isLevelCompleteScreen && !isLevelFailedScreen && !isGoalScreen && !levelCompleteShown && !levelFailedShown && !backbuttonpress) {
            ProjectileMotion.particleEffect.setPosition(238, 95);
            ProjectileMotion.particleEffect.update(delta);
            ProjectileMotion.particleEffect.draw(game.batch);

            if (ProjectileMotion.particleEffect.isComplete()) {
                ProjectileMotion.DrawParticle = false;
                ProjectileMotion.particleEffect.start();
            }
        } else if (ProjectileMotion.WrongDrawParticle == true && !isLevelCompleteScreen && !isLevelFailedScreen && !isGoalScreen && !levelCompleteShown && !levelFailedShown && !backbuttonpress) {
            ProjectileMotion.WrongParticleEffect.setPosition(238, 95);
            ProjectileMotion.WrongParticleEffect.update(delta);
            ProjectileMotion.WrongParticleEffect.draw(game.batch);

            if (ProjectileMotion.WrongParticleEffect.isComplete()) {
                ProjectileMotion.WrongDrawParticle = false;
                ProjectileMotion.WrongParticleEffect.start();
            }
        }

        awardMatchBonus();

        game.batch.end();

        if (backEnabled && (Gdx.input.isKeyPressed(Keys.BACK) || MyGame.BackButtonPressed == true)) {
            MyGame.BackButtonPressed = false;
            LevelScreen.start_up = false;
            LevelScreen.start_down = false;
            LevelScreen.i_vel = false;
            LevelScreen.d_vel = false;
            if (backbuttonpress == false && levelCompleteShown == false && levelFailedShown == false && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen) {
                backbuttonpress = true;
                canDetectTouch = false;
            }
        }

        if (isTouchEnable) {
            Gdx.input.setInputProcessor(new InputAdapter() {

                @Override
                public boolean keyDown(int keycode) {
                    if (keycode == Keys.BACKSPACE && !backbuttonpress && !levelCompleteShown && !levelFailedShown
                            && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen) {
                        backbuttonpress = true;
                        canDetectTouch = false;
                    }

                    return super.keyDown(keycode);
                }

                @Override
                public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                    final GameScreen screen = GameScreen.this;

                    if (canDetectTouch) {
                        setTouchHandled(screen, true);
                        setTouchX(screen, screenX * 480 / Gdx.graphics.getWidth());
                        setTouchY(screen, 800 - screenY * 800 / Gdx.graphics.getHeight());

                        if (!levelCompleteShown && !levelFailedShown && !canFinalTry && (moves > 0 || myGameTime > 0)
                                && !isFirstPowerActive(screen) && !isSecondPowerActive(screen)
                                && !isThirdPowerActive(screen) && !isFourthPowerActive(screen)
                                && !isFifthPowerActive(screen) && !isPowerAnimating(screen)
                                && !noMoreMatch && !noMoreMatchText) {
                            if (getFifthPowerBounds(screen).contains(getTouchX(screen), getTouchY(screen))) {
                                if (getPowerAvailable(screen)[4] && myGameType == Moves) {
                                    canShowTwoGems = false;
                                    showGem1 = null;
                                    showGem2 = null;
                                    setFifthPowerSelected(screen, true);
                                }
                            } else if (getFirstPowerBounds(screen).contains(getTouchX(screen), getTouchY(screen))) {
                                if (getPowerAvailable(screen)[0]) {
                                    canShowTwoGems = false;
                                    showGem1 = null;
                                    showGem2 = null;
                                    setFirstPowerSelected(screen, true);
                                }
                            } else if (getSecondPowerBounds(screen).contains(getTouchX(screen), getTouchY(screen))) {
                                if (getPowerAvailable(screen)[1]) {
                                    canShowTwoGems = false;
                                    showGem1 = null;
                                    showGem2 = null;
                                    setSecondPowerSelected(screen, true);
                                }
                            } else if (getThirdPowerBounds(screen).contains(getTouchX(screen), getTouchY(screen))) {
                                if (getPowerAvailable(screen)[2]) {
                                    canShowTwoGems = false;
                                    showGem1 = null;
                                    showGem2 = null;
                                    setThirdPowerSelected(screen, true);
                                }
                            } else if (getFourthPowerBounds(screen).contains(getTouchX(screen), getTouchY(screen))
                                    && getPowerAvailable(screen)[3]) {
                                canShowTwoGems = false;
                                showGem1 = null;
                                showGem2 = null;
                                setFourthPowerSelected(screen, true);
                            }
                        }

                        if (!canShowBorder) {
                            if (getBoardBounds(screen).contains(getTouchX(screen), getTouchY(screen))) {
                                previousCol = (int) ((getTouchX(screen) - borderH) / matblockheight);
                                previousRow = firstBonusRow - 1 - (int) ((getTouchY(screen) - (advHeight + 126)) / matblockheight);
                                previousRow += firstBonusRow;

                                if (canSwapCell(screen, previousRow, previousCol) && (virtualMatrix[previousRow][previousCol] / 10) != 5
                                        && (virtualMatrix[previousRow][previousCol] / 10) != 6) {

                                    clickedGem = new Gems(new Vect2(leftGap1 + previousCol * matblockheight + borderH,
                                            (rowCount - 1 - previousRow) * matblockheight + advHeight + 126),
                                            previousRow, previousCol, virtualMatrix[previousRow][previousCol] % 10,
                                            gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false, false);
                                    // Selection is two-step. The first tap marks the origin cell
                                    // and shows the border, and a tap on a different cell picks
                                    // the gem to swap with. Its release starts the swap through
                                    // trySwapGems, from swapPickedGems, and clears the selection
                                    // flags.
                                    isPreviousMouseClick = true;
                                    canShowBorder = true;
                                }
                            }
                        } else if (canShowBorder && !isCurrentMouseClick && isPreviousMouseClick) {
                            if (getBoardBounds(screen).contains(getTouchX(screen), getTouchY(screen))) {
                                currentCol = (int) ((getTouchX(screen) - borderH) / matblockheight);
                                currentRow = firstBonusRow - 1 - (int) ((getTouchY(screen) - (advHeight + 126)) / matblockheight);
                                currentRow += firstBonusRow;

                                if ((currentRow != previousRow || currentCol != previousCol)
                                        && canSwapCell(screen, currentRow, currentCol) && (virtualMatrix[currentRow][currentCol] / 10) != 5 && (virtualMatrix[currentRow][currentCol] / 10) != 6) {

                                    replaceGem = new Gems(new Vect2(leftGap1 + currentCol * matblockheight + borderH,
                                            (rowCount - 1 - currentRow) * matblockheight + advHeight + 126),
                                            currentRow, currentCol, virtualMatrix[currentRow][currentCol] % 10,
                                            gemsTypeMatrix[currentRow][currentCol], false, false, false, 0, false, false);
                                    isCurrentMouseClick = true;
                                }
                            }
                        } else if (isCurrentMouseClick == true && isTargetFound == false) {
                            screen.trySwapGems();
                            isPreviousMouseClick = false;
                            canShowBorder = false;
                            isCurrentMouseClick = false;
                        }
                    }
                    tickTimers(screen);
                    return false;
                }

                @Override
                public boolean touchDragged(int screenX, int screenY, int pointer) {
                    final GameScreen screen = GameScreen.this;

                    if (canDetectTouch) {
                        setTouchX(screen, screenX * 480 / Gdx.graphics.getWidth());
                        setTouchY(screen, 800 - screenY * 800 / Gdx.graphics.getHeight());
                        if (!levelCompleteShown && !levelFailedShown && (moves > 0 || myGameTime > 0)) {
                            if (isFifthPowerSelected(screen)) {
                                setFifthPowerX(screen, getTouchX(screen));
                                setFifthPowerY(screen, getTouchY(screen));
                            } else if (isFirstPowerSelected(screen)) {
                                setFirstPowerX(screen, getTouchX(screen));
                                setFirstPowerY(screen, getTouchY(screen));
                            } else if (isSecondPowerSelected(screen)) {
                                setSecondPowerX(screen, getTouchX(screen));
                                setSecondPowerY(screen, getTouchY(screen));
                            } else if (isThirdPowerSelected(screen)) {
                                setThirdPowerX(screen, getTouchX(screen));
                                setThirdPowerY(screen, getTouchY(screen));
                            } else if (isFourthPowerSelected(screen)) {
                                setFourthPowerX(screen, getTouchX(screen));
                                setFourthPowerY(screen, getTouchY(screen));
                            }
                        }

                        if (!isFifthPowerSelected(screen) && !isFirstPowerSelected(screen)
                                && !isSecondPowerSelected(screen) && !isThirdPowerSelected(screen)
                                && !isFourthPowerSelected(screen) && !isFirstPowerActive(screen)
                                && !isSecondPowerActive(screen) && !isThirdPowerActive(screen)
                                && !isFourthPowerActive(screen) && !isFifthPowerActive(screen)
                                && !isPowerAnimating(screen)) {
                            if (!canShowBorder) {
                                if (getBoardBounds(screen).contains(getTouchX(screen), getTouchY(screen))) {
                                    previousCol = (int) ((getTouchX(screen) - borderH) / matblockheight);
                                    previousRow = firstBonusRow - 1 - (int) ((getTouchY(screen) - (advHeight + 126)) / matblockheight);
                                    previousRow += firstBonusRow;

                                    if (canSwapCell(screen, previousRow, previousCol) && (virtualMatrix[previousRow][previousCol] / 10) != 5
                                            && (virtualMatrix[previousRow][previousCol] / 10) != 6) {

                                        clickedGem = new Gems(new Vect2(leftGap1 + previousCol * matblockheight + borderH,
                                                (rowCount - 1 - previousRow) * matblockheight + advHeight + 126),
                                                previousRow, previousCol, virtualMatrix[previousRow][previousCol] % 10,
                                                gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false, false);
                                        isPreviousMouseClick = true;
                                        canShowBorder = true;
                                    }
                                }
                            } else if (canShowBorder && !isCurrentMouseClick && isPreviousMouseClick) {
                                if (getBoardBounds(screen).contains(getTouchX(screen), getTouchY(screen))) {
                                    currentCol = (int) ((getTouchX(screen) - borderH) / matblockheight);
                                    currentRow = firstBonusRow - 1 - (int) ((getTouchY(screen) - (advHeight + 126)) / matblockheight);
                                    currentRow += firstBonusRow;

                                    if ((currentRow != previousRow || currentCol != previousCol)
                                            && canSwapCell(screen, currentRow, currentCol) && (virtualMatrix[currentRow][currentCol] / 10) != 5 && (virtualMatrix[currentRow][currentCol] / 10) != 6) {

                                        replaceGem = new Gems(new Vect2(leftGap1 + currentCol * matblockheight + borderH,
                                                (rowCount - 1 - currentRow) * matblockheight + advHeight + 126),
                                                currentRow, currentCol, virtualMatrix[currentRow][currentCol] % 10,
                                                gemsTypeMatrix[currentRow][currentCol], false, false, false, 0, false, false);
                                        isCurrentMouseClick = true;
                                    }
                                }
                            } else if (isCurrentMouseClick == true && isTargetFound == false) {
                                screen.trySwapGems();
                                isPreviousMouseClick = false;
                                canShowBorder = false;
                                isCurrentMouseClick = false;
                            }
                        }
                    }

                    tickTimers(screen);
                    return false;
                }

                @Override
                public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                    final GameScreen screen = GameScreen.this;

                    if (goalScreenX >= 0 && !canFinalTry) {
                        goalScreenCanMove = true;
                        AlertTimeMode.StartMove = true;

                        getTweenAnimation().Clear();
                        getLevelFailed(screen).Reset();
                        getLevelComplete(screen).Reset();
                        getTweenAnimation().setInitialized(true);

                        dialogmovecounter++;
                        if (dialogmovecounter == 1 && !Menu_Screen.SoundOff) {
                            Assets.button_click.stop();
                            Assets.button_click.play();
                        }
                    }

                    setTouchUpX(screen, screenX * 480 / Gdx.graphics.getWidth());
                    setTouchUpY(screen, 800 - screenY * 800 / Gdx.graphics.getHeight());

                    if (canDetectTouch) {
                        if (isFifthPowerSelected(screen)) {
                            if (new Rectangle(125, 685, 124, 124).contains(getFifthPowerX(screen), getFifthPowerY(screen))) {
                                System.out.println("hii contain");
                                if (new Rectangle(125, 685, 124, 124).contains(getFifthPowerX(screen), getFifthPowerY(screen))) {
                                    setFifthPowerActive(screen, true);
                                    System.out.println("hii containnnnnnnnnnnnnnnnnnnnnnn");
                                    setFifthPowerSoundPending(screen, true);
                                    canShowBorder = false;
                                    canDetectTouch = false;
                                    canShowTwoGems = false;
                                    showGem1 = null;
                                    showGem2 = null;
                                }
                                if (isFifthPowerActive(screen)) {
                                    setFifthPowerSelected(screen, false);
                                } else {
                                    // send the power arrow back to its button
                                    setPowerIndex(screen, 4);
                                    setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                    setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setFifthPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 4);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setFifthPowerSelected(screen, false);
                            }
                        } else if (isFirstPowerSelected(screen)) {

                            if (getBoardBounds(screen).contains(getFirstPowerX(screen), getFirstPowerY(screen))) {

                                setFirstPowerCol(screen, (int) ((getFirstPowerX(screen) - borderH) / matblockheight));
                                setFirstPowerRow(screen, firstBonusRow - 1 - (int) ((getFirstPowerY(screen) - (advHeight + 126)) / matblockheight));
                                addFirstPowerRow(screen, firstBonusRow);

                                if ((isBasicColor(virtualMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] % 10)
                                        || virtualMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] % 10 == 9
                                        || virtualMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] / 10 == 3)
                                        && gemsTypeMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] != TreasureType1
                                        && gemsTypeMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] != TreasureType2
                                        && virtualMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] != 99) {

                                    setFirstPowerActive(screen, true);
                                    setFirstPowerSoundPending(screen, true);
                                    canShowBorder = false;
                                    canDetectTouch = false;
                                    canShowTwoGems = false;
                                    showGem1 = null;
                                    showGem2 = null;
                                }
                                if (isFirstPowerActive(screen)) {
                                    setFirstPowerSelected(screen, false);
                                } else {
                                    setPowerIndex(screen, 0);
                                    setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                    setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setFirstPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 0);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setFirstPowerSelected(screen, false);
                            }
                        } else if (isSecondPowerSelected(screen)) {

                            if (getBoardBounds(screen).contains(getSecondPowerX(screen), getSecondPowerY(screen))) {

                                setSecondPowerCol(screen, (int) ((getSecondPowerX(screen) - borderH) / matblockheight));
                                setSecondPowerRow(screen, firstBonusRow - 1 - (int) ((getSecondPowerY(screen) - (advHeight + 126)) / matblockheight));
                                addSecondPowerRow(screen, firstBonusRow);

                                if ((isBasicColor(virtualMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] % 10)
                                        || virtualMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] % 10 == 9
                                        || virtualMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] / 10 == 3)
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != TreasureType1
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != TreasureType2
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != HorizontalGem
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != VerticalGem
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != BombGem
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != ColorGem
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != TimerGems
                                        && virtualMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != 99) {
                                    setSecondPowerActive(screen, true);
                                    setSecondPowerSoundPending(screen, true);
                                    canShowBorder = false;
                                    canDetectTouch = false;
                                    canShowTwoGems = false;
                                    showGem1 = null;
                                    showGem2 = null;
                                }
                                if (isSecondPowerActive(screen)) {
                                    setSecondPowerSelected(screen, false);
                                } else {
                                    setPowerIndex(screen, 1);
                                    setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                    setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setSecondPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 1);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setSecondPowerSelected(screen, false);
                            }
                        } else if (isThirdPowerSelected(screen)) {

                            if (getBoardBounds(screen).contains(getThirdPowerX(screen), getThirdPowerY(screen))) {

                                setThirdPowerCol(screen, (int) ((getThirdPowerX(screen) - borderH) / matblockheight));
                                setThirdPowerRow(screen, firstBonusRow - 1 - (int) ((getThirdPowerY(screen) - (advHeight + 126)) / matblockheight));
                                addThirdPowerRow(screen, firstBonusRow);

                                if ((isBasicColor(virtualMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] % 10)
                                        || virtualMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] / 10 == 3)
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != TreasureType1
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != TreasureType2
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != HorizontalGem
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != VerticalGem
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != BombGem
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != ColorGem
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != TimerGems
                                        && virtualMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != 99) {
                                    setThirdPowerActive(screen, true);
                                    setThirdPowerSoundPending(screen, true);
                                    canShowBorder = false;
                                    canDetectTouch = false;
                                    canShowTwoGems = false;
                                    showGem1 = null;
                                    showGem2 = null;
                                }

                                if (isThirdPowerActive(screen)) {
                                    setThirdPowerSelected(screen, false);
                                } else {
                                    setPowerIndex(screen, 2);
                                    setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                    setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setThirdPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 2);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setThirdPowerSelected(screen, false);
                            }
                        } else if (isFourthPowerSelected(screen)) {

                            if (getBoardBounds(screen).contains(getFourthPowerX(screen), getFourthPowerY(screen))) {

                                setFourthPowerCol(screen, (int) ((getFourthPowerX(screen) - borderH) / matblockheight));
                                setFourthPowerRow(screen, firstBonusRow - 1 - (int) ((getFourthPowerY(screen) - (advHeight + 126)) / matblockheight));
                                addFourthPowerRow(screen, firstBonusRow);

                                if ((isBasicColor(virtualMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] % 10)
                                        || virtualMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] / 10 == 3)
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != TreasureType1
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != TreasureType2
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != HorizontalGem
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != VerticalGem
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != BombGem
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != ColorGem
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != TimerGems
                                        && virtualMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != 99) {
                                    setFourthPowerActive(screen, true);
                                    setFourthPowerSoundPending(screen, true);
                                    canShowBorder = false;
                                    canDetectTouch = false;
                                    canShowTwoGems = false;
                                    showGem1 = null;
                                    showGem2 = null;
                                }

                                if (isFourthPowerActive(screen)) {
                                    setFourthPowerSelected(screen, false);
                                } else {
                                    setPowerIndex(screen, 3);
                                    setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                    setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setFourthPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 3);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - powerRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), ParticleAccessor.POSITION_XY, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setFourthPowerSelected(screen, false);
                            }
                        }
                    }

                    if (!backbuttonpress && !levelCompleteShown && !levelFailedShown
                            && getBackButtonBounds(screen).contains(getTouchUpX(screen), getTouchUpY(screen))) {
                        backbuttonpress = true;
                        canDetectTouch = false;

                        if (!Menu_Screen.SoundOff) {
                            Assets.button_click.stop();
                            Assets.button_click.play();
                        }
                    }

                    if (levelCompleteShown) {
                        getLevelComplete(screen).onTouchDown(getTouchUpX(screen), getTouchUpY(screen));
                    } else if (levelFailedShown) {
                        getLevelFailed(screen).onTouchDown(getTouchUpX(screen), getTouchUpY(screen));
                    }
                    if (backbuttonpress == true) {
                        getBackPress(screen).backtouch(getTouchUpX(screen), getTouchUpY(screen));
                    }

                    swapPickedGems(screen);

                    return false;
                }

                // true for the five plain gem colours
                public boolean isBasicColor(int color) {
                    return color == 1 || color == 2 || color == 3 || color == 4 || color == 5;
                }
            });
        }
    }

	public static GlyphLayout coinLayout;

	public static ArrayList<ChamkShow> chamkShows;
	public int blastTime;
	public int hitRow;
	public int hitTime;
	public int columnIndex;
	public int columnTime;
	public int counter;
	public int bonusIndex;
	public int bonusCount;
	public int bonusTime;

	public boolean isMovingDown;

	public Rectangle buttonBounds;
	public boolean stripePulseGrowing = true;
	public int firstPowerMarkerX = -100, firstPowerMarkerY = -100;
	public int secondPowerMarkerX = -100, secondPowerMarkerY = -100;

	public boolean isDown = false;
	public int thirdPowerMarkerX = -100, thirdPowerMarkerY = -100;
	public int fourthPowerMarkerX = -100, fourthPowerMarkerY = -100;
	public int fifthPowerMarkerX = -100, fifthPowerMarkerY = -100;

	@Override
	public void resume()
	{
		Drawtext.activityresumetime = System.currentTimeMillis() / 1000;
		Drawtext.activitygap = Drawtext.activityresumetime - Drawtext.activitypausetime;
		Drawtext.activitypause = false;
	}

	@Override
	public void show()
	{
		advHeight = 60.0f;
		borderH = 8.0f;
		xspeed = 30.0f;
		matblockheight = 58.0f;

		if (Menu_Screen.Music)
		{
			gsbgm.setLooping(true);
			gsbgm.play();
		}

		Tween.registerAccessor(Particle.class, new ParticleAccessor());
		tweenManager = new TweenManager();
		initRectangles();
		setBackKeyCatch(true);
	}

	public static int setBonusIndex(GameScreen screen, int bonusIndex)
	{
		screen.bonusIndex = bonusIndex;
		return bonusIndex;
	}

	public static int setBonusTime(GameScreen screen, int bonusTime)
	{
		screen.bonusTime = bonusTime;
		return bonusTime;
	}

	public static int addBonusTime(GameScreen screen, int amount)
	{
		return screen.bonusTime += amount;
	}

	public static int getHitRow(GameScreen screen)
	{
		return screen.hitRow;
	}

	public static int getCounter(GameScreen screen)
	{
		return screen.counter;
	}

	public static boolean setFifthPowerHeld(GameScreen screen, boolean isFifthPowerHeld)
	{
		screen.isFifthPowerHeld = isFifthPowerHeld;
		return isFifthPowerHeld;
	}

	public static boolean setFirstPowerHeld(GameScreen screen, boolean value)
	{
		screen.isFirstPowerHeld = value;
		return value;
	}

	public static boolean setSecondPowerHeld(GameScreen screen, boolean value)
	{
		screen.isSecondPowerHeld = value;
		return value;
	}

	public static boolean setThirdPowerHeld(GameScreen screen, boolean value)
	{
		screen.isThirdPowerHeld = value;
		return value;
	}

	public static boolean setFourthPowerHeld(GameScreen screen, boolean value)
	{
		screen.isFourthPowerHeld = value;
		return value;
	}

	public static int setSecondPowerMarkerX(GameScreen screen, int value)
	{
		screen.secondPowerMarkerX = value;
		return value;
	}

	public static int setSecondPowerMarkerY(GameScreen screen, int value)
	{
		screen.secondPowerMarkerY = value;
		return value;
	}

	public static int setThirdPowerMarkerX(GameScreen screen, int value)
	{
		screen.thirdPowerMarkerX = value;
		return value;
	}

	public static int setThirdPowerMarkerY(GameScreen screen, int value)
	{
		screen.thirdPowerMarkerY = value;
		return value;
	}

	public static int setFourthPowerMarkerX(GameScreen screen, int fourthPowerMarkerX)
	{
		screen.fourthPowerMarkerX = fourthPowerMarkerX;
		return fourthPowerMarkerX;
	}

	public static int setFourthPowerMarkerY(GameScreen screen, int fourthPowerMarkerY)
	{
		screen.fourthPowerMarkerY = fourthPowerMarkerY;
		return fourthPowerMarkerY;
	}

	public static int setCellIndex(GameScreen screen, int cellIndex)
	{
		screen.cellIndex = cellIndex;
		return cellIndex;
	}

	public static int setBombCount(GameScreen screen, int bombCount)
	{
		screen.bombCount = bombCount;
		return bombCount;
	}

	public static int setMessageCountdown(GameScreen screen, int messageCountdown)
	{
		screen.messageCountdown = messageCountdown;
		return messageCountdown;
	}

	public static float getCellY(GameScreen screen, int value)
	{
		return screen.cellY(value);
	}

	public static float getCellX(GameScreen screen, int value)
	{
		return screen.cellX(value);
	}

	public static int setBlastRow(GameScreen screen, int value)
	{
		screen.blastRow = value;
		return value;
	}

	public static int setBlastTime(GameScreen screen, int value)
	{
		screen.blastTime = value;
		return value;
	}

	public static int addBlastTime(GameScreen screen, int amount)
	{
		return screen.blastTime += amount;
	}

	public static int setHitRow(GameScreen screen, int value)
	{
		screen.hitRow = value;
		return value;
	}

	public static int setHitTime(GameScreen screen, int value)
	{
		screen.hitTime = value;
		return value;
	}

	public static int addHitTime(GameScreen screen, int amount)
	{
		return screen.hitTime += amount;
	}

	public static int setColumnIndex(GameScreen screen, int value)
	{
		screen.columnIndex = value;
		return value;
	}

	public static int setColumnTime(GameScreen screen, int value)
	{
		screen.columnTime = value;
		return value;
	}

	public static int addColumnTime(GameScreen screen, int amount)
	{
		return screen.columnTime += amount;
	}

	public final void initScaleAnimations()
	{
		coinAnimation = new ScaleAnimation(0.03f, 0.03f, 0.8f, 0.8f);
		new ScaleAnimation(0.001f, 0.001f, 0.9f, 0.8f);
		this.scaleAnimations = new ScaleAnimation[2];
		for (int i = 0; i < this.scaleAnimations.length; i++)
		{
			this.scaleAnimations[i] = new ScaleAnimation(0.004f, 0.004f, 0.9f, 0.9f);
		}
	}

	public final void resetCounters()
	{
		counter = 0;
		bonusCount = 0;
	}

	public final void resetTouchState()
	{
		cellIndex = 0;
		bombCount = 0;
		fifthPowerMarkerX = -100;
		fifthPowerMarkerY = -100;
		firstPowerMarkerX = -100;
		firstPowerMarkerY = -100;
		secondPowerMarkerX = -100;
		secondPowerMarkerY = -100;
		thirdPowerMarkerX = -100;
		thirdPowerMarkerY = -100;
		fourthPowerMarkerX = -100;
		fourthPowerMarkerY = -100;
	}

	public final void initLevel()
	{
		for (int i = 0; i < GameScreen.rowCount; i++)
		{
			for (int j = 0; j < GameScreen.colCount; j++)
			{
				GameScreen.gemsTypeMatrix[i][j] = SimpleGem;
			}
		}
		GameScreen.coinLayout = new GlyphLayout();
		gameLevel();
		randomizeGems();
		if (myGameType == Time)
		{
			alertTimeMode = new AlertTimeMode();
		}
		levelCompleteShown = false;
		levelFailedShown = false;
		for (int i = 0; i < GameScreen.rowCount; i++)
		{
			for (int j = 0; j < GameScreen.colCount; j++)
			{
				GameScreen.moveIndexMatrix[i][j] = 0;
			}
		}
		for (int i = 0; i < 3; i++)
		{
			GameScreen.starImage[i] = 1;
		}
		canGoFurther = false;
		levelFailedCounter = 0;
		timercounter = 0;
		dialogmovecounter = 0;
		levelCompleteCounter = 0;
		leftmov = 0;
		previousRow = 0;
		previousCol = 0;
		currentRow = 0;
		currentCol = 0;
		countStar = 0;
		countGap = 0;
		countForColorGem = 0;
		numberOfElementFalls = 0;
		levelScore = 0;
		levelBackStone = 0;
		GameScreen.isGoalScreen = true;
		GameScreen.isTargetFound = false;
		GameScreen.canShowTwoGems = false;
		GameScreen.HorizontalShoot = false;
		GameScreen.VerticalShoot = false;
		GameScreen.canCheckForMatching = false;
		GameScreen.isMoveIndexMatrixSet = false;
		GameScreen.canCreateNewGems = false;
		GameScreen.canShowBorder = false;
		GameScreen.isPreviousMouseClick = false;
		GameScreen.isCurrentMouseClick = false;
		GameScreen.isReplaced = false;
		GameScreen.canShoot = false;
		GameScreen.canTypeChange = false;
		fillEmptyCells();
		GameScreen.replaceGem = null;
		GameScreen.clickedGem = null;
		GameScreen.showGem1 = null;
		GameScreen.showGem2 = null;
		GameScreen.tempGem = null;
		GameScreen.gemsToBeDeleted.clear();
		GameScreen.listOfProjectileStone.clear();
		GameScreen.HorizontalBullet.clear();
		GameScreen.VerticalBulletobject.clear();
		GameScreen.listOfAnimations.clear();
		GameScreen.colorGemsPosition.clear();
		pendingBullet = null;
		GameScreen.listOfMovingTreasure.clear();
		GameScreen.listOfPointsMove.clear();
		GameScreen.colorGemSphere.clear();
		GameScreen.bonusGemsList.clear();
		GameScreen.starImage[0] = 1;
		GameScreen.starImage[1] = 1;
		GameScreen.starImage[2] = 1;
		runLengthBefore = 1;
		runLengthAfter = 1;
		blockReArranged = 0;
		timerOffset = 1;
		GameScreen.levelTreasure1 = 0;
		GameScreen.levelTreasure2 = 0;
		timerAvailable = false;
		canShootTimer = false;
		canFinalTry = false;
		GameScreen.stepSize = GameScreen.targetScore / 100;
		GameScreen.isGameSummaryPage = false;
		goalScreenX = -(int) (screenW * 0.98);
		goalScreenCanMove = false;
		ProjectileMotion.DrawParticle = false;
		ProjectileMotion.WrongDrawParticle = false;
		if (MathUtils.random(0, 1) == 0)
		{
			ProjectileMotion.PotValue = 0;
			PotValue = 0;
			isPotSplashing = false;
		}
		else
		{
			ProjectileMotion.PotValue = 4;
			PotValue = 4;
			isPotSplashing = true;
		}
		rotation = 0;
		tweenAnimation.Clear();
		tweenAnimation.setInitialized(true);
		fade.Reset(5.0f, "fadein");
		levelFailed.Reset();
		levelComplete.Reset();
		goalAlertFrame = 0;
		GameScreen.bucketTimer = 0.0f;
		GameScreen.chamakShows.clear();
		GameScreen.chamakEffectPending.clear();
		for (int i2 = activeBlastEffects.size - 1; i2 >= 0; i2--)
		{
			activeBlastEffects.get(i2).free();
		}
		activeBlastEffects.clear();
		for (int i3 = activeEffects.size - 1; i3 >= 0; i3--)
		{
			activeEffects.get(i3).free();
		}
		activeEffects.clear();

		GameScreen.leftGap1 = (int) GameScreen.borderH;
		GameScreen.isChangeMatrix = false;
		GameScreen.showMovesBonusText = false;
		GameScreen.showFinalTryText = false;
		GameScreen.noMoreMatchText = false;
		GameScreen.scaleBorder = -2;
		GameScreen.noMoreMatch = false;
		GameScreen.canShowTimer = false;
		GameScreen.isRearrangementDone = false;
		GameScreen.timer = 0;
		GameScreen.index = 0;
		GameScreen.moveX = 0;
		GameScreen.moveY = 0;
		GameScreen.moveXNew = 0;
		GameScreen.moveYNew = 1;
		GameScreen.delay = 0;
		GameScreen.goalPanelHoldFrames = 0;
		GameScreen.isLevelCompleteScreen = false;
		GameScreen.isLevelFailedScreen = false;
		GameScreen.isEarthQuake = false;
		GameScreen.quakeIndex[0] = 0;
		GameScreen.quakeIndex[1] = 0;
		GameScreen.isUpdate = true;
		GameScreen.isTimeStart = false;
		Drawtext.hour = 0;
		Drawtext.second = 0;
		Drawtext.minut = 0;
		Drawtext.start_paused_time = 0;
		Drawtext.total_gap = 0;
		Drawtext.start_main = 0;
		Drawtext.ispaused = false;
		GameScreen.isTimeGap = true;
		GameScreen.canDetectTouch = false;
		GameScreen.isTouchEnable = true;
		GameScreen.backbuttonpress = false;
		resultBannerIndex = GameScreen.random.nextInt(3);
		// Unlock each power-up the player can afford with the current coins
		for (int i4 = 0; i4 < 5; i4++)
		{
			if (!PowersOff && levelcoin >= (i4 * 100) + 100)
			{
				if (!this.powerReady[i4])
				{
					this.powerReady[i4] = true;
				}
				if (!Menu_Screen.SoundOff)
				{
					Assets.special.stop();
					Assets.special.play();
				}
			}
			else
			{
				this.powerReady[i4] = false;
			}
		}
	}

	public final void updateShooting()
	{
		if (GameScreen.VerticalShoot)
		{
			updateVerticalBullets();
		}
		if (GameScreen.HorizontalShoot)
		{
			updateBullets();
		}
	}

	// Swings stripePulse back and forth between 0 and -10
	public final void updateBounce()
	{
		if (this.stripePulseGrowing)
		{
			this.stripePulse -= 1.0f;
		}
		else
		{
			this.stripePulse += 1.0f;
		}
		// Exact float comparison works here only because stripePulse moves in steps of 1.0, which
		// floats hold exactly. stripePulse must stay a whole number between -10 and 0, or neither test
		// ever matches and it drifts without bound.
		if (this.stripePulse == -10.0f)
		{
			this.stripePulseGrowing = false;
		}
		if (this.stripePulse == 0.0f)
		{
			this.stripePulseGrowing = true;
		}
	}

	public final void updateVerticalBullets()
	{
		for (int i = 0; i < GameScreen.VerticalBulletobject.size(); i++)
		{
			if (GameScreen.VerticalBulletobject.get(i) != null)
			{
				GameScreen.VerticalBulletobject.get(i).Draw(GameScreen.game.batch);
				if (GameScreen.isUpdate)
				{
					GameScreen.VerticalBulletobject.get(i).Update();
					GameScreen.VerticalBulletobject.get(i).Shooting(GameScreen.VerticalShoot, GameScreen.HorizontalShoot, false);
				}
			}
		}
		if (GameScreen.VerticalBulletobject.size() == 0)
		{
			GameScreen.VerticalShoot = false;
		}
	}

	public static int setCounter(GameScreen screen, int counter)
	{
		screen.counter = counter;
		return counter;
	}

	public static int setBonusCount(GameScreen screen, int bonusCount)
	{
		screen.bonusCount = bonusCount;
		return bonusCount;
	}

	public static int setFifthPowerMarkerX(GameScreen screen, int fifthPowerMarkerX)
	{
		screen.fifthPowerMarkerX = fifthPowerMarkerX;
		return fifthPowerMarkerX;
	}

	public static int setFifthPowerMarkerY(GameScreen screen, int fifthPowerMarkerY)
	{
		screen.fifthPowerMarkerY = fifthPowerMarkerY;
		return fifthPowerMarkerY;
	}

	public static int setFirstPowerMarkerX(GameScreen screen, int value)
	{
		screen.firstPowerMarkerX = value;
		return value;
	}

	public static int setFirstPowerMarkerY(GameScreen screen, int value)
	{
		screen.firstPowerMarkerY = value;
		return value;
	}

	public static boolean setCellHitActive(GameScreen screen, boolean value)
	{
		screen.cellHitActive = value;
		return value;
	}

	public static boolean setDragPowerUsed(GameScreen screen, boolean dragPowerUsed)
	{
		screen.effectFlags[0] = dragPowerUsed;
		return dragPowerUsed;
	}

	public static boolean setBombActive(GameScreen screen, boolean value)
	{
		screen.bombActive = value;
		return value;
	}

	public static boolean setHoldPowerUsed(GameScreen screen, boolean holdPowerUsed)
	{
		screen.effectFlags[1] = holdPowerUsed;
		return holdPowerUsed;
	}

	public static boolean setRowBlastActive(GameScreen screen, boolean value)
	{
		screen.rowBlastActive = value;
		return value;
	}

	public static boolean setDownPowerUsed(GameScreen screen, boolean downPowerUsed)
	{
		screen.effectFlags[2] = downPowerUsed;
		return downPowerUsed;
	}

	public static boolean setDownHeldPowerUsed(GameScreen screen, boolean value)
	{
		screen.effectFlags[3] = value;
		return value;
	}

	public static boolean setCenterPowerUsed(GameScreen screen, boolean value)
	{
		screen.effectFlags[4] = value;
		return value;
	}

	public static boolean setVerticalBlastActive(GameScreen screen, boolean value)
	{
		screen.verticalBlastActive = value;
		return value;
	}

	public static boolean setIceBreakActive(GameScreen screen, boolean iceBreakActive)
	{
		screen.iceBreakActive = iceBreakActive;
		return iceBreakActive;
	}

	public static boolean setOverlayVisible(GameScreen screen, boolean overlayVisible)
	{
		screen.overlayVisible = overlayVisible;
		return overlayVisible;
	}

	// Returns true while any cell still has a pending move
	public final boolean isAnyGemMoving()
	{
		for (int i = 0; i < GameScreen.rowCount; i++)
		{
			for (int j = 0; j < GameScreen.colCount; j++)
			{
				if (GameScreen.moveIndexMatrix[i][j] != 0 && GameScreen.moveIndexMatrix[i][j] != -2)
				{
					return true;
				}
			}
		}
		return false;
	}

	public boolean overlayVisible;

	public final float cellX(int col)
	{
		return leftGap1 + col * matblockheight + borderH;
	}

	public final float cellY(int row)
	{
		return (rowCount - 1 - row) * matblockheight + advHeight + 126;
	}

	// Writes only the coins, under the key MyGame.getState reads them from.
	public final void saveCoins()
	{
		Preferences coinPrefs = Gdx.app.getPreferences("My_state3");
		coinPrefs.putString("lc", String.valueOf(levelcoin));
		coinPrefs.flush();
	}

	// Touch state used by render's input adapter. A release is kept in touchX and touchY too.

	public static int getTouchX(GameScreen screen)
	{
		return screen.touchX;
	}

	public static int getTouchY(GameScreen screen)
	{
		return screen.touchY;
	}

	public static void setTouchX(GameScreen screen, int value)
	{
		screen.touchX = value;
	}

	public static void setTouchY(GameScreen screen, int value)
	{
		screen.touchY = value;
	}

	public static int getTouchUpX(GameScreen screen)
	{
		return screen.touchX;
	}

	public static int getTouchUpY(GameScreen screen)
	{
		return screen.touchY;
	}

	public static void setTouchUpX(GameScreen screen, int value)
	{
		screen.touchX = value;
	}

	public static void setTouchUpY(GameScreen screen, int value)
	{
		screen.touchY = value;
	}

	public static void setTouchHandled(GameScreen screen, boolean value)
	{
		screen.touchHandled = value;
	}

	/**
	 * Nothing waits on a press or a drag: render advances every timer each frame, and a picked
	 * pair starts to swap on release, in swapPickedGems.
	 */
	public static void tickTimers(GameScreen screen)
	{
	}

	// A pair picked by tap-tap or by a drag starts to swap when the finger is lifted.
	public static void swapPickedGems(GameScreen screen)
	{
		if (isCurrentMouseClick && !isTargetFound)
		{
			screen.trySwapGems();
			isPreviousMouseClick = false;
			canShowBorder = false;
			isCurrentMouseClick = false;
		}
	}

	public static Rectangle getBoardBounds(GameScreen screen)
	{
		return screen.boardBounds;
	}

	public static Rectangle getBackButtonBounds(GameScreen screen)
	{
		return screen.backButtonBounds;
	}

	// The five powers, left to right. Each has its button, a selected flag with the marker the
	// finger drags, the target cell, an active flag that runs its animation, and a sound flag.

	public static boolean[] getPowerAvailable(GameScreen screen)
	{
		return screen.powerReady;
	}

	public static int getPowerIndex(GameScreen screen)
	{
		return screen.powerIndex;
	}

	public static void setPowerIndex(GameScreen screen, int value)
	{
		screen.powerIndex = value;
	}

	public static float getPowerTargetX(GameScreen screen, int index)
	{
		return screen.getPowerButtonX(index);
	}

	public static float getPowerTargetY(GameScreen screen, int index)
	{
		return screen.getPowerButtonY(index);
	}

	public static void setParticleMoving(GameScreen screen, boolean value)
	{
		screen.isParticleMoving = value;
	}

	public static boolean isPowerAnimating(GameScreen screen)
	{
		return screen.isParticleMoving;
	}

	public static Rectangle getFirstPowerBounds(GameScreen screen)
	{
		return screen.firstPowerBounds;
	}

	public static boolean isFirstPowerSelected(GameScreen screen)
	{
		return screen.isFirstPowerHeld;
	}

	public static boolean setFirstPowerSelected(GameScreen screen, boolean value)
	{
		return setFirstPowerHeld(screen, value);
	}

	public static int getFirstPowerX(GameScreen screen)
	{
		return screen.firstPowerMarkerX;
	}

	public static int getFirstPowerY(GameScreen screen)
	{
		return screen.firstPowerMarkerY;
	}

	public static int setFirstPowerX(GameScreen screen, int value)
	{
		return setFirstPowerMarkerX(screen, value);
	}

	public static int setFirstPowerY(GameScreen screen, int value)
	{
		return setFirstPowerMarkerY(screen, value);
	}

	public static int getFirstPowerRow(GameScreen screen)
	{
		return screen.blastRow;
	}

	public static int getFirstPowerCol(GameScreen screen)
	{
		return getBlastCol(screen);
	}

	public static int setFirstPowerRow(GameScreen screen, int value)
	{
		return setBlastRow(screen, value);
	}

	public static void setFirstPowerCol(GameScreen screen, int value)
	{
		screen.blastCol = value;
	}

	public static void addFirstPowerRow(GameScreen screen, int amount)
	{
		screen.blastRow += amount;
	}

	public static boolean isFirstPowerActive(GameScreen screen)
	{
		return screen.cellHitActive;
	}

	public static boolean setFirstPowerActive(GameScreen screen, boolean value)
	{
		return setCellHitActive(screen, value);
	}

	public static void setFirstPowerSoundPending(GameScreen screen, boolean value)
	{
		screen.isConnectSoundPending = value;
	}

	public static Rectangle getSecondPowerBounds(GameScreen screen)
	{
		return screen.secondPowerBounds;
	}

	public static boolean isSecondPowerSelected(GameScreen screen)
	{
		return screen.isSecondPowerHeld;
	}

	public static boolean setSecondPowerSelected(GameScreen screen, boolean value)
	{
		return setSecondPowerHeld(screen, value);
	}

	public static int getSecondPowerX(GameScreen screen)
	{
		return screen.secondPowerMarkerX;
	}

	public static int getSecondPowerY(GameScreen screen)
	{
		return screen.secondPowerMarkerY;
	}

	public static int setSecondPowerX(GameScreen screen, int value)
	{
		return setSecondPowerMarkerX(screen, value);
	}

	public static int setSecondPowerY(GameScreen screen, int value)
	{
		return setSecondPowerMarkerY(screen, value);
	}

	public static int getSecondPowerRow(GameScreen screen)
	{
		return getHitRow(screen);
	}

	public static int getSecondPowerCol(GameScreen screen)
	{
		return screen.hitCol;
	}

	public static int setSecondPowerRow(GameScreen screen, int value)
	{
		return setHitRow(screen, value);
	}

	public static void setSecondPowerCol(GameScreen screen, int value)
	{
		screen.hitCol = value;
	}

	public static void addSecondPowerRow(GameScreen screen, int amount)
	{
		screen.hitRow += amount;
	}

	public static boolean isSecondPowerActive(GameScreen screen)
	{
		return screen.bombActive;
	}

	public static boolean setSecondPowerActive(GameScreen screen, boolean value)
	{
		return setBombActive(screen, value);
	}

	public static void setSecondPowerSoundPending(GameScreen screen, boolean value)
	{
		screen.isThunderSoundPending = value;
	}

	public static Rectangle getThirdPowerBounds(GameScreen screen)
	{
		return screen.thirdPowerBounds;
	}

	public static boolean isThirdPowerSelected(GameScreen screen)
	{
		return screen.isThirdPowerHeld;
	}

	public static boolean setThirdPowerSelected(GameScreen screen, boolean value)
	{
		return setThirdPowerHeld(screen, value);
	}

	public static int getThirdPowerX(GameScreen screen)
	{
		return screen.thirdPowerMarkerX;
	}

	public static int getThirdPowerY(GameScreen screen)
	{
		return screen.thirdPowerMarkerY;
	}

	public static int setThirdPowerX(GameScreen screen, int value)
	{
		return setThirdPowerMarkerX(screen, value);
	}

	public static int setThirdPowerY(GameScreen screen, int value)
	{
		return setThirdPowerMarkerY(screen, value);
	}

	public static int getThirdPowerRow(GameScreen screen)
	{
		return screen.thirdPowerRow;
	}

	public static int getThirdPowerCol(GameScreen screen)
	{
		return screen.thirdPowerCol;
	}

	public static void setThirdPowerRow(GameScreen screen, int value)
	{
		screen.thirdPowerRow = value;
	}

	public static void setThirdPowerCol(GameScreen screen, int value)
	{
		screen.thirdPowerCol = value;
	}

	public static void addThirdPowerRow(GameScreen screen, int amount)
	{
		screen.thirdPowerRow += amount;
	}

	public static boolean isThirdPowerActive(GameScreen screen)
	{
		return screen.rowBlastActive;
	}

	public static boolean setThirdPowerActive(GameScreen screen, boolean value)
	{
		return setRowBlastActive(screen, value);
	}

	public static void setThirdPowerSoundPending(GameScreen screen, boolean value)
	{
		screen.daoshuSoundPending = value;
	}

	public static Rectangle getFourthPowerBounds(GameScreen screen)
	{
		return screen.fourthPowerBounds;
	}

	public static boolean isFourthPowerSelected(GameScreen screen)
	{
		return screen.isFourthPowerHeld;
	}

	public static boolean setFourthPowerSelected(GameScreen screen, boolean value)
	{
		return setFourthPowerHeld(screen, value);
	}

	public static int getFourthPowerX(GameScreen screen)
	{
		return screen.fourthPowerMarkerX;
	}

	public static int getFourthPowerY(GameScreen screen)
	{
		return screen.fourthPowerMarkerY;
	}

	public static int setFourthPowerX(GameScreen screen, int value)
	{
		return setFourthPowerMarkerX(screen, value);
	}

	public static int setFourthPowerY(GameScreen screen, int value)
	{
		return setFourthPowerMarkerY(screen, value);
	}

	public static int getFourthPowerRow(GameScreen screen)
	{
		return screen.fourthPowerRow;
	}

	public static int getFourthPowerCol(GameScreen screen)
	{
		return screen.fourthPowerCol;
	}

	public static void setFourthPowerRow(GameScreen screen, int value)
	{
		screen.fourthPowerRow = value;
	}

	public static void setFourthPowerCol(GameScreen screen, int value)
	{
		screen.fourthPowerCol = value;
	}

	public static void addFourthPowerRow(GameScreen screen, int amount)
	{
		screen.fourthPowerRow += amount;
	}

	public static boolean isFourthPowerActive(GameScreen screen)
	{
		return screen.verticalBlastActive;
	}

	public static boolean setFourthPowerActive(GameScreen screen, boolean value)
	{
		return setVerticalBlastActive(screen, value);
	}

	public static void setFourthPowerSoundPending(GameScreen screen, boolean value)
	{
		screen.countSoundPending = value;
	}

	// The fifth power is dropped on the moves counter, not on a cell.
	public static Rectangle getFifthPowerBounds(GameScreen screen)
	{
		return screen.fifthPowerBounds;
	}

	public static boolean isFifthPowerSelected(GameScreen screen)
	{
		return screen.isFifthPowerHeld;
	}

	public static boolean setFifthPowerSelected(GameScreen screen, boolean value)
	{
		return setFifthPowerHeld(screen, value);
	}

	public static int getFifthPowerX(GameScreen screen)
	{
		return screen.fifthPowerMarkerX;
	}

	public static int getFifthPowerY(GameScreen screen)
	{
		return screen.fifthPowerMarkerY;
	}

	public static int setFifthPowerX(GameScreen screen, int value)
	{
		return setFifthPowerMarkerX(screen, value);
	}

	public static int setFifthPowerY(GameScreen screen, int value)
	{
		return setFifthPowerMarkerY(screen, value);
	}

	public static boolean isFifthPowerActive(GameScreen screen)
	{
		return screen.iceBreakActive;
	}

	public static boolean setFifthPowerActive(GameScreen screen, boolean value)
	{
		return setIceBreakActive(screen, value);
	}

	public static void setFifthPowerSoundPending(GameScreen screen, boolean value)
	{
		screen.isCrossSoundPending = value;
	}

    public int Entrances; 
    public static boolean nextButtonPressed;
    public static boolean homeButtonPressed;
    public static boolean retryButtonPressed;
    public Rectangle firstPowerBounds;
    public Rectangle boardBounds;
    public Rectangle backButtonBounds;

    public final void checkNoMoreMatches() {
        if (!canShowTwoGems) {
            for (int i = firstBonusRow; i < rowCount; i++) {
                for (int j = 0; j < colCount; j++) {
                    cell:
                    if (isNormalGem(i, j) && virtualMatrix[i][j] / 10 != 3 && virtualMatrix[i][j] / 10 != 4 && virtualMatrix[i][j] / 10 != 5 && virtualMatrix[i][j] / 10 != 6) {
                        if (i - 1 >= firstBonusRow && j + 2 < colCount && isPlainGem(i - 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10 && isPlainGem(i - 1, j + 2) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 2] % 10) {
                            showSwapGems(i - 1, j, i, j);
                            break cell;
                        }
                        if (i - 1 >= firstBonusRow && j - 2 >= 0 && isPlainGem(i - 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10 && isPlainGem(i - 1, j - 2) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 2] % 10) {
                            showSwapGems(i - 1, j, i, j);
                            break cell;
                        }
                        if (i + 1 < rowCount && j - 2 >= 0 && isPlainGem(i + 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10 && isPlainGem(i + 1, j - 2) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 2] % 10) {
                            showSwapGems(i + 1, j, i, j);
                            break cell;
                        }
                        if (i + 1 < rowCount && j + 2 < colCount && isPlainGem(i + 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10 && isPlainGem(i + 1, j + 2) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 2] % 10) {
                            showSwapGems(i + 1, j, i, j);
                            break cell;
                        }
                        if (j - 1 >= 0 && i + 2 < rowCount && isPlainGem(i + 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10 && isPlainGem(i + 2, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j - 1] % 10) {
                            showSwapGems(i, j - 1, i, j);
                            break cell;
                        }
                        if (i - 2 >= firstBonusRow && j + 1 < colCount && isPlainGem(i - 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10 && isPlainGem(i - 2, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j + 1] % 10) {
                            showSwapGems(i, j + 1, i, j);
                            break cell;
                        }
                        if (i + 2 < rowCount && j + 1 < colCount && isPlainGem(i + 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10 && isPlainGem(i + 2, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j + 1] % 10) {
                            showSwapGems(i, j + 1, i, j);
                            break cell;
                        }
                        if (i - 2 >= firstBonusRow && j - 1 >= 0 && isPlainGem(i - 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10 && isPlainGem(i - 2, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j - 1] % 10) {
                            showSwapGems(i, j - 1, i, j);
                            break cell;
                        }
                        if ((i - 1) >= firstBonusRow && (j - 1) >= 0 && (j + 1) < colCount && isPlainGem(i - 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10 && isPlainGem(i - 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10) {
                            showSwapGems(i - 1, j, i, j);
                            break cell;
                        }
                        if (i + 1 < rowCount && j - 1 >= 0 && j + 1 < colCount && isPlainGem(i + 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10 && isPlainGem(i + 1, j + 1)) {
                            showSwapGems(i + 1, j, i, j);
                            break cell;
                        }
                        if (i - 1 >= firstBonusRow && j - 1 >= 0 && i + 1 < rowCount && isPlainGem(i - 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j - 1] % 10 && isPlainGem(i + 1, j - 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j - 1] % 10) {
                            showSwapGems(i, j - 1, i, j);
                            break cell;
                        }
                        if (i - 1 >= firstBonusRow && j + 1 < colCount && i + 1 < rowCount && isPlainGem(i - 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 1][j + 1] % 10 && isPlainGem(i + 1, j + 1) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j + 1] % 10) {
                            showSwapGems(i, j + 1, i, j);
                            break cell;
                        }
                        if (i + 3 < rowCount && isPlainGem(i + 2, j) && isPlainGem(i + 3, j) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 2][j] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i + 3][j] % 10) {
                            showSwapGems(i + 1, j, i, j);
                            break cell;
                        }
                        if (i - 3 >= firstBonusRow && isPlainGem(i - 2, j) && isPlainGem(i - 3, j) && virtualMatrix[i][j] % 10 == virtualMatrix[i - 2][j] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i - 3][j] % 10) {
                            showSwapGems(i - 1, j, i, j);
                            break cell;
                        }
                        if (j + 3 < colCount && isPlainGem(i, j + 2) && isPlainGem(i, j + 3) && virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 2] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 3] % 10) {
                            showSwapGems(i, j + 1, i, j);
                            break cell;
                        }
                        if (j - 3 >= 0 && isPlainGem(i, j - 2) && isPlainGem(i, j - 3) && virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 2] % 10 && virtualMatrix[i][j] % 10 == virtualMatrix[i][j - 3] % 10) {
                            showSwapGems(i, j - 1, i, j);
                            break cell;
                        }
                    } // normal gem condition

                    // stop searching once a possible move has been shown
                    if (canShowTwoGems == true) {
                        return;
                    }
                }
            }
        }
        if (!canShowTwoGems) {
        	if(!Menu_Screen.SoundOff) {
        	// Calling stop before play restarts the sound from the beginning if it is still
        	// playing. It only plays while Menu_Screen.SoundOff is false.
        	Assets.daoshu.stop();
			Assets.daoshu.play();
        	}
            noMoreMatchText = true;
            messageCountdown = 200;
            canDetectTouch = false;
            canShowBorder = false;
            scaleBorder = 0;
        }
    }

    public static boolean canSwapCell(GameScreen gameScreen, int row, int col) {
        return gameScreen.isCellFree(row, col);
    }

   
	public final void updateAnimations() {
		for (int i = 0; i < listOfAnimations.size(); i++) {
			updateAnimation(i);
		}

	}

	// draws the cell only for gem codes 1-5 and 11-65 (by tens); 98 and all other values are skipped
	public final void drawGem(int i, int j) {
	    if (virtualMatrix[i][j] == 1 || virtualMatrix[i][j] == 2 || virtualMatrix[i][j] == 3
	        || virtualMatrix[i][j] == 4 || virtualMatrix[i][j] == 5) {
	        drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 98) {
	        return;
	    } else if (virtualMatrix[i][j] == 11 || virtualMatrix[i][j] == 12 || virtualMatrix[i][j] == 13
	        || virtualMatrix[i][j] == 14 || virtualMatrix[i][j] == 15) {
	        drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 21 || virtualMatrix[i][j] == 22 || virtualMatrix[i][j] == 23
	        || virtualMatrix[i][j] == 24 || virtualMatrix[i][j] == 25) {
	        drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 31 || virtualMatrix[i][j] == 32 || virtualMatrix[i][j] == 33
	        || virtualMatrix[i][j] == 34 || virtualMatrix[i][j] == 35) {
	    	drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 41 || virtualMatrix[i][j] == 42 || virtualMatrix[i][j] == 43
	        || virtualMatrix[i][j] == 44 || virtualMatrix[i][j] == 45) {
	    	drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 51 || virtualMatrix[i][j] == 52 || virtualMatrix[i][j] == 53
	        || virtualMatrix[i][j] == 54 || virtualMatrix[i][j] == 55) {
	    	drawCell(game.batch, i, j);
	    } else if (virtualMatrix[i][j] == 61 || virtualMatrix[i][j] == 62 || virtualMatrix[i][j] == 63
	        || virtualMatrix[i][j] == 64 || virtualMatrix[i][j] == 65) {
	    	drawCell(game.batch, i, j);
	    }
	}


    public final void drawTreasureBorder() {
        for (int i = 0; i < treasureBorder.size(); i++) {
            drawRegionAt(Assets.treasureBorderRegion,
                (int) (leftGap1 + ((treasureBorder.get(i).y + 0.25f) * (matblockheight)) + borderH),
                (((rowCount - 2 - treasureBorder.get(i).x + 0.5f) * (matblockheight)) + advHeight + 126));
        }

        if (canShowBorder == true) {
            game.batch.draw(Assets.chamak0, 
                leftGap1 + previousCol * (matblockheight) + borderH,
                ((rowCount - 1 - previousRow) * (matblockheight)) + advHeight + 126,
                matblockheight, matblockheight);
        }
    }

    public final void drawAllRows() {
        for (int i = 0; i < rowCount; i++) {
            drawRowGems(i);
        }
    }

   

	public final void initRectangles() {
	    boardBounds = new Rectangle(
	        leftGap1 + borderH,
	        advHeight+126,
	        (firstBonusRow * matblockheight) - 16,
	        (firstBonusRow * matblockheight) - 16
	    );

	    backButtonBounds = new Rectangle(420, 745, 40, 40);
	    // powerRegions must already be filled by loadRegions. Otherwise getRegionWidth is called
	    // on null. The five button rectangles follow powerRegions 0 to 4 from left to right.
	    firstPowerBounds = new Rectangle(20, (int)advHeight+4, powerRegions[0].getRegionWidth(), powerRegions[0].getRegionHeight());
	    
	    secondPowerBounds = new Rectangle(108, advHeight+4, powerRegions[1].getRegionWidth(), powerRegions[1].getRegionHeight());
	    thirdPowerBounds = new Rectangle(198, advHeight+4, powerRegions[2].getRegionWidth(), powerRegions[2].getRegionHeight());
	    fourthPowerBounds = new Rectangle(292, advHeight+4, powerRegions[3].getRegionWidth(), powerRegions[3].getRegionHeight());
	    fifthPowerBounds = new Rectangle(379, advHeight+3, powerRegions[4].getRegionWidth(), powerRegions[4].getRegionHeight());
	}
public final float updateRotation() {
	    if (!isPotSplashing && ProjectileMotion.PotValue == 0) {
	        if (rotation >= 270) {
	            rotation += 5f;
	            if (rotation > 360)
	                rotation = 0;
	        } else {
	            rotation = 0;
	        }
	    } else if (!isPotSplashing && ProjectileMotion.PotValue == 1) {
	        rotation += 5f;
	        if (rotation > 90f)
	            rotation = 90f;
	    } else if (!isPotSplashing && ProjectileMotion.PotValue == 2) {
	        rotation += 5f;
	        if (rotation > 180f)
	            rotation = 180f;
	    } else if (!isPotSplashing && ProjectileMotion.PotValue == 3) {
	        rotation += 5f;
	        if (rotation > 270f)
	            rotation = 270f;
	    } else if (isPotSplashing && ProjectileMotion.PotValue == 4) {
	        if (rotation >= 270) {
	            rotation += 5f;
	            if (rotation > 360)
	                rotation = 0;
	        } else {
	            rotation = 0;
	        }
	    } else if (isPotSplashing && ProjectileMotion.PotValue == 5) {
	        rotation += 5f;
	        if (rotation > 90f)
	            rotation = 90f;
	    } else if (isPotSplashing && ProjectileMotion.PotValue == 6) {
	        rotation += 5f;
	        if (rotation > 180f)
	            rotation = 180f;
	    } else if (isPotSplashing && ProjectileMotion.PotValue == 7) {
	        rotation += 5f;
	        if (rotation > 270f)
	            rotation = 270f;
	    }
		return rotation;
	}

    public final void setupBackground() {
        backgroundTexture = Assets.background.getTexture();
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public final void updateBullets() {
    	 for (int i = 0; i < HorizontalBullet.size(); i++) {
    	        if (HorizontalBullet.get(i) != null) {
    	            HorizontalBullet.get(i).Draw(game.batch);
    	            if (isUpdate) {
    	                HorizontalBullet.get(i).Update();
    	                HorizontalBullet.get(i).Shooting(VerticalShoot, HorizontalShoot,true);
    	            }
    	        }
    	    }

        if (HorizontalBullet.size() == 0) {
            HorizontalShoot = false;
        }
    }

    /**
     * A name/index pair missing from the atlas makes findRegion return null, and the following
     * getTexture call then fails.
     */
    public final void loadRegions() {
        for (int i = 0; i < 4; i++) {
        	treasureRegions[i] = Assets.gameatlas.findRegion("the",i);
            treasureRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        for (int i = 0; i < 8; i++) {
        	gemRegions[i] = Assets.gameatlas.findRegion("gems",i);
            gemRegions [i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            // gemRegionsAlt receives the same "gems" regions as gemRegions, and bombRegionsAlt the
            // same "bomb" regions as bombGemRegions.
            gemRegionsAlt[i] = Assets.gameatlas.findRegion("gems",i); // Load alternative gem
            gemRegionsAlt[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            bombGemRegions[i] = Assets.gameatlas.findRegion("bomb",i);
            bombGemRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            bombRegionsAlt[i] = Assets.gameatlas.findRegion("bomb",i); // Load alternative bomb
            bombRegionsAlt[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            timerGemRegions[i] = Assets.gameatlas.findRegion("time",i);
            timerGemRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        for (int i = 0; i < 5; i++) {
        	powerRegions[i] = Assets.gameatlas.findRegion("pow",i);
            powerRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        
        // Load star regions
        for (int i = 0; i < 2; i++) {
        	starRegions[i] = Assets.gameatlas.findRegion("star",i);
            starRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            
            // Load glow regions
            glowRegions[i] = Assets.gameatlas.findRegion("glow",i);
            glowRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        
        for (int i = 0; i < 2; i++) {
	    	ploadRegions[i] = Assets.gameatlas.findRegion("pload",i);
	        ploadRegions[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
    }

	public final boolean isFruitComplete() {
	    for (int i = 0; i < 4; i++) {
	        // If ANY fruit type count is less than required, return false
	        if (levelFruite[i] < noOfFruite[i]) {
	            return false;
	        }
	    }
	    // If we get here, ALL fruit types are fully collected
	    return true;
	}

	public static int myGameType = 0;
	
	public static int levelcoin=0;
	public static boolean canShoot=false;
	
	
	public boolean[] powerReady=new boolean[5];

	
	public Bullet CurrentBullet;
	public Bullet NextBullet;
	

	
	public int animationFrame;
	
		
	
	// Particle Effect
	public com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> activeBlastEffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> ();
	public com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect> activeEffects = new com.badlogic.gdx.utils.Array<ParticleEffectPool.PooledEffect>();
	
	
	
	public final void drawParticleEffects(SpriteBatch batch, float delta) {
	    if(chamakShows.size() > 0){

	    	for(int i=0; i<chamakShows.size(); i++)
	    	{
	    		// chamakEffectPending runs parallel to chamakShows. Clearing the flag makes each entry
	    		// spawn its blast and circle effects once.
	    		if(chamakEffectPending.get(i))
	    		{
	    			chamakEffectPending.set(i, false);
	    			
	    			
	    			 ParticleEffectPool.PooledEffect effect1 = blastEffectPool.obtain();
	    			 effect1.setPosition(chamakShows.get(i).x-29, chamakShows.get(i).y+29);
	    			 activeBlastEffects.add(effect1);
	    			
	    			 
	    			 ParticleEffectPool.PooledEffect effect = circlePool.obtain();
	    			 effect.setPosition(chamakShows.get(i).x-29, chamakShows.get(i).y+29);
	    			 activeEffects.add(effect);
	    			 
	    		}
	    	}
	
	
	 for (int i = activeBlastEffects.size - 1; i >= 0; i--) {
		 ParticleEffectPool.PooledEffect effect1 = activeBlastEffects.get(i);
		 effect1.draw(batch, delta);
         if (effect1.isComplete()) {
        	 effect1.free();
             activeBlastEffects.removeIndex(i);
         }
     }
	 
	 
	 
	 for (int i = activeEffects.size - 1; i >= 0; i--) {
         ParticleEffectPool.PooledEffect effect = activeEffects.get(i);
         effect.draw(batch, delta);
         if (effect.isComplete()) {
        	 effect.free();
             activeEffects.removeIndex(i);
         }
     }
	}
	}
	

	
	public final void processShotGems(SpriteBatch batch) {
		if(isUpdate)
		{
			// The spin angle steps by 20 and wraps. For example, 340 becomes 360 and the next
			// update resets it to 0.
			if(spinAngle<360)
			{
				spinAngle=spinAngle+20;
			}
			else{
				spinAngle=0;
			}
			
		}
			
		
		
		if(canShoot)
		{

			for( int i=0; i< colorGemSphere.size(); i++)
			{

				collectColorGem(i, batch);
			}
			spinAngle=spinAngle+5;
			 for(int k=0  ; k<colorGemsPosition.size(); k++)
			 {
			 
				if(colorGemsPosition.get(k)!=null)
				{
				if(colorGemsPosition.get(k).canDelete)
				{
					
					if(!isQueuedForDeletion(colorGemsPosition.get(k).rowIndex, colorGemsPosition.get(k).colIndex))
				    {
				    	if(canTypeChange==false)
						{

				    		// Sound plays only when Menu_Screen.SoundOff is false. Stopping first
				    		// restarts a clip that is still playing.
				    		if(!Menu_Screen.SoundOff){
							    Assets.match.stop();
								Assets.match.play();
								}
						activateSpecialGem(colorGemsPosition.get(k).rowIndex, colorGemsPosition.get(k).colIndex);
						
						gemsToBeDeleted.add(new Gems(createVect2((leftGap1+(colorGemsPosition.get(k).colIndex*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex)*matblockheight)+advHeight+126),  colorGemsPosition.get(k).rowIndex,  colorGemsPosition.get(k).colIndex, virtualMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex], gemsTypeMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex],true,false,false,0,false, false));
												
						}
						else
						{				
							

							
							listOfPointsMove.add(new TreasureMove(createVect2((leftGap1+(colorGemsPosition.get(k).colIndex*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex)*matblockheight)+advHeight+126),createVect2((leftGap1+((colorGemsPosition.get(k).colIndex-1)*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex-1)*matblockheight)+advHeight+126),createVect2((leftGap1+((colorGemsPosition.get(k).colIndex-2)*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex-2)*matblockheight)+advHeight+126),new Vect2(20,750),gemsIndex[(virtualMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex]%10)-1]+50,0,colorGemsPosition.get(k).rowIndex, colorGemsPosition.get(k).colIndex));
						
							if(!Menu_Screen.SoundOff){
								Assets.special.stop();
								Assets.special.play();
								}
							gemsTypeMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex]=(random.nextInt(3)+2)*100;
							gemsToBeDeleted.add(new Gems(createVect2((leftGap1+(colorGemsPosition.get(k).colIndex*matblockheight))+borderH, (( rowCount -1 -colorGemsPosition.get(k).rowIndex)*matblockheight)+advHeight+126),  colorGemsPosition.get(k).rowIndex,  colorGemsPosition.get(k).colIndex, virtualMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex], gemsTypeMatrix[colorGemsPosition.get(k).rowIndex][colorGemsPosition.get(k).colIndex],false,false,false,0,false, true));
								
							
						}
				}

				
				colorGemsPosition.remove(k);
				k--;
				}
				else
				{
					
					colorGemsPosition.get(k).Draw(batch);
					if(isUpdate)
					{
					colorGemsPosition.get(k).Movement();
					}

				}
				}
			 }
			 
			 if(colorGemsPosition.size()==0)
			 {
				
				canShoot=false;
				canCheckForMatching=true;
				colorGemSphere.clear();
				if(canTypeChange && !canFinalTry)
			    {

					refreshAllGems(true);
					
					countForColorGem=0;
			    }
				else if(canFinalTry)
				{
				
					
					refreshAllGems(false);
					isRearrangementDone=true;
					
					chamakShows.clear();
										
			    	chamakEffectPending.clear();
			    	
			    	for(int i=activeBlastEffects.size- 1; i>= 0; --i)
					{
						activeBlastEffects.get(i).free();
			    	}
					activeBlastEffects.clear();
					
			    	for(int i=activeEffects.size- 1; i>= 0; --i)
					{
			    		activeEffects.get(i).free();
			    		
			    	}
			    	activeEffects.clear();
				}
		    				
				canTypeChange=false;
				
				
				
			 }

		}
	}
	public final void updateProjectileStones(float delta) {
		for(int i=0; i<listOfProjectileStone.size(); i++)
		{
			drawProjectile(i, delta);
			if(isUpdate)
			{
			listOfProjectileStone.get(i).Update();
			}
		}
	}
	
	public final void updateAnimation(int index) {
		 if(listOfAnimations.get(index)!=null)
		 {
			 drawAnimation(index);
			 if(isUpdate)
			 {
			listOfAnimations.get(index).Update();
			
			 }
		 }
	}
	
	public final void drawAnimation(int index) {
		listOfAnimations.get(index).Draw(game.batch);
	}
	
	public final void drawOverlayRow(int row) {
			for(int col=0; col<colCount; col++)
			{
				gemX=leftGap1+(col*matblockheight)+borderH;
				gemY=(((rowCount)-1-row)*matblockheight)+advHeight+126;
				
				// A value of 99 marks a cell outside the board. drawEmptyCells paints background there
				// instead.
				if(virtualMatrix[row][col]!=99){
					drawCellOverlay(row,col);
				}
				
			}
	}
	
	public final void drawOverlayRows() {
		

				for(int row=firstBonusRow; row <rowCount; row++)
				{
					drawOverlayRow(row);

					
				}
		
		
	}
	
	public final void drawRowGems(int row) {
		
		for(int col=0; col<colCount; col++){
			if(virtualMatrix[row][col]!=99){
				
            drawGem(row,col);
         
	        
				}
		   
	    }
		
		
	}
	
	public final void drawEmptyCells(int row) {
		

		for(int col=0; col<colCount; col++)
		{
			gemX=leftGap1+(col*matblockheight)+borderH;
			gemY=(((rowCount)-1-row)*matblockheight)+advHeight+126;
			
			if(virtualMatrix[row][col]==99){
				
				
				game.batch.draw(backgroundTexture, gemX, gemY, (int)(Assets.background.getRegionX()+gemX),(int)(Assets.background.getRegionY()+800-gemY-matblockheight),(int)matblockheight,(int)matblockheight);
				
				
			}	
		}
	}
	
	
	public final void drawPowerIcons(SpriteBatch batch) {

				animationFrame++;
				iconBaseY=50;
				if (animationFrame == 361) 
				{
					animationFrame = 0;
				}
				
			
					for(int power=0; power<5; power++)
					{
					if(myGameType == Time && power!=4){
						if(power==0){
							if(powerReady[power])
							batch.draw(Assets.chamak1, (power*90)+8, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);

							batch.draw(powerRegions[power], (power*90)+25, iconBaseY+10,100,100);
						 if(!powerReady[power] && PowersOff)
							batch.draw(Assets.pow_0, (power*90)+25, iconBaseY+10,100,100);
						}

						if(power==1){
							if(powerReady[power])
								batch.draw(Assets.chamak1, (power*90)+0, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
			
							batch.draw(powerRegions[power], (power*90)+40, iconBaseY*2,65,65);
							if(!powerReady[power] && PowersOff)
							batch.draw(Assets.pow_1, (power*90)+40, iconBaseY*2,65,65);
								}

						if(power==2){
							if(powerReady[power])
								batch.draw(Assets.chamak1, (power*90)+0, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
			
							batch.draw(powerRegions[power], (power*90)+30, iconBaseY*2,65,65);
							if(!powerReady[power] && PowersOff)
							batch.draw(Assets.pow_2, (power*90)+30, iconBaseY*2,65,65);
								}

						if(power==3){ 
							if(powerReady[power])
								batch.draw(Assets.chamak1, (power*90)-15, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
								
								
							batch.draw(powerRegions[power], (power*90)+30, iconBaseY*2,65,65);
							if(!powerReady[power] && PowersOff)
							batch.draw(Assets.pow_3, (power*90)+30, iconBaseY*2,65,65);
						}
								
						if(power==4)
						{
							if(powerReady[power])
								batch.draw(Assets.chamak1, (power*90)-30, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
			
								batch.draw(powerRegions[power], (power*90)+15, iconBaseY*2,65,65);
								if(!powerReady[power] && PowersOff)
								batch.draw(Assets.pow_4, (power*90)+15, iconBaseY*2,65,65);
						}	
								
						}
					
					
					
					
				if(myGameType == Moves){
					if(power==0){
						if(powerReady[power])
						batch.draw(Assets.chamak1, (power*90)+8, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);

						batch.draw(powerRegions[power], (power*90)+25, iconBaseY+10,100,100);
					 if(!powerReady[power] && PowersOff)
						batch.draw(Assets.pow_0, (power*90)+25, iconBaseY+10,100,100);
					}

					if(power==1){
						if(powerReady[power])
							batch.draw(Assets.chamak1, (power*90)-3, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
		
						batch.draw(powerRegions[power], (power*90)+40, iconBaseY*2,65,65);
						if(!powerReady[power] && PowersOff)
						batch.draw(Assets.pow_1, (power*90)+40, iconBaseY*2,65,65);
					}

					if(power==2){
						if(powerReady[power])
							batch.draw(Assets.chamak1, (power*90)-10, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
		
						batch.draw(powerRegions[power], (power*90)+30, iconBaseY*2,65,65);
						if(!powerReady[power] && PowersOff)
						batch.draw(Assets.pow_2, (power*90)+30, iconBaseY*2,65,65);
					}

					if(power==3){ 
						if(powerReady[power])
							batch.draw(Assets.chamak1, (power*90)-15, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);
							
							
						batch.draw(powerRegions[power], (power*90)+30, iconBaseY*2,65,65);
						if(!powerReady[power] && PowersOff)
						batch.draw(Assets.pow_3, (power*90)+30, iconBaseY*2,65,65);
					}
					
					
					if(power==4){
						if(powerReady[power])
							batch.draw(Assets.chamak1, (power*90)-30, iconBaseY+5-10,75,75,150,150,1,1,animationFrame);

					batch.draw(powerRegions[power], (power*90)+15, iconBaseY*2,65,65);
					if(!powerReady[power] && PowersOff)
					batch.draw(Assets.pow_4, (power*90)+15, iconBaseY*2,65,65);
					}

					
					
			}
					}
					
	}
	

	public final int findDeletedGemIndex(int row, int col) {
			for(int k=0; k<gemsToBeDeleted.size(); k++)
			{
				if(row==gemsToBeDeleted.get(k).rowIndex && col==gemsToBeDeleted.get(k).colIndex)
				{
					return k;
				}
			}
		return -1;
	}
	
	public final void activateSpecialGem(int row, int col)
	{
		if(gemsTypeMatrix[row][col]==VerticalGem)
			VerticalGemColumnBlast(row, col);
		else if(gemsTypeMatrix[row][col]==HorizontalGem)
			HorizontalGemRowBlast(row, col);
		else if(gemsTypeMatrix[row][col]==BombGem)
			BombGemDeletion(row, col);
		else if(gemsTypeMatrix[row][col]==TimerGems)
		{
			if(!canFinalTry && !isQueuedForDeletion(row, col))

			{
				TimerGemCode(row, col);
			}
		}
		
	}
	public final void spawnTreasureMoves() {
		if(!isTargetFound)
			for(int i=0; i<treasureBorder.size(); i++)
			{
				if(!isNormalGem(gemsTypeMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]))
				{
					
					
					if(gemsTypeMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]==TreasureType1){
						
						listOfMovingTreasure.add(new TreasureMove(createVect2((leftGap1+((treasureBorder.get(i).y)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x)*matblockheight)+advHeight+126),createVect2((leftGap1+((treasureBorder.get(i).y-1)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x-2)*matblockheight)+advHeight+126),createVect2((leftGap1+((treasureBorder.get(i).y+1)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x-4)*matblockheight)+advHeight+126),new Vect2(145,695),MovingTreasure1,0,(int)treasureBorder.get(i).x,(int)treasureBorder.get(i).y));
					}
					else if(gemsTypeMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]==TreasureType2){
						
						listOfMovingTreasure.add(new TreasureMove(createVect2((leftGap1+((treasureBorder.get(i).y)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x)*matblockheight)+advHeight+126),createVect2((leftGap1+((treasureBorder.get(i).y-1)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x-2)*matblockheight)+advHeight+126),createVect2((leftGap1+((treasureBorder.get(i).y+1)*matblockheight))+borderH, (( rowCount -1 -treasureBorder.get(i).x-4)*matblockheight)+advHeight+126),new Vect2(225,695),MovingTreasure2,0,(int)treasureBorder.get(i).x,(int)treasureBorder.get(i).y));
					}

					
					gemsToBeDeleted.add(new Gems(new Vect2(-600, -600),  (int)(treasureBorder.get(i).x-10), (int)treasureBorder.get(i).y, 98, 700, false,false,false,0.0f, true, false));
					virtualMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]=98;
					gemsTypeMatrix[(int)treasureBorder.get(i).x][(int)treasureBorder.get(i).y]=SimpleGem;

					
					
				}
				
					
			}
		
		
			
	}

	
	public final void awardMatchBonus() {
		if(BonusLevel)
		{
			if(Match3){
				Match3=false;
				levelcoin=levelcoin+2;

			}
			else if(Match4){
				Match4=false;
				levelcoin=levelcoin+3;
			    }
			else if(Match5)
			{
				Match5=false;
				levelcoin=levelcoin+5;

			
			}
		}
		else if(Match4Level)
		{
			if(Match4){
				Match4=false;
				levelcoin=levelcoin+3;
		    }

			else if(Match5)
			{
				Match5=false;
				levelcoin=levelcoin+5;

			
			}
			
		}
	}
	public static boolean gameFlag;
    public boolean isPreviewHeld = false;


    public final void drawHeldPower() {
        if (isFifthPowerHeld) {
            game.batch.draw(powerRegions[4], fifthPowerMarkerX - powerRegions[4].getRegionWidth() / 2, fifthPowerMarkerY - powerRegions[4].getRegionHeight() / 2);
        } else if (isFirstPowerHeld) {
            game.batch.draw(powerRegions[0], firstPowerMarkerX - powerRegions[0].getRegionWidth() / 2, firstPowerMarkerY - powerRegions[0].getRegionHeight() / 2);
        } else if (isSecondPowerHeld) {
            game.batch.draw(powerRegions[1], secondPowerMarkerX - powerRegions[1].getRegionWidth() / 2, secondPowerMarkerY - powerRegions[1].getRegionHeight() / 2);
        } else if (isThirdPowerHeld) {
            game.batch.draw(powerRegions[2], thirdPowerMarkerX - powerRegions[2].getRegionWidth() / 2, thirdPowerMarkerY - powerRegions[2].getRegionHeight() / 2);
        } else if (isFourthPowerHeld) {
            game.batch.draw(powerRegions[3], fourthPowerMarkerX - powerRegions[3].getRegionWidth() / 2, fourthPowerMarkerY - powerRegions[3].getRegionHeight() / 2);
        }

    }


    // Draws the obstacle overlay of a cell; plain gem cells draw nothing here.
    public final void drawCellOverlay(int row, int col) {
        switch (virtualMatrix[row][col]) {
            case 9:
            case 29:

                game.batch.draw(Assets.stone0, gemX, gemY, matblockheight, matblockheight);
                break;

            case 19:

                game.batch.draw(Assets.stone1, gemX, gemY, matblockheight, matblockheight);
                break;
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:

                game.batch.draw(Assets.ice0, gemX, gemY, matblockheight, matblockheight);
                break;
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:

                game.batch.draw(Assets.ice1, gemX, gemY, matblockheight, matblockheight);
                break;
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:

                game.batch.draw(Assets.chain0, gemX, gemY, matblockheight, matblockheight);
                break;
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:

                game.batch.draw(Assets.chain1, gemX, gemY, matblockheight, matblockheight);
                break;
            case 66:

                game.batch.draw(Assets.steel, gemX, gemY, matblockheight, matblockheight);
                break;

        }
    }

    // Starts a swap animation when the two selected cells are neighbours.
    public final void trySwapGems() {

        if (((currentCol == previousCol + 1 || currentCol == previousCol - 1) && (currentRow == previousRow)) || ((currentRow == previousRow + 1 || currentRow == previousRow - 1) && (currentCol == previousCol))) {

            clickedGem.finalPosition.x = replaceGem.currentPosition.x;
            replaceGem.finalPosition.x = clickedGem.currentPosition.x;
            clickedGem.finalPosition.y = replaceGem.currentPosition.y;
            replaceGem.finalPosition.y = clickedGem.currentPosition.y;

            diff.ReturnDiff(clickedGem.currentPosition, clickedGem.finalPosition);
            diff.Normalize();
            diff.x *= swapStepX;
            diff.y *= swapStepY;
            isTargetFound = true;
            canDetectTouch = false;

        } else {
            canDetectTouch = true;
        }

    }

    public final void drawEmptyCellRows() {
        for (int row = firstBonusRow; row < rowCount; row++) {
            drawEmptyCells(row);

        }
    }

    public final void randomizeGems() {
        for (int row = firstBonusRow; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                if (virtualMatrix[row][col] % 10 == 1 || virtualMatrix[row][col] % 10 == 2 || virtualMatrix[row][col] % 10 == 3
                        || virtualMatrix[row][col] % 10 == 4 || virtualMatrix[row][col] % 10 == 5) {
                    virtualMatrix[row][col] -= virtualMatrix[row][col] % 10;
                    virtualMatrix[row][col] += (random.nextInt(5) + 1);
                }
            }
        }
        resolveMatches();
    }


    // Moves the gem of a cell to the target given by its move index:
    // 31 down-right, 21 down-left, 20 ten rows down, otherwise (index % 10) rows down.
    public final void moveGem(int row, int col) {
        if (moveIndexMatrix[row][col] == 31) {
            if (virtualMatrix[row + 1][col + 1] == 98) {
                virtualMatrix[row + 1][col + 1] = virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 1][col + 1] = gemsTypeMatrix[row][col];
            } else if (isBareOverlayTile(row + 1, col + 1)) {
                virtualMatrix[row + 1][col + 1] += virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 1][col + 1] = gemsTypeMatrix[row][col];
            }
        } else if (moveIndexMatrix[row][col] == 21) {
            if (virtualMatrix[row + 1][col - 1] == 98) {
                virtualMatrix[row + 1][col - 1] = virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 1][col - 1] = gemsTypeMatrix[row][col];
            } else if (isBareOverlayTile(row + 1, col - 1)) {
                virtualMatrix[row + 1][col - 1] += virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 1][col - 1] = gemsTypeMatrix[row][col];
            }
        } else if (moveIndexMatrix[row][col] == 20) {
            if (virtualMatrix[row + 10][col] == 98) {
                virtualMatrix[row + 10][col] = virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 10][col] = gemsTypeMatrix[row][col];
            } else if (isBareOverlayTile(row + 10, col)) {
                virtualMatrix[row + 10][col] += virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 10][col] = gemsTypeMatrix[row][col];
            }
        } else {
            if (virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] == 98) {
                virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] = virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + moveIndexMatrix[row][col] % 10][col] = gemsTypeMatrix[row][col];
            } else if (virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 1 && virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 2 && virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 3
                    && virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 4 && virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 5) {
                if (isBareOverlayTile(row + moveIndexMatrix[row][col] % 10, col)) {
                    virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] += virtualMatrix[row][col] % 10;
                    gemsTypeMatrix[row + moveIndexMatrix[row][col] % 10][col] = gemsTypeMatrix[row][col];
                }


            }

        }
        gemsTypeMatrix[row][col] = SimpleGem;
        if (virtualMatrix[row][col] < 10) {
            virtualMatrix[row][col] = 98;
        } else {
            virtualMatrix[row][col] -= (virtualMatrix[row][col] % 10);
        }
    }

    public final void drawRegion(SpriteBatch spriteBatch, TextureRegion textureRegion, float x, float y, float width, float height) {
        spriteBatch.draw(textureRegion, x, y, width, height);
    }

    public final void drawRegionAt(TextureRegion textureRegion, float x, float y) {
        game.batch.draw(textureRegion, x, y);
    }



    // Marks gems that can slide diagonally into a free cell below: 31 to the right, 21 to the left.
    public final void markDiagonalMoves() {
        for (int row = firstBonusRow; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                if (moveIndexMatrix[row][col] == 0) {
                    if ((virtualMatrix[row][col] % 10 == 2 || virtualMatrix[row][col] % 10 == 3 || virtualMatrix[row][col] % 10 == 4
                            || virtualMatrix[row][col] % 10 == 1 || virtualMatrix[row][col] % 10 == 5) && (virtualMatrix[row][col] / 10 != 6)) {
                        if (col + 1 < colCount && row + 1 < rowCount && (virtualMatrix[row][col + 1] / 10 == 6 || virtualMatrix[row][col + 1] == 9 || virtualMatrix[row][col + 1] == 29 || virtualMatrix[row][col + 1] == 19 || virtualMatrix[row][col + 1] == 10 || virtualMatrix[row][col + 1] == 20 || virtualMatrix[row][col + 1] == 50 || virtualMatrix[row][col + 1] == 98 || virtualMatrix[row][col + 1] == 99)) {
                            if (virtualMatrix[row + 1][col + 1] == 98 || virtualMatrix[row + 1][col + 1] == 10 || virtualMatrix[row + 1][col + 1] == 20 || virtualMatrix[row + 1][col + 1] == 50 || virtualMatrix[row + 1][col + 1] == 40 || virtualMatrix[row + 1][col + 1] == 30) {
                                if (isBonusGemAt(row + 1, col + 1) && !hasBlockerAbove(row, col + 1) && !hasIncomingGem(row, col)) {
                                    moveIndexMatrix[row][col] = 31;

                                }

                                continue;

                            }

                        }

                        if (col - 1 >= 0 && row + 1 < rowCount && (virtualMatrix[row][col - 1] / 10 == 6 || virtualMatrix[row][col - 1] == 9 || virtualMatrix[row][col - 1] == 29 || virtualMatrix[row][col - 1] == 19 || virtualMatrix[row][col - 1] == 10 || virtualMatrix[row][col - 1] == 20 || virtualMatrix[row][col - 1] == 50 || virtualMatrix[row][col - 1] == 98 || virtualMatrix[row][col - 1] == 99)) {
                            if (virtualMatrix[row + 1][col - 1] == 98 || virtualMatrix[row + 1][col - 1] == 10 || virtualMatrix[row + 1][col - 1] == 20 || virtualMatrix[row + 1][col - 1] == 50 || virtualMatrix[row + 1][col - 1] == 30 || virtualMatrix[row + 1][col - 1] == 40) {
                                if (!(col - 2 >= 0 && moveIndexMatrix[row][col - 2] == 31)) {
                                    if (isBonusGemAt(row + 1, col - 1) && !hasIncomingGem(row, col) && !hasBlockerAbove(row, col - 1)) {
                                        moveIndexMatrix[row][col] = 21;

                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    public final boolean hasIncomingGem(int row, int col) {
        for (int checkRow = row - 1; checkRow >= firstBonusRow; checkRow--) {
            if (moveIndexMatrix[checkRow][col] == 31 || moveIndexMatrix[checkRow][col] == 21) return true;
        }

        return false;
    }

    public final boolean hasBlockerAbove(int row, int col) {
        for (int checkRow = row - 1; checkRow >= firstBonusRow; checkRow--) {
            if (moveIndexMatrix[checkRow][col] != 0 && moveIndexMatrix[checkRow][col] != -2)
                return true;
        }

        return false;
    }

    public final boolean isCellFree(int row, int col) {
        return virtualMatrix[row][col] != 99 && virtualMatrix[row][col] != 19 && virtualMatrix[row][col] != 29 && virtualMatrix[row][col] != 9 && virtualMatrix[row][col] != 98 && virtualMatrix[row][col] / 10 != 3 && virtualMatrix[row][col] / 10 != 4 && virtualMatrix[row][col] != 10 && virtualMatrix[row][col] != 20;
    }

    public static Particle setParticle(GameScreen screen, Particle particle) {
        screen.particle = particle;
        return particle;
    }



    public final void fillEmptyCells() {
        for (int row = 0; row < firstBonusRow; row++) {
            for (int col = 0; col < colCount; col++) {
                if (virtualMatrix[row][col] == 98) virtualMatrix[row][col] = random.nextInt(5) + 1;
            }
        }
    }



    public final void drawProjectile(int index, float delta) {
        listOfProjectileStone.get(index).Draw(game.batch, delta);
    }

    public final void drawTreasures(SpriteBatch spriteBatch) {
        for (int i = 0; i < listOfMovingTreasure.size(); i++) {
            listOfMovingTreasure.get(i).Draw(spriteBatch);
        }

    }

    public static Vect2 setDragVector(GameScreen screen, Vect2 dragVector) {
        screen.dragVector = dragVector;
        return dragVector;
    }

	public int fourthPowerCol;
	public int fourthPowerRow;
	public int shootX;
	public int shootY;
	public float flipValue;
	public boolean verticalBlastActive = false;
	public boolean[] effectFlags = new boolean[5];

	public final void updateLevelOutcome(SpriteBatch batch, float delta) {
		if (!isLevelCompleteScreen && !isLevelFailedScreen) {
			if (myGameType == Time && myGameTime == 0 && !BonusLevel && scoreInTime) {
				if (canGoFurther) {
					if (listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0
							&& listOfMovingTreasure.size() == 0) {
						if (levelScore >= targetScore && !isLevelCompleteScreen && goalScreenX != screenW) {
							levelCompleteCounter++;
							if (levelCompleteCounter == 1) {

								movingStar = null;
								LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
								LevelComplete.starNumber = 1;
								LevelComplete.StarShowTime[0] = false;
								LevelComplete.StarShowTime[1] = false;
								LevelComplete.StarShowTime[2] = false;
								LevelComplete.reservedCounter = 0;
								isTouchEnable = false;
								if (!Menu_Screen.SoundOff) {
									Assets.win.stop();
									Assets.win.play();
								}
							}
							isLevelCompleteScreen = true;
							girlSprite = new GirlSprite();
							canShowTwoGems = false;
							showGem1 = null;
							showGem2 = null;
							canDetectTouch = false;
						} else {
							if (!isLevelFailedScreen) {
								levelFailedCounter++;
								if (levelFailedCounter == 1) {
									movingStar = null;
									LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
									isTouchEnable = false;
									if (!Menu_Screen.SoundOff) {
										Assets.levelfailed.stop();
										Assets.levelfailed.play();
									}
								}
								isLevelFailedScreen = true;
								canShowTwoGems = false;
								showGem1 = null;
								showGem2 = null;
								canDetectTouch = false;
							}
						}
					}
				}
			}

			else if (myGameType == Time && myGameTime == 0 && BonusLevel && !scoreInTime) {
				if (canGoFurther) {
					if (listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0
							&& listOfMovingTreasure.size() == 0) {
						if (!isLevelCompleteScreen && goalScreenX != screenW) {
							levelCompleteCounter++;
							if (levelCompleteCounter == 1) {
								movingStar = null;
								LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
								LevelComplete.starNumber = 1;
								LevelComplete.StarShowTime[0] = false;
								LevelComplete.StarShowTime[1] = false;
								LevelComplete.StarShowTime[2] = false;
								LevelComplete.reservedCounter = 0;
								isTouchEnable = false;
								if (!Menu_Screen.SoundOff) {
									Assets.win.stop();
									Assets.win.play();
								}
							}
							isLevelCompleteScreen = true;
							girlSprite = new GirlSprite();
							canShowTwoGems = false;
							showGem1 = null;
							showGem2 = null;
							canDetectTouch = false;
						} else {
							if (!isLevelFailedScreen) {
								levelFailedCounter++;
								if (levelFailedCounter == 1) {
									movingStar = null;
									LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
									isTouchEnable = false;
									if (!Menu_Screen.SoundOff) {
										Assets.levelfailed.stop();
										Assets.levelfailed.play();
									}
								}
								isLevelFailedScreen = true;
								canShowTwoGems = false;
								showGem1 = null;
								showGem2 = null;
								canDetectTouch = false;
							}
						}
					}
				}
			}

			if ((myGameType == Moves && moves == 0) || (myGameType == Time && myGameTime == 0)) {
				if (canGoFurther && !BonusLevel && !scoreInTime) {
					if (listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0
							&& listOfMovingTreasure.size() == 0) {
						if (((((myGameMode == BackStones) && (levelBackStone == numberOfBackStones)))
								|| (myGameMode == Treasures && (levelTreasure1 == noOfTreasure1)
										&& (levelTreasure2 == noOfTreasure2)))
								&& levelScore >= targetScore && isFruitComplete() && !isLevelCompleteScreen
								&& goalScreenX != screenW) {

							levelCompleteCounter++;
							if (levelCompleteCounter == 1) {

								movingStar = null;
								LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
								LevelComplete.starNumber = 1;
								LevelComplete.StarShowTime[0] = false;
								LevelComplete.StarShowTime[1] = false;
								LevelComplete.StarShowTime[2] = false;
								LevelComplete.reservedCounter = 0;
								isTouchEnable = false;
								if (!Menu_Screen.SoundOff) {
									Assets.win.stop();
									Assets.win.play();
								}
							}
							isLevelCompleteScreen = true;
							girlSprite = new GirlSprite();
							canShowTwoGems = false;
							showGem1 = null;
							showGem2 = null;
							canDetectTouch = false;
						}

						else {
							if (!isLevelFailedScreen) {
								levelFailedCounter++;
								if (levelFailedCounter == 1) {
									movingStar = null;
									LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
									isTouchEnable = false;
									if (!Menu_Screen.SoundOff) {
										Assets.levelfailed.stop();
										Assets.levelfailed.play();
									}

								}

								isLevelFailedScreen = true;
								canShowTwoGems = false;
								showGem1 = null;
								showGem2 = null;
								canDetectTouch = false;
							}
						}
					}
				}
			}
		}

		if (isLevelCompleteScreen || isLevelFailedScreen) {

			if (isLevelCompleteScreen) {

				// A resultBannerIndex above 1 uses the same art as 2.
				if (resultBannerIndex == 0)
					game.batch.draw(Assets.lc0, goalScreenX + 20, 400 - Assets.lc0.getRegionHeight() / 2);
				else if (resultBannerIndex == 1)
					game.batch.draw(Assets.lc1, goalScreenX + 20, 400 - Assets.lc1.getRegionHeight() / 2);
				else
					game.batch.draw(Assets.lc2, goalScreenX + 20, 400 - Assets.lc2.getRegionHeight() / 2);
			}

			else if (isLevelFailedScreen) {

				if (resultBannerIndex == 0)
					game.batch.draw(Assets.lf0, goalScreenX + 20, 400 - Assets.lf0.getRegionHeight() / 2);
				else if (resultBannerIndex == 1)
					game.batch.draw(Assets.lf1, goalScreenX + 20, 400 - Assets.lf1.getRegionHeight() / 2);
				else
					game.batch.draw(Assets.lf2, goalScreenX + 20, 400 - Assets.lf2.getRegionHeight() / 2);
			}

			if (goalScreenX < 0) {
				if (0 - goalScreenX > 20) {
					goalScreenX += 20;
				} else {
					goalScreenX = 0;
				}
			} else {
				if (goalPanelHoldFrames < 50) {
					goalPanelHoldFrames++;
				} else {

					if (!goalScreenCanMove) {
						if (goalScreenX < screenW) {
							goalScreenX += 20;
						} else {
							goalScreenX = (int) screenW;
							goalScreenCanMove = true;
							if (!Menu_Screen.SoundOff) {
								Assets.button_click.stop();
								Assets.button_click.play();
							}
							delay = 0;
						}
					} else {
						if (leftGap1 < screenW + 10) {
							leftGap1 += 20;

						} else {
							isGameSummaryPage = true;
							if (isLevelCompleteScreen)
								updateLevelComplete(delta);

							else if (isLevelFailedScreen) {
								updateLevelFail(delta);
							}
						}
					}
				}
			}

		}
	}

	public final void markColumnForDeletion(int col) {
		for (int row = firstBonusRow; row < rowCount; row++) {
			if (virtualMatrix[row][col] != 99 && virtualMatrix[row][col] != 98 && isNormalGem(gemsTypeMatrix[row][col])) {
				if (!isQueuedForDeletion(row, col)) {
					gemsToBeDeleted.add(new Gems(
							new Vect2(leftGap1 + (col * matblockheight) + (borderH),
									(rowCount - 1 - row) * matblockheight + advHeight + 126),
							row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], false, false, false, 0, false, false));
				}

				chamakShows.add(new ChamkShow(leftGap1 + (matblockheight) + (col * matblockheight) + (borderH),
						(rowCount - 1 - row) * matblockheight + advHeight + 126,
						col, rowCount - 1 - row));

				// chamakEffectPending gets one entry per sparkle and stays the same length as chamakShows.
				chamakEffectPending.add(true);
			}
		}
	}

	public final void launchBonusGems() {
		if (myGameType == Moves) {
			spawnBonusGems(moves);
		} else {
			if (myGameTime > 100) {
				timerOffset = 8;
			} else if (myGameTime > 50) {
				timerOffset = 5;
			} else if (myGameTime > 30) {
				timerOffset = 3;
			} else if (myGameTime > 15) {
				timerOffset = 2;
			} else
				timerOffset = 1;

			spawnBonusGems(myGameTime / timerOffset);
		}
		for (int k = 0; k < bonusGemsList.size(); k++) {
			Vect2 startPos = new Vect2(screenW * .49f, screenH * .94f);
			Vect2 targetPos = new Vect2(
					leftGap1 + bonusGemsList.get(k).y * (matblockheight) + borderH + (matblockheight / 2),
					(rowCount - 1 - bonusGemsList.get(k).x) * matblockheight + advHeight + 126
							+ (matblockheight / 2));

			int row = (int) bonusGemsList.get(k).x;
			int col = (int) bonusGemsList.get(k).y;
			int gemIndex = gemsIndex[virtualMatrix[(int) bonusGemsList.get(k).x][(int) bonusGemsList.get(k).y] % 10 - 1];
			int cpos = (int) bonusGemsList.get(k).x * 10 + (int) (bonusGemsList.get(k).y);
			leftBullet = new Bullet(startPos, targetPos, row, col, 15, gemIndex, cpos, false);
			colorGemsPosition.add(leftBullet);
		}
		bonusGemsList.clear();

	}

	public final void resolveBoard() {
		for (int row = rowCount - 1; row >= 0; row--) {
			for (int col = 0; col < colCount; col++) {
				tryMoveGem(row, col);
				moveIndexMatrix[row][col] = 0;
			}
		}

		fillEmptyCells();
		queueRemovableGems();
		if (gemsToBeDeleted.size() >= 3) {
			isMoveIndexMatrixSet = false;
		} else {
			dropGems();
			markDiagonalMoves();
			isMoveIndexMatrixSet = true;
		}

	}

	public final void drawPointsMoves() {
		for (int i = 0; i < listOfPointsMove.size(); i++) {
			listOfPointsMove.get(i).Draw(game.batch);
		}
	}

	/**
	 * Each collected gem takes itemSize + 20 pixels. For example, 3 gems at 50 give 210, and an
	 * empty list gives 0.
	 */
	public static int calcCollectRowWidth(int itemSize) {
		int rowWidth = 0;
		for (int j = 0; j < gemsToBeCollected.size(); j++) {
			rowWidth += (itemSize + 20);
		}
		return rowWidth;
	}

	public final void animateCellHit(SpriteBatch batch) {

		int centerX = (int) (leftGap1 + (blastCol) * matblockheight + borderH);
		int centerY = (int) ((rowCount - 1 - blastRow) * matblockheight + advHeight + 126);

		drawAtlasRegion(batch, "chamak", 1, 0, centerX, centerY, 64);

		drawImageFromLinearSheet(batch, "hs", animFrame, centerX, centerY, 100);

		animTick++;

		if (animTick % 5 == 0) {
			animFrame++;
			if (animFrame >= 3) {

				cellHitActive = false;
				hitGem(blastRow, blastCol);
				animFrame = 0;

				effectFlags[0] = false;
				levelcoin -= 100;
				saveCoins();
				blastRow = -100;
				blastCol = -100;
			}
		}
	}

	public final void updateMessageTimer() {
		if (messageCountdown > 0) {
			messageCountdown -= 3;
		} else {
			messageCountdown = 201;

			if (showFinalTryText) {
				showFinalTryText = false;
				canFinalTry = true;
			} else if (noMoreMatchText) {
				noMoreMatchText = false;
				noMoreMatch = true;
				borderGrowing = false;

			} else if (showMovesBonusText) {
				showMovesBonusText = false;
				launchBonusGems();

				canShoot = true;

				canTypeChange = true;
			}
		}
	}

	public final void animateVerticalBlast(SpriteBatch batch) {
		int blastX = (int) (leftGap1 + (fourthPowerCol) * matblockheight + borderH - 29 + matblockheight / 2);
		int blastY = (int) ((rowCount - 1 - fourthPowerRow) * matblockheight + advHeight + 126 - 29 + matblockheight / 2);

		drawAtlasPart(batch, "vss", animFrame, blastX, blastY - 317 + 29, 57, 634);
		animTick++;

		if (animTick % 1 == 0) {
			animFrame++;
			if (animFrame >= 6) {

				verticalBlastActive = false;
				effectFlags[3] = false;
				VerticalGemColumnBlast(fourthPowerRow, fourthPowerCol);
				animFrame = 0;

				levelcoin -= 400;
				saveCoins();
				fourthPowerRow = -100;
				fourthPowerCol = -100;
			}
		}

	}

	public final boolean isPlainGem(int i, int j) {
		return (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
				|| virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5)
				&& ((virtualMatrix[i][j] / 10) != 3 && (virtualMatrix[i][j] / 10) != 4)
				&& (gemsTypeMatrix[i][j] != ColorGem && gemsTypeMatrix[i][j] != TreasureType1 && gemsTypeMatrix[i][j] != TreasureType2);
	}

	public final boolean isQueuedForDeletion(int i, int j) {
		for (int k = 0; k < gemsToBeDeleted.size(); k++) {
			if (j == gemsToBeDeleted.get(k).colIndex && i == gemsToBeDeleted.get(k).rowIndex) {
				return true;
			}
		}
		return false;
	}

	public final void animateIceBreak(SpriteBatch batch) {
		drawImageFromLinearSheet(batch, "icebreak", animFrame, 190, 735, 82);
		animTick++;

		if (animTick % 10 == 0) {
			animFrame++;
			if (animFrame >= 5) {

				iceBreakActive = false;
				moves += 10;

				animFrame = 0;
				effectFlags[0] = false;

				levelcoin -= 100;
				saveCoins();
				canDetectTouch = true;
			}
		}
	}

	public final void queueRemovableGems() {
		for (int row = firstBonusRow; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				if (isCellFree(row, col)) {
					boolean partOfGroup = (virtualMatrix[row][col] / 10 != 5)
							&& ((virtualMatrix[row][col] / 10) != 6)
							&& isNormalGem(gemsTypeMatrix[row][col]);
					if (partOfGroup) {
						if (gemsTypeMatrix[row][col] != ColorGem) {
							if (!isQueuedForDeletion(row, col)) {
								tempGem = new Gems(
										new Vect2(leftGap1 + (col * matblockheight) + (borderH), (rowCount - 1 - row)
												* matblockheight + advHeight + 126),
										row, col, virtualMatrix[row][col] % 10, gemsTypeMatrix[row][col], false, false,
										false, 0, false, false);
								collectMatches(tempGem);
							}
						}
					}
				}
			}
		}
	}

	public final boolean isBareOverlayTile(int row, int col) {
		// Bare overlay tiles have a colour digit of 0 and a tens digit from 1 to 5.
		return virtualMatrix[row][col] == 10 || virtualMatrix[row][col] == 20 || virtualMatrix[row][col] == 50
				|| virtualMatrix[row][col] == 40 || virtualMatrix[row][col] == 30;
	}

    public static boolean flag1;
    public int hitCol;
    public int thirdPowerCol;
    public float inputWaitTime;
    public int thirdPowerRow;
    public int explosionIndex;
    public int fallIndex;
    public int coinCounter;

    public static void drawLevelObjective(SpriteBatch batch) {

        if (BonusLevel) {
            Assets.font.getData().setScale(0.27f);
            Assets.font.draw(batch, "1. Target: " + targetScore + " Points", 115, 530);
            Assets.font.draw(batch, "2. Get bonus coins before time run out", 55, 500);
        } else if (PotLevel) {
            Assets.font.getData().setScale(0.25f);
            Assets.font.draw(batch, "1. Target: " + targetScore + " Points", 55, 530);
            coinLayout.setText(Assets.font, "2. Get coins on match the gems of having same color as the pot");
            Assets.font.draw(batch, "2. Get coins on match the gems of having same color as the pot", 55, 500,400,Align.left,true);
        } else if (IceBreakLevel) {
            Assets.font.getData().setScale(0.25f);
            Assets.font.draw(batch, "1. Target: " + targetScore + " Points", 55, 530);
            coinLayout.setText(Assets.font, "2. Break " + WantedIce + " grass in " + Drawtext.WantedTime + " min to get bonus coins ");
            Assets.font.draw(batch, "2. Break " + WantedIce + " grass in " + Drawtext.WantedTime + " min to get bonus coins ", 55, 500,400,Align.left,true);
        } else if (Match4Level) {
            Assets.font.getData().setScale(0.25f);
            Assets.font.draw(batch, "1. Target: " + targetScore + " Points", 55, 530);
            coinLayout.setText(Assets.font, "2. Break min 4 gems to get bonus coins");
            Assets.font.draw(batch, "2. Break min 4 gems to get bonus coins", 55, 500,coinLayout.width,Align.left,true);
        } else if (scoreInTime) {
            Assets.font.getData().setScale(0.25f);
            Assets.font.draw(batch, "1. Target: " + targetScore + " Points", 55, 530);
            coinLayout.setText(Assets.font, "2. Get target score in given time");
            Assets.font.draw(batch, "2. Get target score in given time", 55, 500,coinLayout.width,Align.left,true);
        } else {
            Assets.font.getData().setScale(0.3f);
            Assets.font.draw(batch, "1. Target: " + targetScore + " Points", 115, 520);
        }

    }

    public final boolean hasStoneOrChainAbove(int row, int col) {
        for (int i = row - 1; i >= 0; i--) {
            // A cell whose value divided by ten is 6, or that equals 9, 19 or 29, counts as a
            // blocker; the scan runs from row - 1 up to row 0, so row 0 always returns false.
            if (virtualMatrix[i][col] / 10 == 6 || virtualMatrix[i][col] == 9 || virtualMatrix[i][col] == 19 || virtualMatrix[i][col] == 29)
                return true;

        }
        return false;
    }

    public final void updateBombBlast(SpriteBatch batch) {
        float cellSize = matblockheight;

        float startX = leftGap1 + hitCol * cellSize + borderH + cellSize;

        float startY = (rowCount - 1 - hitRow) * cellSize + advHeight + 126 + cellSize / 2f;

        int drawX = (int) (startX) - 60- 44;
        int drawY = (int) (startY) - 60- 44;
        int drawSize = 165;

        drawAtlasRegion(batch, "blast", 1, animFrame, drawX, drawY, drawSize);

        animTick++;
        if (animTick % 5 == 0) {  // advance one frame every 5 ticks
            animFrame++;
            if (animFrame >= 5) {
                bombActive = false;
                powerReady[1] = false;
                BombGemDeletion( hitRow,hitCol);
                animFrame = 0;

                levelcoin -= 200;
                saveCoins();

                updatePowers();

                hitRow = -100;
                hitCol = -100;
            }
        }
    }

    public final void tryMoveGem(int row, int col) {
        if (moveIndexMatrix[row][col] == 0 || moveIndexMatrix[row][col] == -2)
            return;
        else {
            if (virtualMatrix[row][col] % 10 == 1 || virtualMatrix[row][col] % 10 == 2 ||
                    virtualMatrix[row][col] % 10 == 3 || virtualMatrix[row][col] % 10 == 4
                    || virtualMatrix[row][col] % 10 == 5) {
                moveGem(row, col);

            }
        }
    }

    public final void updateLevelFail(float delta) {

        isTouchEnable=false;
        if (levelFailSprite.getAnimation().AllFramesCompleted()){
            // wait one second after the animation before allowing input again
            inputWaitTime+=Gdx.graphics.getDeltaTime();
            if(inputWaitTime>=1){
                levelFailedShown=true;
                isTouchEnable=true;
                inputWaitTime=0;
            }
        }
            levelFailSprite.update(delta);
            game.batch.draw(Assets.transparent,-57,0,screenW+57+57,screenH+64);

            levelFailSprite.render(game.batch,240-(levelFailSprite.getFrameWidth()/2.0f),400-(levelFailSprite.getFrameHeight()/2.0f));

    }

    public final void updateRowBlast(SpriteBatch batch) {
        float cellSize = matblockheight;
        float startX = leftGap1 + thirdPowerCol*cellSize + borderH-32.0f+cellSize/2.0f;
        float startY = (rowCount - 1 - thirdPowerRow) * cellSize + advHeight + 126 - 32.0f + cellSize/2.0f;

        int drawX = (int)(startX) + 317 + 29;
        int drawY = (int)(startY);
        int drawW = 57;
        int drawH = 634; // tall for horizontal blast

        drawAtlasRotated(batch, "vss", animFrame, drawX, drawY, drawW, drawH);

        animTick++;
        if (animTick % 1 == 0) {
            animFrame++;
            if (animFrame >= 7) {
                rowBlastActive = false;
                powerReady[2] = false;

                HorizontalGemRowBlast(  thirdPowerRow,thirdPowerCol);

                 animFrame = 0;

                 levelcoin-=300;
                 saveCoins();

                  updatePowers();

                 thirdPowerRow=-100;
                thirdPowerCol=-100;
            }
        }
    }

    public final void updateShootBullet(SpriteBatch batch) {
        if (canShootTimer) {
            if (pendingBullet != null) {
                if (pendingBullet.canDelete) {
                    pendingBullet = null;
                    canShootTimer = false;
                    // The sound plays only when Menu_Screen.SoundOff is false; stop() first makes a
                    // running clip restart.
                    if (!Menu_Screen.SoundOff) {
                        Assets.star_award.stop();
                        Assets.star_award.play();

                    }
                    myGameTime=myGameTime+15;
                    Drawtext.iceTimeLimit=Drawtext.iceTimeLimit+15;

                    Drawtext.second= Drawtext.second-15;
                }else {
                    batch.draw(timerGemRegions[gemsIndex[pendingBullet.rowIndex - 1]], (int) pendingBullet.current.x, (int) pendingBullet.current.y,
                            GameScreen.matblockheight, GameScreen.matblockheight);

                    // tick drawn over the bullet, rotated around its centre
                    batch.draw(Assets.tick,
                            (int) pendingBullet.current.x,
                            (int) pendingBullet.current.y,
                            GameScreen.matblockheight / 2f,
                            GameScreen.matblockheight / 2f,
                            GameScreen.matblockheight,
                            GameScreen.matblockheight,
                            1f, 1f,
                            spinAngle );

                    // Bullet movement
                    if (!showFinalTryText && isUpdate) {
                        pendingBullet.Movement();
                    } else {
                        pendingBullet = null;
                        canShootTimer = false;
                    }


                }
            }
        }
    }

    public final void placeSpecialGem(int shiftRow,int indx){

        if (shiftRow < firstBonusRow) {
            if (myGameType==Time&& timerAvailable == false && myGameTime <=15&& !canShootTimer && !canFinalTry ) {
                gemsTypeMatrix[shiftRow][indx] = TimerGems;
                timerAvailable = true;

            }
            if(myGameMode==Treasures&&!treasureAvailable  ) {
                int type = random.nextInt(2);
                if (type == 0) {
                    if (levelTreasure1 < noOfTreasure1) {
                        gemsTypeMatrix[shiftRow][indx] = TreasureType1;
                        treasureAvailable = true;
                    } else if(levelTreasure2 < noOfTreasure2){
                        gemsTypeMatrix[shiftRow][indx] = TreasureType2;
                        treasureAvailable = true;
                    }
                } else if (type == 1) {
                    if (levelTreasure2 < noOfTreasure2) {
                        gemsTypeMatrix[shiftRow][indx] = TreasureType2;
                        treasureAvailable = true;
                    } else if(levelTreasure1 < noOfTreasure1){
                        gemsTypeMatrix[shiftRow][indx] = TreasureType1;
                        treasureAvailable = true;
                    }
                }

            }
        }

    }

    public final void markRowForDeletion(int row){

        for (int col = 0; col < colCount; col++) {
            if (virtualMatrix[row][col] != 99 && virtualMatrix[row][col] != 98) {
                if (isNormalGem(gemsTypeMatrix[row][col]) && !isQueuedForDeletion(row, col)) {


                    float x = leftGap1 + (col * matblockheight) + borderH;   //border height for left and right border of game matrix
                    float y = (rowCount - 1 - row) * matblockheight + advHeight + 126;
                    gemsToBeDeleted.add(new Gems(new Vect2(x, y), row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col],false,false,false,0,false,false));

                    chamakShows.add(new ChamkShow(leftGap1 + matblockheight + (col * matblockheight) +  borderH, ((rowCount - 1) - row) * matblockheight + advHeight + 126,
                            (int) (col * matblockheight), (rowCount - 1) - row));
                    // One entry per ChamkShow, so chamakEffectPending keeps the same length as
                    // chamakShows.
                    chamakEffectPending.add(true);

                }
            }
        }


    }

    public final void dropGems(){

        for (int shiftRow = (rowCount - 1); shiftRow >= 0; shiftRow--) {
            for (int indx = 0; indx < colCount; indx++) {

                if (((virtualMatrix[shiftRow][indx] == 98) ||
                        virtualMatrix[shiftRow][indx]==10||virtualMatrix[shiftRow][indx]==20
                        ||virtualMatrix[shiftRow][indx]==30||virtualMatrix[shiftRow][indx]==40||virtualMatrix[shiftRow][indx]==50)) {

                    if (moveIndexMatrix[shiftRow][indx] != -2) {
                        countGap = 1;
                        for (int countRow = (shiftRow - 1); countRow >= 0; countRow--) {

                            if (virtualMatrix[countRow][indx] == 99) {
                                if (moveIndexMatrix[countRow][indx] == -2) {
                                } else {
                                    numberOfElementFalls = countGap;
                                    countGap++;

                                    for (int rowInc = countRow - 1; rowInc >= 0; rowInc--) {
                                        if (virtualMatrix[rowInc][indx] != 99
                                                && virtualMatrix[rowInc][indx] != 98
                                                &&
                                                !(virtualMatrix[rowInc][indx] == 10||virtualMatrix[rowInc][indx]==20
                                                        ||virtualMatrix[rowInc][indx]==30||virtualMatrix[rowInc][indx]==40
                                                        ||virtualMatrix[rowInc][indx]==50)
                                        ) {
                                            if (virtualMatrix[rowInc][indx] % 10 == 9||(virtualMatrix[rowInc][indx]/10)==6) {
                                                break;
                                            } else {

                                                // The fall value is stored as countGap + 10 so it
                                                // never equals 0 or -2, the values tryMoveGem
                                                // ignores; a gap of 2 stores 12.
                                                moveIndexMatrix[rowInc][indx] = countGap + 10;
                                                placeSpecialGem(rowInc, indx);
                                                numberOfElementFalls = --numberOfElementFalls;
                                                if (numberOfElementFalls == 0) {
                                                    countGap = 1;
                                                    break;
                                                }
                                            }

                                        } else {
                                            moveIndexMatrix[rowInc][indx] = -2;
                                            countGap = countGap + 1;
                                        }

                                    }
                                }

                            }else{
                                if (moveIndexMatrix[countRow][indx] == 0) {


                                    if (virtualMatrix[countRow][indx] != 98
                                            && virtualMatrix[countRow][indx] != 10&&virtualMatrix[countRow][indx]!=20
                                            &&virtualMatrix[countRow][indx]!=30&&virtualMatrix[countRow][indx]!=50
                                            &&virtualMatrix[countRow][indx]!=40
                                    ) {
                                        if (virtualMatrix[countRow][indx] % 10 == 9||(virtualMatrix[countRow][indx]/10)==6) {
                                            break;
                                        } else {

                                            moveIndexMatrix[countRow][indx] = countGap + 10;
                                            placeSpecialGem(countRow, indx);
                                        }

                                    } else {

                                        moveIndexMatrix[countRow][indx] = -2;
                                        countGap = countGap + 1;
                                    }
                                }


                            }


                        }

                    }
                }

            }

        }


    }

    public final boolean isTreasureComplete() {
        if(noOfTreasure1==levelTreasure1&&noOfTreasure2==levelTreasure2){
            return true;
        }else{
            return false;
        }
    }

    public final boolean isColorGemAt(int shiftRow, int indx) {
        for (int i=0;i<colorGemsPosition.size();i++){
            if (shiftRow==colorGemsPosition.get(i).rowIndex &&indx==colorGemsPosition.get(i).colIndex ){
                return true;
            }
        }
        return false;
    }

    public int tick;
    public int tickLimit = 10;

    public GameScreen() {}

    // Checks the runs of the gem's colour in its column and row, turns the gem into a special one
    // for a crossing match or a run of four or five, queues the matched gems for removal and
    // returns how many cells were matched.
    public final int collectMatches(Gems gemGot) {

        int tempI = gemGot.rowIndex;
        int tempJ = gemGot.colIndex;
        // Loop for checking if three bubbles from its Top are same
        int startRow = tempI;
        while (tempI - 1 >= firstBonusRow &&isCellFree(tempI - 1, tempJ) && gemGot.Color == virtualMatrix[tempI - 1][tempJ] % 10) {

            if (gemsTypeMatrix[tempI - 1][tempJ] == ColorGem||!isNormalGem(gemsTypeMatrix[tempI - 1][tempJ]) ) {

                break;
            } else {
                tempI--;
                runLengthBefore++;
            }
        }
        int maxI = gemGot.rowIndex;
        // For example, a gem at row 5 with two matches above gives runLengthBefore 3, so minI is 5 -
        // 3 + 1 = 3.
        int minI = runLengthBefore >= 3 ? maxI - runLengthBefore + 1 : startRow;                                            //min i

        tempI = gemGot.rowIndex;

        // Loop for checking if three bubbles from its Bottom are same
        while (tempI + 1 < rowCount && isCellFree(tempI + 1, tempJ) && gemGot.Color == virtualMatrix[tempI + 1][tempJ] % 10) {

            if (gemsTypeMatrix[tempI + 1][tempJ] == ColorGem||!isNormalGem(gemsTypeMatrix[tempI + 1][tempJ]) ) {

                break;
            } else {
                tempI++;
                runLengthAfter++;
            }
        }
        maxI = runLengthAfter >= 3 ? gemGot.rowIndex + runLengthAfter - 1 : maxI;//max i

        if (runLengthBefore == 2 && runLengthAfter == 2) {
            maxI = maxI == gemGot.rowIndex ? maxI + 1 : maxI;
            minI = minI == gemGot.rowIndex ? minI - 1 : minI;
        } else if (runLengthBefore >= 3 && runLengthAfter == 2) {
            maxI = maxI == gemGot.rowIndex ? maxI + runLengthAfter - 1 : maxI;//max i
        } else if (runLengthBefore == 2 && runLengthAfter >= 3) {
            minI = minI == gemGot.rowIndex ? minI - runLengthBefore + 1 : minI;                                            //min i
        }

        runLengthBefore = 1;
        runLengthAfter = 1;

        tempJ = gemGot.colIndex;
        int maxJ = tempJ;
        int minJ;
        tempI = gemGot.rowIndex;
        int startCol = tempJ;
        // Loop for checking if three bubbles from its Left are same
        while (tempJ - 1 >= 0 && isCellFree(tempI, tempJ - 1) && gemGot.Color == virtualMatrix[tempI][tempJ - 1] % 10) {

            if (gemsTypeMatrix[tempI][tempJ - 1] == ColorGem||!isNormalGem(gemsTypeMatrix[tempI][tempJ - 1]) ) {

                break;
            } else {
                tempJ--;
                runLengthBefore++;
            }
        }
        minJ = runLengthBefore >= 3 ? maxJ - runLengthBefore + 1 : startCol;

        tempJ = gemGot.colIndex;
        tempI = gemGot.rowIndex;
        // Loop for checking if three bubbles from its Right are same
        while (tempJ + 1 < colCount && isCellFree(tempI, tempJ + 1) && gemGot.Color == virtualMatrix[tempI][tempJ + 1] % 10) {
            if (gemsTypeMatrix[tempI][tempJ + 1] == ColorGem||!isNormalGem(gemsTypeMatrix[tempI][tempJ + 1])) {

                break;
            } else {
                tempJ++;
                runLengthAfter++;
            }
        }
        maxJ = runLengthAfter >= 3 ? gemGot.colIndex + runLengthAfter - 1 : maxJ;//max j

        if (runLengthBefore == 2 && runLengthAfter == 2) {
            maxJ = maxJ == gemGot.colIndex ? maxJ + 1 : maxJ;
            minJ = minJ == gemGot.colIndex ? minJ - 1 : minJ;
        } else if (runLengthBefore >= 3 && runLengthAfter == 2) {
            maxJ = maxJ == gemGot.colIndex ? maxJ + runLengthAfter - 1 : maxJ;//max j
        } else if (runLengthBefore == 2 && runLengthAfter >= 3) {
            minJ = minJ == gemGot.colIndex ? minJ - runLengthBefore + 1 : minJ;                                            //min j
        }

        if (maxJ - minJ + 1 >= 3) {
            for (int i = minJ; i <= maxJ; i++) {
                activateSpecialGem(tempI, i);
            }
        }
        if (maxI - minI + 1 >= 3) {
            for (int j = minI; j <= maxI; j++) {
                activateSpecialGem(j, gemGot.colIndex);
            }
        }

        //Activation---------------------------------------------------------------------------------------

        if (maxJ - minJ + 1 == 5 || maxI -minI + 1 == 5) {
            gemsTypeMatrix[gemGot.rowIndex][gemGot.colIndex] = ColorGem;
            if(isInGemToBeCollected(virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10))
            listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 1) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 2) * matblockheight) + advHeight + 126), new Vect2(20, 750), (virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10) + 70, 0, gemGot.rowIndex, gemGot.colIndex));
            collectGemTreasure(gemGot);
            // Sound plays only when Menu_Screen.SoundOff is false. stop() before play() restarts the
            // clip if it is already playing.
            if (!Menu_Screen.SoundOff) {
                Assets.special.stop();
                Assets.special.play();
            }

        } else if (maxJ - minJ + 1 == 3 && maxI -minI + 1 == 3) {
            gemsTypeMatrix[gemGot.rowIndex][gemGot.colIndex] = BombGem;

            if(isInGemToBeCollected(virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10))
            listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 1) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 2) * matblockheight) + advHeight + 126), new Vect2(20, 750), (virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10) + 50, 0, gemGot.rowIndex, gemGot.colIndex));
            if (!Menu_Screen.SoundOff) {
                Assets.special.stop();
                Assets.special.play();
            }

            collectGemTreasure(gemGot);
        }
        // Chained to the checks above, so a run of five keeps its 500 beside a run of four in the
        // other direction.
        else if ((maxJ - minJ + 1 == 4 || maxI - minI + 1 == 4)) {

            if(maxJ - minJ + 1 == 4) {
                gemsTypeMatrix[gemGot.rowIndex][gemGot.colIndex] = VerticalGem;

                if(isInGemToBeCollected(virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10))
                listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 1) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 2) * matblockheight) + advHeight + 126), new Vect2(20, 750), (virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10) + 20, 0, gemGot.rowIndex, gemGot.colIndex));
                if (!Menu_Screen.SoundOff) {
                    Assets.special.stop();
                    Assets.special.play();
                }
                collectGemTreasure(gemGot);
            }
            else{

                gemsTypeMatrix[gemGot.rowIndex][gemGot.colIndex] = HorizontalGem;

                if(isInGemToBeCollected(virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10))
                listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 1) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 2) * matblockheight) + advHeight + 126), new Vect2(20, 750), (virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10) + 20, 0, gemGot.rowIndex, gemGot.colIndex));
                if (!Menu_Screen.SoundOff) {
                    Assets.special.stop();
                    Assets.special.play();
                }

                collectGemTreasure(gemGot);
            }

        }

        int matchCount = 0;

        if (maxJ - minJ + 1 >= 3) {

            for (int i = minJ; i <= maxJ; i++) {
                chamakShows.add(new ChamkShow(leftGap1 + matblockheight + (i * matblockheight) + borderH, ((rowCount - 1 - tempI) * matblockheight) + advHeight + 126, i, rowCount - 1 - tempI));
                chamakEffectPending.add(true);
                if(!isQueuedForDeletion(tempI,i)) {
                    if (gemsTypeMatrix[tempI][i]==HorizontalGem||gemsTypeMatrix[tempI][i]==VerticalGem||gemsTypeMatrix[tempI][i]==BombGem||gemsTypeMatrix[tempI][i]==ColorGem) {

                        gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + (i * matblockheight) + borderH, ((rowCount - 1 - tempI) * matblockheight) + advHeight + 126), tempI, i, virtualMatrix[tempI][i], gemsTypeMatrix[tempI][i], false, false, false, 0, false, true));

                    } else {
                        gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + (i * matblockheight) + borderH, ((rowCount - 1 - tempI) * matblockheight) + advHeight + 126), tempI, i, virtualMatrix[tempI][i], gemsTypeMatrix[tempI][i], true, false, false, 0, false, false));
                    }

                }

                matchCount++;

            }
        }
        if (maxI - minI + 1 >= 3) {

            for (int j = minI; j <= maxI; j++) {
                chamakShows.add(new ChamkShow(leftGap1 + matblockheight + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - j) * matblockheight) + advHeight + 126, gemGot.colIndex, rowCount - 1 - j));
                chamakEffectPending.add(true);
                if(!isQueuedForDeletion(j, gemGot.colIndex))
                {
                    if (gemsTypeMatrix[j][gemGot.colIndex]==VerticalGem||gemsTypeMatrix[j][gemGot.colIndex]==HorizontalGem||(gemsTypeMatrix[j][gemGot.colIndex] == BombGem||gemsTypeMatrix[j][gemGot.colIndex] == ColorGem)) {

                        gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - j) * matblockheight) + advHeight + 126), j, gemGot.colIndex, virtualMatrix[j][gemGot.colIndex], gemsTypeMatrix[j][gemGot.colIndex], false, false, false, 0, false, true));

                    }  else {

                        gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - j) * matblockheight) + advHeight + 126), j, gemGot.colIndex, virtualMatrix[j][gemGot.colIndex], gemsTypeMatrix[j][gemGot.colIndex], true, false, false, 0, false, false));
                    }

                }
                matchCount++;

            }
        }

        runLengthBefore = 1;
        runLengthAfter = 1;
        if (matchCount >= 3) {
            coinAnimation.setUpdate(true);
            // The match size pays coins on coin levels whatever the sound switch; only the
            // sounds depend on it.
            if(matchCount == 3){
                Match3 = true;
                if (!Menu_Screen.SoundOff) {
                    Assets.connect_1.stop();
                    Assets.connect_1.play();
                }
            }
            else if(matchCount == 4){
                Match4 = true;
                if (!Menu_Screen.SoundOff) {
                    Assets.connect_2.stop();
                    Assets.connect_2.play();
                }
            }
            else if(matchCount >= 5){
                Match5 = true;
                if (!Menu_Screen.SoundOff) {
                    Assets.connect_9_6.stop();
                    Assets.connect_9_6.play();
                }
            }
        }

        return matchCount;

    }


    public final float getPowerButtonY(int index) {
        float y = 0;
        switch (index) {
            case 0:

                y = (int) advHeight + 4;
                break;
            case 1:

                y = (int) advHeight + 4;
                break;
            case 2:

                y = (int) advHeight + 4;
                break;
            case 3:

                y = (int) advHeight + 4;
                break;
            case 4:

                y = (int) advHeight + 3;

        }
        return y;
    }


	public static boolean finishFlag;
	public int row;
	public int col;
	public Gems gemsController;
	public ParticleEffect particleEffect;

	/*
	 * handles a hit on the gem at (i,j) according to its type and value
	 */
	public final void hitGem(int i, int j) {
		if (gemsTypeMatrix[i][j] == BombGem) {
			BombGemDeletion(i, j);
		} else if (gemsTypeMatrix[i][j] == HorizontalGem) {
			HorizontalGemRowBlast(i, j);
		} else if (gemsTypeMatrix[i][j] == VerticalGem) {
			VerticalGemColumnBlast(i, j);
		} else if (gemsTypeMatrix[i][j] == ColorGem) {
			ColorGemCode(i, j, virtualMatrix[i][j] % 10, false);
			canShoot = true;
		} else if (gemsTypeMatrix[i][j] == TimerGems) {
			TimerGemCode(i, j);
			virtualMatrix[i][j] = 98;
			gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f, false, false));
		} else if (FruitesToCollect(virtualMatrix[i][j])) {
			// Sound plays only when Menu_Screen.SoundOff is false, and stop() first makes it restart
			// from the beginning.
			if (!Menu_Screen.SoundOff) {
				Assets.effect.stop();
				Assets.effect.play();
			}
			// fruit flies from the board to its goal slot
			listOfMovingTreasure.add(new TreasureMove(
					new Vect2((leftGap1 + j * matblockheight) + borderH,
							(advHeight + 126 + (rowCount - 1 - i) * matblockheight)),
					new Vect2((leftGap1 + (j - 1) * matblockheight) + borderH,
							(advHeight + 126 + (rowCount - 1 - i - 2) * matblockheight)),
					new Vect2((leftGap1 + (j + 1) * matblockheight) + borderH,
							(advHeight + 126 + (rowCount - 1 - i - 4) * matblockheight)),
					new Vect2(getLeftFinalPosition(virtualMatrix[i][j] % 10) + 15, 765), virtualMatrix[i][j], 1, i,
					j));
			virtualMatrix[i][j] = 98;
			gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f, false, false));
		} else if (virtualMatrix[i][j] % 10 == 9) {
			heldGem.BurstIceStone(i, j);
			gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f, false, false));
		} else if (virtualMatrix[i][j] / 10 == 3) {
			// ice cover: break one layer and throw ice pieces
			if (!Menu_Screen.SoundOff) {
				Assets.breaka.stop();
				Assets.breaka.play();
			}
			virtualMatrix[i][j] -= 20;
			for (int n = 0; n < 5; n++) {
				listOfProjectileStone.add(new ProjectileMotion(Assets.ice0, "Assets.ice0", 200,
						(leftGap1 + j * matblockheight) + borderH,
						(advHeight + 126 + (rowCount - 1 - i) * matblockheight), random.nextInt(21) + 30, -0.3f));
			}
			canDetectTouch = true;
		} else {
			if (!Menu_Screen.SoundOff) {
				Assets.connect_1.stop();
				Assets.connect_1.play();
			}
			gemsToBeDeleted.add(new Gems(
					new Vect2((leftGap1 + j * matblockheight) + borderH,
							(advHeight + 126 + (rowCount - 1 - i) * matblockheight)),
					i, j, virtualMatrix[i][j], 1, true, false, false, 0f, false, false));
		}
	}

	public final void drawHud(float delta) {
		// drawing count, level and score
		{
			drawText.drawlevelandmovetext(game.batch, Assets.backStone, Assets.pause);
			Assets.font.getData().setScale(0.2f);
			if (!BonusLevel) {
				// Draw collected items
				drawCollectedFruits(game.batch, 0, true, false);

			}
			// draw transition bar and score
			if ((levelScore / stepSize) < 175) {
				game.batch.draw(ploadRegions[1], (int) (screenW * 0.29f), 666, (levelScore / stepSize), 20);
				if (!levelCompleteShown && !levelFailedShown)
					progress.setPosition((int) (screenW * 0.29f) + levelScore / stepSize, 685);
			} else if ((levelScore / stepSize) >= 175) {
				game.batch.draw(ploadRegions[1], (int) (screenW * 0.29f), 666, 175, 20);
			}

			game.batch.draw(ploadRegions[0], (int) (screenW * 0.29f), 666, 175, 20);
			for (int i = 0; i < 3; i++) {
				game.batch.draw(starRegions[starImage[i]], (int) (0.4375f * screenW + i * (screenW * 0.088)), 666,
						15, 15);
			}

			if (!BonusLevel) {
				coinLayout.setText(Assets.font, levelcoin + "");
				game.batch.draw(Assets.coin, 370 - coinLayout.width, 765, 25, 25);

			}

			else {
				game.batch.draw(Assets.coin, (400 / 2) - (Assets.coin.getRegionWidth() / 2),
						735 - (Assets.coin.getRegionHeight() / 2),
						Assets.coin.getRegionWidth() / 2, Assets.coin.getRegionHeight() / 2,
						Assets.coin.getRegionWidth(), Assets.coin.getRegionHeight(), 1, 1, 0);
			}

		}
		Assets.font.getData().setScale(0.2f);
	}

	public final boolean isNormalGem(int i, int j) {
		if (gemsTypeMatrix[i][j] == ColorGem || gemsTypeMatrix[i][j] == TreasureType1 || gemsTypeMatrix[i][j] == TreasureType2) {
			return false;
		}
		if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2) {
			return true;
		} else

		if (virtualMatrix[i][j] % 10 == 3) {
			return true;

		} else

		if (virtualMatrix[i][j] % 10 == 4) {
			return true;

		} else

		if (virtualMatrix[i][j] % 10 == 5)
			return true;
		return false;
	}

	public final void resolveMatches() {

		for (int i = firstBonusRow; i < rowCount; i++) {
			for (int j = 0; j < colCount; j++) {

				if (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
						|| virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5) {

					if (j + 2 < colCount && virtualMatrix[i][j] % 10 == virtualMatrix[i][j + 1] % 10
							&& virtualMatrix[i][j + 1] % 10 == virtualMatrix[i][j + 2] % 10) {

						// switch to the next color (1..5) to break the ready-made match
						virtualMatrix[i][j] = virtualMatrix[i][j] - virtualMatrix[i][j] % 10
								+ ((virtualMatrix[i][j] % 10) % 5 + 1);
						isChangeMatrix = true;
						continue;

					}
					if ((i + 2 < rowCount) && virtualMatrix[i][j] % 10 == virtualMatrix[i + 1][j] % 10
							&& virtualMatrix[i + 1][j] % 10 == virtualMatrix[i + 2][j] % 10) {
						isChangeMatrix = true;
						virtualMatrix[i][j] = virtualMatrix[i][j] - virtualMatrix[i][j] % 10
								+ ((virtualMatrix[i][j] % 10) % 5 + 1);

					}
				}
			}
		}
		if (isChangeMatrix) {
			isChangeMatrix = false;
			resolveMatches();
		}
	}

	/**
	 * Takes the given frame from a horizontal strip of W-wide frames and rotates it 90 degrees
	 * about its bottom-left corner.
	 */
	public final void drawAtlasRotated(SpriteBatch batch, String regionName, final int frame, int X, int Y, int W,
			int H) {
		batch.draw(Assets.gameatlas.findRegion(regionName).getTexture(), X, Y,// Sprite-X and Y
																				// in the world
				0f, 0f, // origin
				W, H, // size of each image
				1, 1, // scale
				90f,
				Assets.gameatlas.findRegion(regionName).getRegionX() + W * frame,
				Assets.gameatlas.findRegion(regionName).getRegionY(),
				W, H, false, false);
	}

	public final void setBackKeyCatch(boolean enabled) {
		// The back key is always caught. enabled only sets backEnabled.
		Gdx.input.setCatchBackKey(true);
		backEnabled = enabled;
	}

	public final void updateLevelComplete(float delta) {
		isTouchEnable = false;
		if (!girlSprite.getAnimation().AllFramesCompleted()) {

			girlSprite.update(delta);
		}

		else {
			inputWaitTime += Gdx.graphics.getDeltaTime();
			if (inputWaitTime >= 1f) {
				levelCompleteShown = true;
				isTouchEnable = true;
				inputWaitTime = 0f;

			}
		}
		game.batch.draw(Assets.transparent, -85 + 28, 0, 57 + (screenW + 57), screenH + 64);
		girlSprite.render(game.batch, 240f - girlSprite.getFrameWidth() / 2f,
				400f - girlSprite.getFrameHeight() / 2f);
	}

	/**
	 * Draws the given frame of a horizontal strip, unscaled.
	 */
	public final void drawAtlasPart(SpriteBatch batch, String regionName, final int frame, int X, int Y, int W,
			int H) {
		batch.draw(Assets.gameatlas.findRegion(regionName).getTexture(), X, Y,
				Assets.gameatlas.findRegion(regionName).getRegionX() + W * frame,
				Assets.gameatlas.findRegion(regionName).getRegionY(), W, H);
	}

	public final void collectColorGem(int i, SpriteBatch batch) {
		boolean addNewAnim = true;

		for (int k = 0; k < colorGemsPosition.size(); k++) {
			if (colorGemsPosition.get(k).colorGemNumber == colorGemSphere.get(i).colorGemNumber
					&& colorGemsPosition.get(k).canDelete == false) {
				// just draw a box to complete the anim

				batch.draw(Assets.magiccircle,
						(leftGap1 + (int) (colorGemSphere.get(i).position.y) * matblockheight) + borderH,
						(advHeight + 126 + (rowCount - 1 - colorGemSphere.get(i).position.x) * matblockheight),
						matblockheight / 2f, matblockheight / 2f, matblockheight, matblockheight, 1f, 1f, spinAngle);
				addNewAnim = false;
			}
		}

		if (addNewAnim) {
			listOfPointsMove.add(new TreasureMove(
					new Vect2(
							(leftGap1 + colorGemSphere.get(i).position.y * matblockheight) + borderH,
							(advHeight + 126 + (rowCount - 1 - colorGemSphere.get(i).position.x) * matblockheight)),
					createVect2((leftGap1 + (colorGemSphere.get(i).position.y - 1) * matblockheight) + borderH,
							(advHeight + 126 + (rowCount - 1 - colorGemSphere.get(i).position.x - 1) * matblockheight)),
					createVect2((leftGap1 + (colorGemSphere.get(i).position.y - 2) * matblockheight) + borderH,
							(advHeight + 126 + (rowCount - 1 - colorGemSphere.get(i).position.x - 2) * matblockheight)),
					new Vect2(20, 750), 59,
					0, (int) (colorGemSphere.get(i).position.x), (int) (colorGemSphere.get(i).position.y)));
			colorGemSphere.remove(i);
		}
	}

	public final Vect2 createVect2(float x, float y) {
		return new Vect2(x, y);
	}

	public final void refreshAllGems(boolean refresh) {
		for (int i = firstBonusRow; i < rowCount; i++) {
			for (int j = 0; j < colCount; j++) {
				applyGemEffect(i, j, false);
			}
		}
	}

	/*
	 * checks for gem at (i,j) location and applies the corresponding effect
	 */
	public final void applyGemEffect(int i, int j, boolean refresh) {
		if (gemsTypeMatrix[i][j] == ColorGem) {
			canGoFurther = false;
			ColorGemCode(i, j, virtualMatrix[i][j] % 10, false);
			canShoot = true;
			canTypeChange = false;
			if (!refresh)
				return;
		} else
			// horizontal rocket: blast the whole row
			if (gemsTypeMatrix[i][j] == HorizontalGem) {
				canGoFurther = false;
				HorizontalGemRowBlast(i, j);
				if (!refresh)
					return;
			} else
				// vertical rocket: blast the whole column
				if (gemsTypeMatrix[i][j] == VerticalGem) {
					canGoFurther = false;
					VerticalGemColumnBlast(i, j);
					if (!refresh)
						return;
				} else
					// when a bomb is hited this will be called
					if (gemsTypeMatrix[i][j] == BombGem) {
						canGoFurther = false;
						BombGemDeletion(i, j);
					}
	}

	/*
	 * checks for color gems that are remaining on game board with color of passed gem
	 */
	public final void highlightColorGems(int i, int j, final int type) {
		for (int k = firstBonusRow; k < rowCount; k++) {
			for (int r = 0; r < colCount; r++) {
				if (k == i && r == j)
					continue;
				if (canTypeChange) {
					if (virtualMatrix[k][r] % 10 == type && virtualMatrix[k][r] >= 1 && virtualMatrix[k][r] < 26
							&& gemsTypeMatrix[k][r] == SimpleGem && !isQueuedForDeletion(k, r) && !isColorGemAt(k, r)) {
						if (countForColorGem >= 5)
							return;
						leftBullet = createColorBullet(i, j, type, k, r);
						countForColorGem++;
					}

				} else {

					if (virtualMatrix[k][r] % 10 == type && virtualMatrix[k][r] >= 1 && virtualMatrix[k][r] < 26
							&& isNormalGem(gemsTypeMatrix[k][r]) && gemsTypeMatrix[k][r] != ColorGem
							&& !isQueuedForDeletion(k, r) && !isColorGemAt(k, r)) {

						leftBullet = createColorBullet(i, j, type, k, r);

						colorGemsPosition.add(leftBullet);
					}

				}
			}
		}

	}

	/*
	 * creates a bullet from (i,j) to (targetRow,targetCol) and returns it to the caller
	 */
	public final Bullet createColorBullet(int i, int j, int type, int targetRow, int targetCol) {
		// Runs from the center of cell (i, j) to the center of the target cell. type must be at
		// least 1 to index gemsIndex, and colorgem must be set.
		return new Bullet(
				new Vect2((leftGap1 + j * matblockheight) + borderH + matblockheight / 2,
						(advHeight + 126 + (rowCount - 1 - i) * matblockheight) + matblockheight / 2),
				new Vect2((leftGap1 + targetCol * matblockheight) + borderH + matblockheight / 2,
						(advHeight + 126 + (rowCount - 1 - targetRow) * matblockheight) + matblockheight / 2),
				targetRow, targetCol, 15f, gemsIndex[type - 1], colorgem.colorGemNumber, false);
	}

	/*
	 * collects the treasure held by the given gem and lowers its value by one level
	 */
	public final void collectGemTreasure(Gems gems) {
		if (virtualMatrix[gems.rowIndex][gems.colIndex] >= 21 && virtualMatrix[gems.rowIndex][gems.colIndex] <= 25) {
			listOfPointsMove
					.add(new TreasureMove(
							new Vect2((leftGap1 + gems.colIndex * matblockheight) + borderH,
									(advHeight + 126
											+ (rowCount - 1 - gems.rowIndex - firstBonusRow + 8) * matblockheight)),
							new Vect2((leftGap1 + gems.colIndex * matblockheight) + borderH,
									(advHeight + 126
											+ (rowCount - 1 - gems.rowIndex - firstBonusRow + 8 - 1)
													* matblockheight)),new Vect2((
															leftGap1 + gems.colIndex * matblockheight) + borderH,(
													advHeight + 126 + (rowCount - 1 - gems.rowIndex - firstBonusRow + 8
															- 2 )*matblockheight)) ,
							new Vect2(20, 750), 21, 0, gems.rowIndex, gems.colIndex));
			listOfProjectileStone.add(new ProjectileMotion(Assets.blue, "Assets.blue", 200,
					(leftGap1 + gems.colIndex * matblockheight) + borderH,
					(advHeight + 126 + (rowCount - 1 - gems.rowIndex - firstBonusRow + 8) * matblockheight),
					random.nextInt(21) + 30, -0.3f));
			virtualMatrix[gems.rowIndex][gems.colIndex] -= 10;
		}
		else if (virtualMatrix[gems.rowIndex][gems.colIndex] >= 11 && virtualMatrix[gems.rowIndex][gems.colIndex] <= 15) {
			listOfPointsMove
					.add(new TreasureMove(
							new Vect2((leftGap1 + gems.colIndex * matblockheight) + borderH,
									(advHeight + 126
											+ (rowCount - 1 - gems.rowIndex - firstBonusRow + 8) * matblockheight)),
							new Vect2((leftGap1 + gems.colIndex * matblockheight) + borderH,
									(advHeight + 126
											+ (rowCount - 1 - gems.rowIndex - firstBonusRow + 8 - 1)
													* matblockheight)), new Vect2((
															leftGap1 + gems.colIndex * matblockheight) + borderH,(
													advHeight + 126 + (rowCount - 1 - gems.rowIndex - firstBonusRow + 8
															- 2 )*matblockheight)) , 
							new Vect2(20, 750), 27, 0, gems.rowIndex, gems.colIndex));
				levelBackStone++;

			listOfProjectileStone.add(new ProjectileMotion(Assets.backStone, "Assets.backStone", 200,
						(leftGap1 + gems.colIndex * matblockheight) + borderH,
						(advHeight + 126 + (rowCount - 1 - gems.rowIndex - firstBonusRow + 8) * matblockheight),
						random.nextInt(21) + 30, 0.1f));
			
			virtualMatrix[gems.rowIndex][gems.colIndex] -= 10;
		}

		heldGem.CheckForIceAndStone(gems.rowIndex, gems.colIndex);

	}

	public static Gems clickedGem = null;
	public static Gems replaceGem = null;
	public static Gems showGem1 = null;
	public static Gems showGem2 = null;

	public static boolean stateFlag = false;

	public int sptFrame;
	public int bgindex;
	public int stepCount;


    public final void drawCell(SpriteBatch batch, int i, int j) {
        if (!noMoreMatch) {
            if (!(isTargetFound && ((previousRow == i && previousCol == j) || (currentRow == i && currentCol == j))) && !(canShowTwoGems && showGem1 != null && showGem2 != null && ((showGem1.rowIndex == i && showGem1.colIndex == j) || (showGem2.rowIndex == i && showGem2.colIndex == j)))) {
                // A value of 20 also matches the tens-digit-2 branch below, so such a cell is
                // drawn again with steps 0 after this draw.
                if (moveIndexMatrix[i][j] == 20) {
                    drawGemAt(batch, i, j, 0, moveY, -10, 0);
                }
                // The tens digit of moveIndexMatrix picks the direction (0 or 1 vertical, 2 and 3
                // diagonal, opposite x), and the units digit is the step count passed as steps.
                if (moveIndexMatrix[i][j] / 10 == 1 || moveIndexMatrix[i][j] == 0) {
                    drawGemAt(batch, i, j, 0, moveY + moveYNew, -moveIndexMatrix[i][j] % 10, 0);
                } else if (moveIndexMatrix[i][j] / 10 == 2) {
                    drawGemAt(batch, i, j, -moveX, -moveY, moveIndexMatrix[i][j] % 10, 0);
                } else if (moveIndexMatrix[i][j] / 10 == 3) {
                    drawGemAt(batch, i, j, moveX, -moveY, moveIndexMatrix[i][j] % 10, 0);
                }
            } else if (!canShowTwoGems) {
                if (!isReplaced) {
					this.drawGem(batch, clickedGem, clickedGem.currentPosition);
					this.drawGem(batch, replaceGem, replaceGem.currentPosition);
                } else {
					this.drawGem(batch, replaceGem, replaceGem.finalPosition);
					this.drawGem(batch, clickedGem, clickedGem.finalPosition);
                }
            } else {
				this.drawGem(batch, showGem1, showGem1.currentPosition);
				this.drawGem(batch, showGem2, showGem2.currentPosition);
            }
        } else {
            drawGemAt(batch, i, j, 0, 0, 0, scaleBorder);
        }
    }

    // Draws a gem onto the given sprite batch
    public final void drawGem(SpriteBatch batch, Gems gem, Vect2 vect2) {
        if (gem.gemType == SimpleGem) {
            batch.draw(sliceGemRegion(gemRegions[gemsIndex[gem.Color - 1]], 0), vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == BombGem) {
            batch.draw(this.bombGemRegions[gemsIndex[gem.Color - 1]], vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == VerticalGem) {
            // vertical overlay first, then the gem on top
            batch.draw(Assets.ver, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
            batch.draw(sliceGemRegion(gemRegions[gemsIndex[gem.Color - 1]], 0), vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[1].getScaleX(), scaleAnimations[1].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == HorizontalGem) {
            // horizontal overlay first, then the gem on top
            batch.draw(Assets.hor, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
            batch.draw(sliceGemRegion(gemRegions[gemsIndex[gem.Color - 1]], 0), vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[1].getScaleX(), scaleAnimations[1].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == ColorGem) {
            batch.draw(Assets.magiccircle, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == TimerGems) {
            // gem frame, then the tick icon rotated by spinAngle
            batch.draw(this.timerGemRegions[gemsIndex[gem.Color - 1]], vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[1].getScaleX(), scaleAnimations[1].getScaleY(), gem.scaling * 2);
            batch.draw(Assets.tick, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), spinAngle);
        } else if (gem.gemType == TreasureType1) {
            batch.draw(this.treasureRegions[this.treasureIndex[0]], vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 30);
        } else if (gem.gemType == TreasureType2) {
            batch.draw(this.treasureRegions[this.treasureIndex[1]], vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 30);
        }
    }

    /**
     * The stepX and stepY values are multiplied by steps, so steps 0 draws at rest. grow
     * shifts the gem left by grow but widens it by 3*grow.
     */
    public final void drawGemAt(SpriteBatch batch, int i, int j, int stepX, int stepY, int steps, int grow) {
        gemX = leftGap1 + (j * matblockheight) + borderH;
        // Row 0 is drawn at the top. With rowCount 16, row 0 sits 15 * matblockheight above
        // advHeight + 126 and row 15 sits on it.
        gemY = (((rowCount - 1) - i) * matblockheight) + advHeight + 126.0f;
        if (gemsTypeMatrix[i][j] == SimpleGem) {
            batch.draw(gemRegionsAlt[gemsIndex[(virtualMatrix[i][j] % 10) - 1]], (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), grow * 3 + matblockheight, matblockheight);

        }
        else if (gemsTypeMatrix[i][j] == BombGem) {
            batch.draw(bombGemRegions[gemsIndex[(virtualMatrix[i][j] % 10) - 1]], (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), grow * 3 + matblockheight, matblockheight);

        }
        //vertical gems
        else if (gemsTypeMatrix[i][j] == VerticalGem) {
            // The overlay is inset by stripePulse on every side, so width and height shrink by 2 *
            // stripePulse.
            batch.draw(Assets.ver, ((gemX + (stepX * steps)) - grow) + stripePulse, (gemY + (steps * stepY)) + stripePulse, (matblockheight + (grow * 3)) - (stripePulse * 2.0f), matblockheight - (stripePulse * 2.0f));
            batch.draw(sliceGemRegion(gemRegions[gemsIndex[ (virtualMatrix[i][j] % 10) - 1]], 0), (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), grow * 3 + matblockheight, matblockheight);


        }
        //horizontal gems
        else if (gemsTypeMatrix[i][j] == HorizontalGem) {
            batch.draw(Assets.hor, ((gemX + (stepX * steps)) - grow) + stripePulse, (gemY + (steps * stepY)) + stripePulse, (matblockheight + (grow * 3)) - (stripePulse * 2.0f), matblockheight - (stripePulse * 2.0f));
            batch.draw (sliceGemRegion(gemRegions[gemsIndex[ (virtualMatrix[i][j] % 10) - 1]], 0), (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), grow * 3 + matblockheight, matblockheight);

        }
        else if (gemsTypeMatrix[i][j] == ColorGem) {
            if(noMoreMatch) {
                batch.draw(Assets.magiccircle, (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), grow * 3 + matblockheight, matblockheight);

            } else {
                drawAtlasPart(batch, "SPT", sptFrameIndex,(int)( (gemX + (stepX * steps)) - grow),(int)( gemY + (steps * stepY)), (int)(grow * 3  +  matblockheight)               ,(int) matblockheight);
            }
            // advance the "SPT" animation frame every 10 draws, looping over 4 frames
            sptFrame++;
            if(sptFrame%10==0){
                sptFrameIndex++;
                if(sptFrameIndex>=4){
                    sptFrameIndex=0;
                    sptFrame=0;
                }
            }




        }
        else if (gemsTypeMatrix[i][j] == TimerGems) {
            batch.draw(timerGemRegions[gemsIndex[(virtualMatrix[i][j] % 10) - 1]], (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), matblockheight + (grow * 3), matblockheight);
            if (noMoreMatch) {
                batch.draw (Assets.tick, (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), grow * 3 + matblockheight, matblockheight);
            } else if (!noMoreMatch) {
                batch.draw (Assets.tick, (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, 1.0f, 1.0f, spinAngle);
            }
        } else if (gemsTypeMatrix[i][j] == TreasureType1) {
            batch.draw(treasureRegions[treasureIndex[0]], (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), grow * 3 + matblockheight, matblockheight);

        } else if (gemsTypeMatrix[i][j] == TreasureType2) {
            batch.draw(treasureRegions[treasureIndex[1]], (gemX + (stepX * steps)) - grow, gemY + (steps * stepY), grow * 3 + matblockheight, matblockheight);

        }
    }

    public static Timeline createPopTimeline(Sprite sprite, int i, float delay, float f2) {
        // The sequence sets the start values, waits delay seconds, then tweens opacity and scale to 1
        // together over one second with Quart in-out.
        return Timeline.createSequence().push(Tween.set(sprite, SpriteAccessor.POS_XY).target(0.0f, 0.0f)).push(Tween.set(sprite, SpriteAccessor.SCALE_XY).target(10.0f, 10.0f)).push(Tween.set(sprite, SpriteAccessor.ROTATION).target(0.0f)).push(Tween.set(sprite, SpriteAccessor.OPACITY).target(0.0f)).pushPause(delay).beginParallel().push(Tween.to(sprite, SpriteAccessor.OPACITY, 1.0f).target(1.0f).ease(Quart.INOUT)).push(Tween.to(sprite, SpriteAccessor.SCALE_XY, 1.0f).target(1.0f, 1.0f).ease(Quart.INOUT)).end();
    }

    public static void addTweenSprite(TweenAnimation tweenAnimation,TextureRegion textureRegion, String spriteName, float x, float y) {
        tweenAnimation.addSprite(textureRegion, spriteName);
        tweenAnimation.AddPoints(x, y);
        spriteAccessor.setValues(tweenAnimation.getSprite(spriteName), SpriteAccessor.POS_XY, x, y);
        // The pop runs on goalAlertTweenManager, so it only moves while that manager is updated.
        Timeline.createSequence().push(createPopTimeline(tweenAnimation.getSprite(spriteName), 0, 0.2f, 1.4f)).start(goalAlertTweenManager);
    }

    public static void drawTweenSprite(TweenAnimation tweenAnimation,SpriteBatch batch, String spriteName, int index, boolean applyScale, float scale) {
        tweenAnimation.getSprite(spriteName).setPosition(tweenAnimation.getX(index), tweenAnimation.getY(index));
        if (applyScale) {
            tweenAnimation.getSprite(spriteName).setScale(scale);
        }
        tweenAnimation.getSprite(spriteName).draw(batch);
    }

    /**
     * Power buttons 0 to 4 stand at fixed x offsets. Any other index gives 0.
     */
    public final float getPowerButtonX(int index) {
        if (index == 0) {
            return 20.0f;
        }
        if (index == 1) {
            return 108.0f;
        }
        if (index == 2) {
            return 198.0f;
        }
        if (index == 3) {
            return 292.0f;
        }
        if (index != 4) {
            return 0.0f;
        }
        return 379.0f;
    }

    public final void drawCollectedFruits(SpriteBatch batch, int x, boolean showProgress, boolean midScreen) {
        int itemSize;
        int baseY;
        int yShift;
        if (showProgress) {
            if (midScreen) {
                itemSize = 50;
                baseY = 360;
            } else {
                itemSize = 50;
                baseY = 750;
            }
            yShift = -30;
        } else {
            itemSize = 35;
            baseY = 338;
            yShift = 0;
        }
        int itemX = (480 - calcCollectRowWidth(itemSize)) / 2 + 40;
        for (int index = 0; index < gemsToBeCollected.size(); index++) {
            if (gemsToBeCollected.get(index).intValue() >= 1 && gemsToBeCollected.get(index).intValue() <= 5) {
                TextureRegion region = sliceGemRegion(gemRegions[gemsIndex[gemsToBeCollected.get(index).intValue() - 1]], 0);
                int drawX = x + itemX;
                int drawY = baseY + yShift;
                float size = itemSize * 2 / 3;
                batch.draw(region, drawX, drawY, size, size);
                if (showProgress) {
                    Assets.font.draw(batch, levelFruite[index] + "/" + noOfFruite[index], drawX + 5, drawY - 10);
                } else {
                    Assets.font.draw(batch, "" + noOfFruite[index], drawX + 5, drawY - 10);
                }
                if (levelFruite[index] >= noOfFruite[index]) {
                    batch.draw(Assets.yes, drawX + 5, drawY - 7, 30.0f, 30.0f);
                }
            }
            itemX += itemSize + 20;
        }
    }

	public final void showSwapGems(int row1, int col1, int row2, int col2) {
		float cellX, cellY;
		if (isPlainGem(row1, col1) && virtualMatrix[row1][col1] / 10 != 3 && (virtualMatrix[row1][col1] / 10) != 4 && (virtualMatrix[row1][col1] / 10) != 5 && (virtualMatrix[row1][col1] / 10) != 6) {
			cellX = this.leftGap1 + (col2 * GameScreen.matblockheight) + GameScreen.borderH;
			cellY = (((GameScreen.rowCount - 1) - row2) * GameScreen.matblockheight) + GameScreen.advHeight + 126;
			GameScreen.showGem1 = new Gems(new Vect2(cellX, cellY), row2, col2, GameScreen.virtualMatrix[row2][col2] % 10, GameScreen.gemsTypeMatrix[row2][col2], false, false, true, 0.0f, false, false);
			cellX = this.leftGap1 + (col1 * GameScreen.matblockheight) + GameScreen.borderH;
			cellY = (((GameScreen.rowCount - 1) - row1) * GameScreen.matblockheight) + GameScreen.advHeight + 126;
			GameScreen.showGem2 = new Gems(new Vect2(cellX, cellY), row1, col1, GameScreen.virtualMatrix[row1][col1] % 10, GameScreen.gemsTypeMatrix[row1][col1], false, false, true, 0.0f, false, false);
			GameScreen.canShowTwoGems = true;
		}
	}

	// Picks random free cells until remaining bonus gems are placed or no free cell is left
	public final void spawnBonusGems(int remaining) {
		if (remaining > 0 && hasFreeBonusCell()) {
			int row = GameScreen.random.nextInt(GameScreen.firstBonusRow)+ GameScreen.firstBonusRow;
			int col = GameScreen.random.nextInt(GameScreen.colCount);
			// A rejected cell retries by recursion. The free-cell check above ends it once every free
			// playable cell holds a bonus gem; the moves left are then converted on a later round.
			if (!isPlainGem(row, col) || isBonusGemAt(row, col)) {
				spawnBonusGems(remaining);
				return;
			}
			GameScreen.bonusGemsList.add(new Vect2(row, col));
			spawnBonusGems(remaining - 1);
		}
	}

	public final boolean hasFreeBonusCell() {
		for (int row = GameScreen.firstBonusRow; row < GameScreen.rowCount; row++) {
			for (int col = 0; col < GameScreen.colCount; col++) {
				if (isPlainGem(row, col) && !isBonusGemAt(row, col)) {
					return true;
				}
			}
		}
		return false;
	}

	public final boolean isBonusGemAt(int row, int col) {
		for (int k = 0; k < GameScreen.bonusGemsList.size(); k++) {
			if (row == GameScreen.bonusGemsList.get(k).x && col == GameScreen.bonusGemsList.get(k).y) {
				return true;
			}
		}
		return false;
	}

	public final void drawBonusText(SpriteBatch batch) {
		if (GameScreen.showFinalTryText) {
			this.game.batch.draw(Assets.finaltry, 20, 340);
			this.updateMessageTimer();
		} else if (GameScreen.showMovesBonusText) {
			if(GameScreen.myGameType==Moves){
				this.game.batch.draw(Assets.movesbonus, 20, 340);
			}else{
				this.game.batch.draw(Assets.timebonus, 20, 340);
			}
			this.updateMessageTimer();
		} else if (GameScreen.noMoreMatchText) {
			this.game.batch.draw(Assets.nomore, 20, 340);
			this.updateMessageTimer();
		}
	}

	public final void updatePowers() {
		for (int i = 0; i < 5; i++) {
			if(PowersOff || GameScreen.levelcoin < (i*100)+100) {
				this.powerReady[i] = false;
			} else {
				if(!this.powerReady[i]){
					this.powerReady[i] = true ;
				}

				// The sound restarts on every call for each power that is ready, not only when it
				// becomes ready, and only while Menu_Screen.SoundOff is false.
				if(!Menu_Screen.SoundOff){
					Assets.special.stop();
					Assets.special.play();
				}

			}
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
	}

    public final void drawAtlasRegion(SpriteBatch batch, String regionName, int index, int frame, int x, int y, int size) {
        // The frame is read from a strip of size-wide squares. With regionX 100, size 64 and frame 2, the
        // source x is 228. The size by size square is drawn at its own size at (x, y).
        batch.draw(Assets.gameatlas.findRegion(regionName, index).getTexture(), x, y, Assets.gameatlas.findRegion(regionName, index).getRegionX() + (size * frame), Assets.gameatlas.findRegion(regionName, index).getRegionY(), size, size);
    }

    public final TextureRegion sliceGemRegion(TextureRegion gemRegion, int frame) {
        // This takes the frame-th matblockheight-wide square of the strip, with sizes cut to int.
        // Index 0 is the first square.
        return new TextureRegion(gemRegion, (int)(frame * matblockheight), 0, (int)matblockheight, (int)matblockheight);
    }
    public final boolean isNormalGem(int gemType) {
        return gemType != TreasureType1 && gemType != TreasureType2;
    }
}
