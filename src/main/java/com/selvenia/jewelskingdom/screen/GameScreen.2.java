package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.TweenAnimation;
import java.util.ArrayList;

public class GameScreen implements Screen {

	/**
	 * This equals the colour-gem type code 500 that BombGemDeletion tests as a literal.
	 */
	public static final int ColorGem = 500;
	public static boolean HorizontalShoot;
	public static boolean VerticalShoot;
	public static float advHeight;
	public static float borderH;
	public static boolean canDetectTouch;
	public static boolean canFinalTry;
	public static boolean canShoot;
	public static boolean canShootTimer;
	public static boolean canTypeChange;
	public static Music gsbgm;
	public static MyGame game;
	public static boolean inbb;
	public static boolean isEarthQuake;
	public static boolean isGoalScreen;
	public static boolean isLevelCompleteScreen;
	public static boolean isLevelFailedScreen;
	public static GameMatrix gameMatrix;
	public static int leftGap1;
	public static float matblockheight;
	public static TextureRegion play;
	public static TweenAnimation tweenAnimation;
	public static boolean timerAvailable;
	public static ArrayList<Gems> gemsToBeDeleted;
	public static ArrayList<VerticalBullet> HorizontalBullet;
	public static ArrayList<VerticalBullet> VerticalBulletobject;
	public static ArrayList<ColorGem> colorGemSphere;
	public static ArrayList<TreasureMove> listOfPointsMove;
	public static ArrayList<ParticleEffect> bombpaticleEffectList;
	public static int[] gemsIndex;
	public static int levelno;
	public static int rowCount;
	public static int firstBonusRow;
	public static int colCount;
	public static boolean backbuttonpress;
	public static boolean fadeFinished;
	public static boolean failAnimDone;
	public static int[][] virtualMatrix;
	public static int[][] mainGameMatrix;
	public static int[][] gemsTypeMatrix;
	public static ArrayList<Integer> gemsToBeCollected;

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
	public int blastRow;
	public int markerX4;
	public int blastCol;
	public int markerY4;
	public float gemX;
	public float gemY;
	public int animationIndex;
	public Rectangle orbBounds4;
	public int rasterNum;
	public Bullet bullet;
	public Bullet pendingBullet;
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
	public int maxRows = 10;
	public int blastCols = 10;
	public Drawtext drawText = new Drawtext();
	public TextureRegion sparkFrames[] = new TextureRegion[8];
	public TextureRegion bulletFramesAlt[] = new TextureRegion[8];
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
	public OrthographicCamera camera;
	public LevelComplete levelComplete;
	public LevelFailed levelFailed;
	public BackPress backPress;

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

