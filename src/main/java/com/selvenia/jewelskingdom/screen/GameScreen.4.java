package com.selvenia.jewelskingdom.screen;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.AlertTimeMode;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.ScaleAnimation;
import com.selvenia.jewelskingdom.controller.TweenAnimation;
import java.util.ArrayList;

/**
 * Most game state lives in static fields shared with other classes. resetLevel() must restore
 * every one of them, because nothing else clears them between levels.
 */
public class GameScreen implements Screen
{
	public static boolean HorizontalShoot;

	public static int PotValue;

	public static boolean PowersOff;

	public static GlyphLayout coinLayout;

	public static boolean VerticalShoot;

	public static AlertTimeMode alertTimeMode;

	public static float advHeight;

	public static int blockReArranged;

	public static float borderH;

	public static boolean canCheckForMatching;

	public static boolean canCreateNewGems;

	public static boolean canDetectTouch;

	public static boolean canFinalTry;

	public static boolean canGoFurther;

	public static boolean canShoot;

	public static boolean canShootTimer;

	public static boolean canShowBorder;

	public static boolean canShowTimer;

	public static boolean canShowTwoGems;

	public static boolean canTypeChange;

	public static Gems clickedGem;

	public static ScaleAnimation coinAnimation;

	public static int colorPattern;

	public static int colorPattern1;

	public static int comscounter;

	public static int countForColorGem;

	public static int countGap;

	public static int countStar;

	public static int currentCol;

	public static int currentRow;

	public static int delay;

	public static int delay1;

	public static int dialogmovecounter;

	public static int failedscounter;

	public static boolean goalScreenCanMove;

	public static int goalScreenX;

	public static Music gsbgm;

	public static MyGame game;

	public static int index;

	public static boolean isChangeMatrix;

	public static boolean isCurrentMouseClick;

	public static boolean isEarthQuake;

	public static boolean isGameSummaryPage;

	public static boolean isGoalScreen;

	public static boolean isLevelCompleteScreen;

	public static boolean isLevelFailedScreen;

	public static boolean isMoveIndexMatrixSet;

	public static boolean isPreviousMouseClick;

	public static boolean isRearrangementDone;

	public static boolean isReplaced;

	public static boolean isTargetFound;

	public static boolean isTimeStart;

	/**
	 * This is the only flag here with a true initialiser. resetLevel() sets it back to true.
	 */
	public static boolean isTouchEnable = true;

	public static int leftGap1;

	public static int leftmov;

	public static int levelBackStone;

	public static int levelScore;

	public static int levelTreasure1;

	public static int levelTreasure2;

	public static int levelcoin;

	public static float matblockheight;

	public static int moveX;

	public static int moveXNew;

	public static int moveY;

	public static int moveYNew;

	public static int myGameType;

	public static boolean noMoreMatch;

	public static boolean noMoreMatchText;

	public static int numberOfElementFalls;

	public static TextureRegion play;

	public static int previousCol;

	public static int previousRow;

	public static TweenAnimation tweenAnimation;

	public static Gems replaceGem;

	public static int scaleBorder;

	public static float screenW;

	public static boolean showFinalTryText;

	public static Gems showGem1;

	public static Gems showGem2;

	public static boolean showMovesBonusText;

	public static int stepSize;

	public static int targetScore;

	public static Gems tempGem;

	public static int timer;

	public static boolean timerAvailable;

	public static int timerOffset;

	public static int timercounter;

	public static ArrayList<ChamkShow> chamkShows;

	public static ArrayList<Boolean> booleanList;

	public static float bucketTimer;

	public static float xspeed;

	public static int[][] moveIndexMatrix;

	public static int[] quakeIndex;

	public static ArrayList<Bullet> colorGemsPosition;

	public static ArrayList<Gems> gemsToBeDeleted;

	public static ArrayList<ProjectileMotion> listOfProjectileStone;

	public static ArrayList<VerticalBullet> HorizontalBullet;

	public static ArrayList<VerticalBullet> VerticalBulletobject;

	public static ArrayList<Animation> listOfAnimations;

	public static ArrayList<ColorGem> colorGemSphere;

	public static ArrayList<TreasureMove> listOfPointsMove;

	public static ArrayList<TreasureMove> listOfMovingTreasure;

