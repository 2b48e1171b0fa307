package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {
	public static boolean BonusLevel;
	public static GlyphLayout coinLayout;
	public static float advHeight;
	public static float borderH;
	public static boolean canDetectTouch;
	public static boolean canGoFurther;
	public static boolean canShoot;
	public static boolean canTypeChange;
	public static int countForColorGem;
	public static MyGame game;
	public static boolean isChangeMatrix;
	public static boolean isTouchEnable = true;
	public static int leftGap1;
	public static int levelBackStone;
	public static int levelScore;
	public static int levelcoin;
	public static float matblockheight;// height(&width also) of each
										// grid..............
	public static TextureRegion play;
	public static float screenH;
	public static float screenW;
	public static int stepSize;
	public static ArrayList<Bullet> colorGemsPosition;
	public static ArrayList<Gems> gemsToBeDeleted;
	public static ArrayList<ProjectileMotion> listOfProjectileStone;
	public static ArrayList<ColorGem> colorGemSphere;
	public static ArrayList<TreasureMove> listOfPointsMove;
	public static ArrayList<TreasureMove> listOfMovingTreasure;
	public static int[] gemsIndex;
	public static Random random;
	public static int[] starImage;
	public static int rowCount;
	public static int firstBonusRow;
	public static int colCount;
	public static boolean fadeFinished;
	public static boolean failAnimDone;
	public static boolean finishFlag;
	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;
	public static TextureRegion[] starRegions;
	public static TextureRegion[] ploadRegions;
	public float alpha;
	public int row;
	public int col;
	public float gemX;
	public float gemY;
	public int counter;
	public Bullet leftBullet;
	public float shakeAmount;
	public ColorGem activeColorGem;
	public int maxRows = 10;
	public int blastCols = 10;
	public Drawtext drawText = new Drawtext();
	public TextureRegion[] sparkFrames = new TextureRegion[8];
	public TextureRegion[] bulletFramesAlt = new TextureRegion[8];
	public boolean backEnabled = false;
	public Gems gemsController;
	public GirlSprite girlSprite;
	public ParticleEffect particleEffect;

	/*
	 * handles a hit on the gem at (i,j) according to its type and value
	 */
	public final void hitGem(int i, int j) {
		// Special types in gemsTypeMatrix are tested before any value test, so a special gem never
		// takes the fruit, ice or plain path.
		if (gemsTypeMatrix[i][j] == 200) {
			BombGemDeletion(i, j);
		} else if (gemsTypeMatrix[i][j] == 300) {
			HorizontalGemRowBlast(i, j);
		} else if (gemsTypeMatrix[i][j] == 400) {
			VerticalGemColumnBlast(i, j);
		} else if (gemsTypeMatrix[i][j] == 500) {
			ColorGemCode(i, j, virtualMatrix[i][j] % 10, false);
			canShoot = true;
		} else if (gemsTypeMatrix[i][j] == 600) {
			TimerGemCode(i, j);
			// 98 marks the cell as emptied, and the queued entry sits off screen at (-100, -100).
			virtualMatrix[i][j] = 98;
			gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f, false, false));
		} else if (FruitesToCollect(virtualMatrix[i][j])) {
			// Sound plays only when Menu_Screen.Sound is false, and stop() first makes it restart
			// from the beginning.
			if (!Menu_Screen.Sound) {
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
			gemsController.BurstIceStone(i, j);
			gemsToBeDeleted.add(new Gems(new Vect2(-100, -100), 0, 0, 98, 0, true, false, false, 1f, false, false));
		} else if (virtualMatrix[i][j] / 10 == 3) {
			// ice cover: break one layer and throw ice pieces
			if (!Menu_Screen.Sound) {
				Assets.breaka.stop();
				Assets.breaka.play();
			}
			// Only the tens digit drops from 3 to 1 and the color digit stays, so 34 becomes 14.
			virtualMatrix[i][j] -= 20;
			for (int n = 0; n < 5; n++) {
				listOfProjectileStone.add(new ProjectileMotion(Assets.ice0, "Assets.ice0", 200,
						(leftGap1 + j * matblockheight) + borderH,
						(advHeight + 126 + (rowCount - 1 - i) * matblockheight), random.nextInt(21) + 30, -0.3f));
			}
			// This branch queues nothing in gemsToBeDeleted and re-enables touch itself.
			canDetectTouch = true;
		} else {
			if (!Menu_Screen.Sound) {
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
				// Bar width in pixels is levelScore / stepSize, using integer division and capped
				// at 175, so 3500 / 20 fills it. stepSize must not be 0.
				game.batch.draw(ploadRegions[1], (int) (screenW * 0.29f), 666, (levelScore / stepSize), 20);
				if (!fadeFinished && !failAnimDone)
					particleEffect.setPosition((int) (screenW * 0.29f) + levelScore / stepSize, 685);
			} else if ((levelScore / stepSize) >= 175) {
				game.batch.draw(ploadRegions[1], (int) (screenW * 0.29f), 666, 175, 20);
			}

			// The frame is drawn after the fill so it sits on top of it.
			game.batch.draw(ploadRegions[0], (int) (screenW * 0.29f), 666, 175, 20);
			for (int i = 0; i < 3; i++) {
				// Star x for i = 0..2 is 0.4375, 0.5255 and 0.6135 of screenW, which is 210, 252
				// and 294 at a width of 480.
				game.batch.draw(starRegions[starImage[i]], (int) (0.4375f * screenW + i * (screenW * 0.088)), 666,
						15, 15);
			}

			if (!BonusLevel) {
				coinLayout.setText(Assets.font, levelcoin + "");
				// The coin's x is taken from the measured width of the count text.
				game.batch.draw(Assets.coin, 370 - coinLayout.width, 765, 25, 25);

			}

			else {
				// At native size, centered on (200, 735).
				game.batch.draw(Assets.coin, (400 / 2) - (Assets.coin.getRegionWidth() / 2),
						735 - (Assets.coin.getRegionHeight() / 2),
						Assets.coin.getRegionWidth() / 2, Assets.coin.getRegionHeight() / 2,
						Assets.coin.getRegionWidth(), Assets.coin.getRegionHeight(), 1, 1, 0);
			}

		}
		Assets.font.getData().setScale(0.2f);
	}

	/**
	 * Types 500, 700 and 800 are never normal, whatever their color digit. Otherwise only color
	 * digits 1 to 5 count.
	 */
	public final boolean isNormalGem(int i, int j) {
		if (gemsTypeMatrix[i][j] == 500 || gemsTypeMatrix[i][j] == 700 || gemsTypeMatrix[i][j] == 800) {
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

	/**
	 * Rerolls any cell that starts a run of three equal colors to the right or downward, from
	 * firstBonusRow down. The color digit steps 1→2→3→4→5→1 through (c % 5) + 1 and the tens digit
	 * is kept, so 25 becomes 21. A change can create a new run elsewhere, so the whole pass
	 * repeats until one pass changes nothing.
	 */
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
						// The cell has already changed, so the vertical test on its old color is
						// skipped.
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
			// The flag is static and cleared before recursing, so the last pass ends with it
			// false.
			isChangeMatrix = false;
			resolveMatches();
		}
	}

	/**
	 * Takes frame frameCount from a horizontal strip of W-wide frames and rotates it 90 degrees
	 * about its bottom-left corner.
	 */
	public final void drawAtlasRotated(SpriteBatch batch, String atlasName, final int frameCount, int X, int Y, int W,
			int H) {
		batch.draw(Assets.gameatlas.findRegion(atlasName).getTexture(), X, Y,// Sprite-X and Y
																				// in the world
				0f, 0f, // origin
				W, H, // size of each image
				1, 1, // scale
				90f,
				Assets.gameatlas.findRegion(atlasName).getRegionX() + W * frameCount,
				Assets.gameatlas.findRegion(atlasName).getRegionY(),
				W, H, false, false);
	}

	public final void setBackKeyCatch(boolean flag) {
		// The back key is always caught. The flag only sets backEnabled.
		Gdx.input.setCatchBackKey(true);
		backEnabled = flag;
	}

	public final void updateAndDrawIntro(float delta) {
		// Touch stays off on every frame until the fade ends.
		isTouchEnable = false;
		if (!girlSprite.getAnimation().AllFramesCompleted()) {

			girlSprite.update(delta);
		}

		else {
			// Accumulates Gdx.graphics.getDeltaTime(), not delta, so the fade lasts about one
			// second.
			alpha += Gdx.graphics.getDeltaTime();
			if (alpha >= 1f) {
				fadeFinished = true;
				isTouchEnable = true;
				alpha = 0f;

			}
		}
		// The overlay spans screenW + 114 starting at x = -57, so it overhangs both sides.
		game.batch.draw(Assets.transparent, -85 + 28, 0, 57 + (screenW + 57), screenH + 64);
		girlSprite.render(game.batch, 240f - girlSprite.getFrameWidth() / 2f,
				400f - girlSprite.getFrameHeight() / 2f);
	}

	/**
	 * Draws frame frameCount of a horizontal strip, unscaled.
	 */
	public final void drawAtlasPart(SpriteBatch batch, String atlasName, final int frameCount, int X, int Y, int W,
			int H) {
		batch.draw(Assets.gameatlas.findRegion(atlasName).getTexture(), X, Y,
				Assets.gameatlas.findRegion(atlasName).getRegionX() + W * frameCount,
				Assets.gameatlas.findRegion(atlasName).getRegionY(), W, H);
	}

	/**
	 * position.x is the row and position.y the column. While a bullet for the same color gem still
	 * has canDelete false, only the magic circle is drawn and the sphere is kept.
	 */
	public final void collectColorGem(int i, SpriteBatch batch) {
		boolean addNewAnim = true;

		for (int k = 0; k < colorGemsPosition.size(); k++) {
			if (colorGemsPosition.get(k).colorGemNumber == colorGemSphere.get(i).colorGemNumber
					&& colorGemsPosition.get(k).canDelete == false) {
				// just draw a box to complete the anim

				batch.draw(Assets.magiccircle,
						(leftGap1 + (int) (colorGemSphere.get(i).position.y) * matblockheight) + borderH,
						(advHeight + 126 + (rowCount - 1 - colorGemSphere.get(i).position.x) * matblockheight),
						matblockheight / 2f, matblockheight / 2f, matblockheight, matblockheight, 1f, 1f, shakeAmount);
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
			// Removing shrinks colorGemSphere at index i, and a caller looping by index must allow
			// for that.
			colorGemSphere.remove(i);
		}
	}

	public final Vect2 createVect2(float x, float y) {
		return new Vect2(x, y);
	}

	public final void refreshAllGems(boolean refresh) {
		for (int i = firstBonusRow; i < rowCount; i++) {
			for (int j = 0; j < colCount; j++) {
				// Always passes false, whatever refresh is.
				applyGemEffect(i, j, false);
			}
		}
	}

	/*
	 * checks for gem at (i,j) location and applies the corresponding effect
	 */
	public final void applyGemEffect(int i, int j, boolean refresh) {
		// Any special gem clears canGoFurther. A color gem also sets canShoot and clears
		// canTypeChange after ColorGemCode returns.
		if (gemsTypeMatrix[i][j] == 500) {
			canGoFurther = false;
			ColorGemCode(i, j, virtualMatrix[i][j] % 10, false);
			canShoot = true;
			canTypeChange = false;
			if (!refresh)
				return;
		} else
			// horizontal rocket: blast the whole row
			if (gemsTypeMatrix[i][j] == 300) {
				canGoFurther = false;
				HorizontalGemRowBlast(i, j);
				if (!refresh)
					return;
			} else
				// vertical rocket: blast the whole column
				if (gemsTypeMatrix[i][j] == 400) {
					canGoFurther = false;
					VerticalGemColumnBlast(i, j);
					if (!refresh)
						return;
				} else
					// when a bomb is hited this will be called
					if (gemsTypeMatrix[i][j] == 200) {
						canGoFurther = false;
						BombGemDeletion(i, j);
					}
	}

	/*
	 * checks for color gems that are remaining on game board with color of passed gem
	 */
	public final void highlightColorGems(int i, int j, final int type) {
		// Targets cells of the same color digit whose value is 1 to 25, skipping the origin cell,
		// cells already queued and cells holding a color gem.
		for (int k = firstBonusRow; k < rowCount; k++) {
			for (int r = 0; r < colCount; r++) {
				if (k == i && r == j)
					continue;
				// In this mode only plain type 100 gems are targeted, at most 5 in all, and the
				// whole scan stops at the limit. Each bullet is kept only in leftBullet.
				if (canTypeChange) {
					if (virtualMatrix[k][r] % 10 == type && virtualMatrix[k][r] >= 1 && virtualMatrix[k][r] < 26
							&& gemsTypeMatrix[k][r] == 100 && !isQueuedForDeletion(k, r) && !isColorGemAt(k, r)) {
						if (countForColorGem >= 5)
							return;
						leftBullet = createColorBullet(i, j, type, k, r);
						countForColorGem++;
					}

				} else {

					if (virtualMatrix[k][r] % 10 == type && virtualMatrix[k][r] >= 1 && virtualMatrix[k][r] < 26
							&& isAllowedGemType(gemsTypeMatrix[k][r]) && gemsTypeMatrix[k][r] != 500
							&& !isQueuedForDeletion(k, r) && !isColorGemAt(k, r)) {

						leftBullet = createColorBullet(i, j, type, k, r);

						// In this mode every match gets a bullet in colorGemsPosition, with no
						// limit.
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
		// least 1 to index gemsIndex, and activeColorGem must be set.
		return new Bullet(
				new Vect2((leftGap1 + j * matblockheight) + borderH + matblockheight / 2,
						(advHeight + 126 + (rowCount - 1 - i) * matblockheight) + matblockheight / 2),
				new Vect2((leftGap1 + targetCol * matblockheight) + borderH + matblockheight / 2,
						(advHeight + 126 + (rowCount - 1 - targetRow) * matblockheight) + matblockheight / 2),
				targetRow, targetCol, 15f, gemsIndex[type - 1], activeColorGem.colorGemNumber, false);
	}

	/*
	 * collects the treasure held by the given gem and lowers its value by one level
	 */
	public final void collectGemTreasure(Gems gems) {
		// Peels one layer per call: 21..25 becomes 11..15. The else-if keeps one call from peeling
		// both layers.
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
				// Only the 11..15 layer counts toward levelBackStone, and it leaves the plain
				// color 1..5.
				levelBackStone++;

			listOfProjectileStone.add(new ProjectileMotion(Assets.backStone, "Assets.backStone", 200,
						(leftGap1 + gems.colIndex * matblockheight) + borderH,
						(advHeight + 126 + (rowCount - 1 - gems.rowIndex - firstBonusRow + 8) * matblockheight),
						random.nextInt(21) + 30, 0.1f));
			
			virtualMatrix[gems.rowIndex][gems.colIndex] -= 10;
		}

		// Runs for every call, even when neither layer range matched.
		gemsController.CheckForIceAndStone(gems.rowIndex, gems.colIndex);

	}

}