	public static void runFinishPendingAction(GameScreen screen) {
		screen.finishPendingAction();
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

	/**
	 * Returns the value it was given, so it can be used inside an expression.
	 */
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
		// Levels wrap: 131 goes back to 1, so nextLevel from level 130 loads level 1.
		if (levelno == 131)
			levelno = 1;
		gameMatrix.levelMatrix((short) levelno);
		// The copy runs after levelMatrix and covers only rowCount x colCount cells, so both
		// arrays must be at least that size.
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				virtualMatrix[row][col] = mainGameMatrix[row][col];
			}
		}
	}

	public static float getLeftFinalPosition(int type) {

		int x;
		int stlin = 50;
		// Slots are 70 apart and start centred in a width of 480 using integer division. If
		// calcCollectScore(50) returns 200, the first slot is at 145 and the third at 285.
		x = (480 - calcCollectScore(stlin)) / 2 + 5;
		int i;
		for (i = 0; i < gemsToBeCollected.size(); i++) {
			if (gemsToBeCollected.get(i) == type)
				return x;
			x += 70;
		}

		// A type that is not in the list gives 0.
		return 0;

	}

	public static int getindexofgemforlevelfruite(int type) {
		int i;
		for (i = 0; i < gemsToBeCollected.size(); i++) {

			if (type == gemsToBeCollected.get(i)) {
				return i;
			}
		}
		// A type that is not found also gives 0, which looks the same as a match at index 0.
		return 0;

	}

	public static Rectangle getOrbBounds3(GameScreen screen) {
		return screen.orbBounds3;
	}

	public static boolean isOrb3Selected(GameScreen screen) {
		return screen.orb3Selected;
	}

	/**
	 * Despite the parameter name, this compares against the gem types to collect, not against
	 * rows.
	 */
	public static boolean isInGemToBeCollected(int row) {
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			if (row == gemsToBeCollected.get(i))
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

	public static void runUpdateState(GameScreen screen) {
		screen.updateState();
	}

	/**
	 * The level loads before the interstitial is requested.
	 */
	public static void nextLevel() {
		levelno += 1;
		gameLevel();
		game.adService.showInterstitial();
	}

	public static void runApplyPendingAction(GameScreen screen) {
		screen.applyPendingAction();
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
		// Sound plays only while Menu_Screen.Sound is false. Stopping first restarts the clip when
		// blasts chain quickly.
		if (!Menu_Screen.Sound) {
			Assets.expodetype.stop();
			Assets.expodetype.play();
		}
		ParticleEffect salut = new ParticleEffect();
		salut.load(Gdx.files.internal("data/par/salut12.p"), Gdx.files.internal("data/par/images"));
		// Row 0 is drawn at the top: with rowCount 9, row 0 sits 8 blocks above advHeight + 126
		// and row 8 sits at that base.
		salut.setPosition(leftGap1 + col * matblockheight + borderH + 20, (rowCount - 1 - row) * matblockheight + advHeight + 126 + 20);
		salut.start();
		bombpaticleEffectList.add(salut);
		listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 + (col - 1) * matblockheight + borderH, (rowCount - 1 - row - 1) * matblockheight + advHeight + 126), new Vect2(leftGap1 + (col - 2) * matblockheight + borderH, (rowCount - 1 - row - 2) * matblockheight + advHeight + 126), new Vect2(20, 750), 59, 0, row, col));
		// The bomb's own cell is queued before the neighbour loop, so a neighbouring bomb that
		// recurses back sees this cell in isQueuedForDeletion and skips it; without this order two
		// adjacent bombs would recurse forever.
		if (!isQueuedForDeletion(row, col)) {
			gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
		}
		else
			gemsToBeDeleted.get(findDeletedGemIndex(row, col)).canDelete = true;

		// Scans the 3x3 block around the bomb, the bomb's own cell included; rows above
		// firstBonusRow and cells off the board are skipped.
		for (int nRow = row - 1; nRow <= row + 1; nRow++) {
			for (int nCol = col - 1; nCol <= col + 1; nCol++) {
				if (nRow >= firstBonusRow && nRow < rowCount && nCol >= 0 && nCol < colCount) {
					// 99 and 98 mark cells that hold no gem
					if (virtualMatrix[nRow][nCol] != 99 && virtualMatrix[nRow][nCol] != 98
							&& isBlastableGemType(gemsTypeMatrix[nRow][nCol]) && !isQueuedForDeletion(nRow, nCol)) {
						if (gemsTypeMatrix[nRow][nCol] == 300) {
							HorizontalGemRowBlast(nRow, nCol);
						} else if (gemsTypeMatrix[nRow][nCol] == 400) {
							VerticalGemColumnBlast(nRow, nCol);
						} else if (gemsTypeMatrix[nRow][nCol] == 500) {
							ColorGemCode(nRow, nCol, virtualMatrix[nRow][nCol] % 10, false);
							canShoot = true;
							canTypeChange = false;
						} else if (gemsTypeMatrix[nRow][nCol] == 600 && !canFinalTry) {
							TimerGemCode(nRow, nCol);
							virtualMatrix[nRow][nCol] = 98;
							gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f, false, false));
						} else if (gemsTypeMatrix[nRow][nCol] == 200) {
							BombGemDeletion(nRow, nCol);
						} else if (gemsTypeMatrix[nRow][nCol] == 100) {
							gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + nCol * matblockheight + borderH, (rowCount - 1 - nRow) * matblockheight + advHeight + 126), nRow, nCol, virtualMatrix[nRow][nCol], gemsTypeMatrix[nRow][nCol], true, false, false, 0, false, false));
						}
					}
				}
			}
		}
		// This is set after the loop, so every nested blast also sets it when its own scan ends.
		isEarthQuake = true;
	}

	public void ColorGemCode(int row, int col, int color, boolean sequ) {
		// Touch input stays blocked from here on; this method never turns it back on.
		canDetectTouch = false;
		// The id packs row and column as row * 10 + col, so row 3, col 4 gives 34. Ids only stay
		// distinct while colCount is at most 10.
		colorGemSphere.add(colorgem = new ColorGem(new Vect2(row, col), color, row * 10 + col));

		// The queued check keeps a cell that was already hit by another blast from being added to
		// the list twice.
		if (!isQueuedForDeletion(row, col)) {
			gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
		}

		highlightColorGems(row, col, color);
	}

	public boolean FruitesToCollect(int r) {
		for (int i = 0; i < gemsToBeCollected.size(); i++) {
			// Only list entries in the range 1..5 count; any other match is ignored.
			if (r == gemsToBeCollected.get(i) && r >= 1 && r <= 5) {
				return true;
			}
		}
		return false;
	}

	public void HorizontalGemRowBlast(int row, int col) {
		// Same sound rule as in BombGemDeletion.
		if (!Menu_Screen.Sound) {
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
			// The target x adds (colCount + 1) blocks to the gem's own x, so this bullet always
			// ends past the right edge.
			HorizontalBullet.add(new VerticalBullet(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 + (colCount + 1) * matblockheight + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, 15, 2, gemsIndex[(virtualMatrix[row][col] % 10) - 1]));
			collectFallingGems(row);
			HorizontalShoot = true;
		}
	}

	public void TimerGemCode(int row, int col) {
		// Only one timer bullet can be pending. Later timer gems are ignored until canShootTimer
		// is cleared.
		if (!canShootTimer) {
			pendingBullet = (new Bullet(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126),
					new Vect2(400, 720), virtualMatrix[row][col] % 10, col, 15, virtualMatrix[row][col] % 10, 10, true));
			canShootTimer = true;
			timerAvailable = false;
		}
	}

	public void VerticalGemColumnBlast(int row, int col) {

		if (!Menu_Screen.Sound) {
			Assets.match.stop();
			Assets.match.play();
		}

		ParticleEffect salut = new ParticleEffect();
		salut.load(Gdx.files.internal("data/particles/vertical"), Gdx.files.internal("data/particles"));

		salut.setPosition(leftGap1 + col * matblockheight + borderH + 30, (rowCount - 1 - row) * matblockheight + advHeight + 126 + 20);
		salut.start();
		bombpaticleEffectList.add(salut);

		listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row - firstBonusRow + 8) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row - firstBonusRow + 8 - 1) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row - firstBonusRow + 8 - 2) * matblockheight + advHeight + 126), new Vect2(20, 750), 59, 0, col, row));
		if (isNormalGem(row, col)) {
			if (!isQueuedForDeletion(row, col)) {
				gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), row, col, virtualMatrix[row][col], gemsTypeMatrix[row][col], true, false, false, 0, false, false));
			}
			else
				gemsToBeDeleted.get(findDeletedGemIndex(row, col)).canDelete = true;

			// one bullet travels up the column, the other down
			VerticalBulletobject.add(new VerticalBullet(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - 1 - row + firstBonusRow) * matblockheight + advHeight + 126), row, col, 15, 1, gemsIndex[(virtualMatrix[row][col] % 10) - 1]));
			// This bullet starts one block higher than the first because it uses rowCount - row
			// instead of rowCount - 1 - row.
			VerticalBulletobject.add(new VerticalBullet(new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - row) * matblockheight + advHeight + 126), new Vect2(leftGap1 + col * matblockheight + borderH, (rowCount - row - firstBonusRow) * matblockheight + advHeight + 126), row, col, 15, 0, gemsIndex[(virtualMatrix[row][col] % 10) - 1]));
			markColumnForDeletion(col);
			VerticalShoot = true;
		}
	}

	@Override
	public void dispose() {
		// Only the music is released here; textures, particle effects and batches are not touched.
		gsbgm.dispose();
	}

	public void drawImageFromLinearSheet(SpriteBatch batch, String regionName, int index, int startX,
										 int startY, int frameWidth) {

		// Frames sit side by side in one atlas region and are square. Index 2 with frameWidth 64
		// reads from regionX + 128 and draws 64x64.
		batch.draw(Assets.gameatlas.findRegion(regionName).getTexture(), startX,
				startY, Assets.gameatlas.findRegion(regionName).getRegionX() + (index * frameWidth), Assets.gameatlas.findRegion(regionName).getRegionY(),
				frameWidth, frameWidth);

	}

	@Override
	public void pause() {
		Drawtext.activitypause = true;
		// The pause is only turned into a back-button pause during play, not while a goal,
		// complete, failed or fade state is showing. The time is stored in whole seconds.
		if (!backbuttonpress && !fadeFinished && !failAnimDone && !isGoalScreen && !isLevelCompleteScreen && !isLevelFailedScreen) {
			backbuttonpress = true;
			inbb = true;
			Drawtext.apausetime = System.currentTimeMillis() / 1000;
		}
		// Touch is cleared on every pause, including the pauses that skip the block above.
		canDetectTouch = false;
	}

}