	public static ArrayList<Vect2> bonusGemsList;

	public ScaleAnimation[] scaleAnimations;

	public int blastRow;
	public int blastTime;
	public int hitRow;
	public int hitTime;
	public int columnIndex;
	public int columnTime;
	public int counter;
	public int bonusIndex;
	public int bonusCount;
	public int bonusTime;

	public float offsetX;
	public float offsetY;

	public int selectedRow, selectedCol;

	public Bullet leftBullet;

	public Bullet pendingBullet;

	public float shakeAmount;

	public int cellIndex;

	public int bombCount;

	public boolean isMovingDown;

	public int overlayOffset;
	public int animationIndex;
	public ColorGem activeColorGem;

	public Rectangle touchBounds;

	public TweenManager tweenManager;

	public Rectangle buttonBounds;

	public Texture backgroundTexture;

	public int blastCols = 10;
	public int maxRows = 10;

	public Drawtext drawText = new Drawtext();

	public TextureRegion[] sparkFrames = new TextureRegion[8];
	public TextureRegion[] bulletFramesAlt = new TextureRegion[8];

	public boolean backEnabled = false;
	public float elapsed = 0.0f;
	public boolean isActive = true;

	public boolean isDragging = false;
	public boolean horizontalBlastActive = false;
	/**
	 * -100 means no touch has been recorded yet.
	 */
	public int lastTouchX = -100, lastTouchY = -100;

	public boolean isHeld = false;
	public int dragStartX = -100, dragStartY = -100;

	public boolean isDown = false;
	public int previewX = -100, previewY = -100;

	public boolean isDownHeld = false;
	public int downX = -100, downY = -100;

	public boolean isCenterHeld = false;
	public int bulletRow = -100, bulletCol = -100;

	public OrthographicCamera camera;

	public LevelComplete levelComplete;

	public LevelFailed levelFailed;

	public BackPress backPress;

	@Override
	public void resume()
	{
		// The pause gap is counted in whole seconds, because the milliseconds are divided by 1000
		// and the remainder is lost.
		Drawtext.apauseendtime = System.currentTimeMillis() / 1000;
		Drawtext.activitygap = Drawtext.apauseendtime - Drawtext.apausetime;
		Drawtext.activitypause = false;
	}

	@Override
	public void show()
	{
		advHeight = 60.0f;
		borderH = 8.0f;
		xspeed = 30.0f;
		matblockheight = 58.0f;

		// Background music loops, and it starts only while the menu music setting is on.
		if (Menu_Screen.Music)
		{
			gsbgm.setLooping(true);
			gsbgm.play();
		}

		// The Particle accessor is registered before the TweenManager is created and any Particle
		// tweens start.
		Tween.registerAccessor(Particle.class, new ParticleAccessor());
		tweenManager = new TweenManager();
		initRectangles();
		setBackKeyCatch(true);
	}

	// Static accessors used to read and write the screen's state from outside the class.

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

	public static boolean setCenterHeld(GameScreen screen, boolean isCenterHeld)
	{
		screen.isCenterHeld = isCenterHeld;
		return isCenterHeld;
	}

	public static boolean setDragging(GameScreen screen, boolean value)
	{
		screen.isDragging = value;
		return value;
	}

	public static boolean setHeld(GameScreen screen, boolean value)
	{
		screen.isHeld = value;
		return value;
	}

	public static boolean setDown(GameScreen screen, boolean value)
	{
		screen.isDown = value;
		return value;
	}

	public static boolean setDownHeld(GameScreen screen, boolean value)
	{
		screen.isDownHeld = value;
		return value;
	}

	public static int setDragStartX(GameScreen screen, int value)
	{
		screen.dragStartX = value;
		return value;
	}

	public static int setDragStartY(GameScreen screen, int value)
	{
		screen.dragStartY = value;
		return value;
	}

	public static int setPreviewX(GameScreen screen, int value)
	{
		screen.previewX = value;
		return value;
	}

	public static int setPreviewY(GameScreen screen, int value)
	{
		screen.previewY = value;
		return value;
	}

	public static int setDownX(GameScreen screen, int downX)
	{
		screen.downX = downX;
		return downX;
	}

	public static int setDownY(GameScreen screen, int downY)
	{
		screen.downY = downY;
		return downY;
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

	public static int setAnimationIndex(GameScreen screen, int animationIndex)
	{
		screen.animationIndex = animationIndex;
		return animationIndex;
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
		// Both entries share the same scale settings.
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

	/**
	 * -100 marks "no position". These values match the field initialisers, so a reset leaves the
	 * touch state as it was at construction.
	 */
	public final void resetTouchState()
	{
		cellIndex = 0;
		bombCount = 0;
		bulletRow = -100;
		bulletCol = -100;
		lastTouchX = -100;
		lastTouchY = -100;
		dragStartX = -100;
		dragStartY = -100;
		previewX = -100;
		previewY = -100;
		downX = -100;
		downY = -100;
	}

	public final void resetLevel()
	{
		for (int i = 0; i < GameScreen.rowCount; i++)
		{
			for (int j = 0; j < GameScreen.colCount; j++)
			{
				// Every type cell is overwritten with 100 before gameLevel() and randomizeGems()
				// run, so neither of them sees values left from the previous level.
				GameScreen.gemsTypeMatrix[i][j] = 100;
			}
		}
		GameScreen.coinLayout = new GlyphLayout();
		gameLevel();
		randomizeGems();
		// An AlertTimeMode is created only for game type 0. For other types, the instance from
		// earlier stays in place.
		if (myGameType == 0)
		{
			alertTimeMode = new AlertTimeMode();
		}
		fadeFinished = false;
		failAnimDone = false;
		for (int i = 0; i < GameScreen.rowCount; i++)
		{
			for (int j = 0; j < GameScreen.colCount; j++)
			{
				// Zero marks a cell as not moving, so isAnyGemMoving() returns false straight
				// after a reset.
				GameScreen.moveIndexMatrix[i][j] = 0;
			}
		}
		for (int i = 0; i < 3; i++)
		{
			GameScreen.starImage[i] = 1;
		}
		canGoFurther = false;
		failedscounter = 0;
		timercounter = 0;
		dialogmovecounter = 0;
		comscounter = 0;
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
		colorPattern = 1;
		colorPattern1 = 1;
		blockReArranged = 0;
		timerOffset = 1;
		GameScreen.levelTreasure1 = 0;
		GameScreen.levelTreasure2 = 0;
		timerAvailable = false;
		canShootTimer = false;
		canFinalTry = false;
		// Integer division, so any remainder is lost: a targetScore of 2550 gives 25, and anything
		// below 100 gives 0. This reads targetScore after gameLevel() has run above.
		GameScreen.stepSize = GameScreen.targetScore / 100;
		GameScreen.isGameSummaryPage = false;
		// The cast truncates before the minus sign is applied. A screenW of 480 gives 480 * 0.98 =
		// 470.4, which becomes -470, almost a full screen width left of zero.
		goalScreenX = -(int) (screenW * 0.98);
		goalScreenCanMove = false;
		ProjectileMotion.DrawParticle = false;
		ProjectileMotion.WrongDrawParticle = false;
		// MathUtils.random(0, 1) includes both ends, so each branch has an even chance.
		// ProjectileMotion.PotValue, PotValue and isPotSplashing are set together and must stay in
		// step.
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
		// Starts a fade-in of length 5.0 for the new level.
		fade.Reset(5.0f, "fadein");
		levelFailed.Reset();
		levelComplete.Reset();
		goalAlertFrame = 0;
		GameScreen.bucketTimer = 0.0f;
		GameScreen.chamkShows.clear();
		GameScreen.booleanList.clear();
		// Each effect is freed before the array is cleared, so no entry is dropped without free()
		// being called. The index runs from size - 1 down to 0.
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

		// Takes its value from borderH, so show() must run first: 8.0 becomes 8.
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
		// moveYNew starts at 1, while the other move values start at 0.
		GameScreen.moveYNew = 1;
		GameScreen.delay = 0;
		GameScreen.delay1 = 0;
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
		// nextInt(3) gives 0, 1 or 2.
		hintCount = GameScreen.random.nextInt(3);
		// Unlock each power-up the player can afford with the current coins
		for (int i4 = 0; i4 < 5; i4++)
		{
			// Thresholds are 100, 200, 300, 400 and 500 coins for slots 0 to 4. For example, 250
			// coins unlocks slots 0 and 1 and locks 2 to 4. PowersOff locks every slot whatever
			// the coin count.
			if (!PowersOff && levelcoin >= (i4 * 100) + 100)
			{
				if (!this.powerUnlocked[i4])
				{
					this.powerUnlocked[i4] = true;
				}
				if (!Menu_Screen.Sound)
				{
					Assets.special.stop();
					Assets.special.play();
				}
			}
			else
			{
				this.powerUnlocked[i4] = false;
			}
		}
	}

	public final void updateShooting()
	{
		// Vertical bullets are processed before horizontal ones each call. Either pass runs only
		// while its flag is set.
		if (GameScreen.VerticalShoot)
		{
			updateVerticalBullets();
		}
		if (GameScreen.HorizontalShoot)
		{
			updateBullets();
		}
	}

	// Swings the elapsed value back and forth between 0 and -10
	public final void updateBounce()
	{
		if (this.isActive)
		{
			this.elapsed -= 1.0f;
		}
		else
		{
			this.elapsed += 1.0f;
		}
		// Exact float comparison works here only because elapsed moves in steps of 1.0, which
		// floats hold exactly. elapsed must stay a whole number between -10 and 0, or neither test
		// ever matches and it drifts without bound.
		if (this.elapsed == -10.0f)
		{
			this.isActive = false;
		}
		if (this.elapsed == 0.0f)
		{
			this.isActive = true;
		}
	}

	public final void updateVerticalBullets()
	{
		// size() is read again on every pass. Null entries are skipped, and the bullets are still
		// drawn while isUpdate is false.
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
		// VerticalShoot is cleared only once the list is empty. Otherwise updateShooting() keeps
		// calling this every frame.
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

	public static int setBulletRow(GameScreen screen, int bulletRow)
	{
		screen.bulletRow = bulletRow;
		return bulletRow;
	}

	public static int setBulletCol(GameScreen screen, int bulletCol)
	{
		screen.bulletCol = bulletCol;
		return bulletCol;
	}

	public static int setLastTouchX(GameScreen screen, int value)
	{
		screen.lastTouchX = value;
		return value;
	}

	public static int setLastTouchY(GameScreen screen, int value)
	{
		screen.lastTouchY = value;
		return value;
	}

	public static boolean setHorizontalBlastActive(GameScreen screen, boolean value)
	{
		screen.horizontalBlastActive = value;
		return value;
	}

	public static boolean setDragPowerUsed(GameScreen screen, boolean dragPowerUsed)
	{
		screen.dragPowerUsed = dragPowerUsed;
		return dragPowerUsed;
	}

	public static boolean setHeldActive(GameScreen screen, boolean value)
	{
		screen.isHeldActive = value;
		return value;
	}

	public static boolean setHoldPowerUsed(GameScreen screen, boolean holdPowerUsed)
	{
		screen.holdPowerUsed = holdPowerUsed;
		return holdPowerUsed;
	}

	public static boolean setDownActive(GameScreen screen, boolean value)
	{
		screen.isDownActive = value;
		return value;
	}

	public static boolean setDownPowerUsed(GameScreen screen, boolean downPowerUsed)
	{
		screen.downPowerUsed = downPowerUsed;
		return downPowerUsed;
	}

	public static boolean setDownHeldPowerUsed(GameScreen screen, boolean value)
	{
		screen.downHeldPowerUsed = value;
		return value;
	}

	public static boolean setCenterPowerUsed(GameScreen screen, boolean value)
	{
		screen.centerPowerUsed = value;
		return value;
	}

	public static boolean setDownHeldActive(GameScreen screen, boolean value)
	{
		screen.isDownHeldActive = value;
		return value;
	}

	public static boolean setCenterActive(GameScreen screen, boolean isCenterActive)
	{
		screen.isCenterActive = isCenterActive;
		return isCenterActive;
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
				// Both 0 and -2 count as settled. Any other value, positive or negative, keeps
				// this returning true.
				if (GameScreen.moveIndexMatrix[i][j] != 0 && GameScreen.moveIndexMatrix[i][j] != -2)
				{
					return true;
				}
			}
		}
		return false;
	}

}
