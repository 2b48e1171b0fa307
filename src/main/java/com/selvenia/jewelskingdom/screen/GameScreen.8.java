package com.selvenia.jewelskingdom.screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import java.util.ArrayList;

public class GameScreen implements Screen {
	public static boolean BonusLevel;
	public static float advHeight;
	public static float borderH;
	public static boolean canDetectTouch;
	public static boolean canFinalTry;
	public static boolean canGoFurther;
	public static boolean canShoot;
	public static boolean canShowTwoGems;
	public static boolean canTypeChange;
	public static int comscounter;
	public static int delay;
	public static int delay1;
	public static int failedscounter;
	public static boolean goalScreenCanMove;
	public static int goalScreenX;
	public static MyGame game;
	public static boolean isGameSummaryPage;
	public static boolean isLevelCompleteScreen;
	public static boolean isLevelFailedScreen;
	public static boolean isMoveIndexMatrixSet;
	public static boolean isTouchEnable = true;
	public static int leftGap1;
	public static int levelBackStone;
	public static int levelScore;
	public static int levelTreasure1;
	public static int levelTreasure2;
	public static int levelcoin;
	public static float matblockheight;
	public static int moves;
	public static Star movingStar;
	public static int myGameMode; // 0 = backstone 1 = treasure
	public static int myGameTime;
	public static int myGameType;// 0 = Time 1 = Moves
	public static boolean noMoreMatch;
	public static boolean noMoreMatchText;
	public static int noOfTreasure1;
	public static int noOfTreasure2;
	public static int numberOfBackStones;
	public static TextureRegion play;
	public static boolean scoreInTime;
	public static float screenH;
	public static float screenW;
	public static boolean showFinalTryText;
	public static Gems showGem1;
	public static Gems showGem2;
	public static boolean showMovesBonusText;
	public static int targetScore;
	public static Gems tempGem;
	public static int timerOffset;
	public static ArrayList<ChamkShow> chamakShows;
	public static ArrayList<Boolean> booleanList;
	public static int[][] moveIndexMatrix;
	public static ArrayList<Bullet> colorGemsPosition;
	public static ArrayList<Gems> gemsToBeDeleted;
	public static ArrayList<TreasureMove> listOfPointsMove;
	public static ArrayList<TreasureMove> listOfMovingTreasure;
	public static ArrayList<Vect2> bonusGemsList;
	public static int[] gemsIndex;
	public static int rowCount;
	public static int firstBonusRow;
	public static int colCount;
	public static boolean flagF;
	public static int[][] virtualMatrix;
	public static int[][] gemsTypeMatrix;
	public static ArrayList<Integer> gemsToBeCollected;

	public int blastCol;
	public int blastRow;
	public int selectedRow;
	public int colIndex;
	public int selectedCol;
	public int bonusCount2;
	public float gemX;
	public float gemY;
	public int shootX;
	public int shootY;
	public Bullet leftBullet;
	public Bullet pendingBullet;
	public float flipValue;
	public int counter;
	public boolean awaitingNoMoreMatch;
	public int animationIndex;
	public ColorGem activeColorGem;
	public int animFrame;
	public int animTick;
	public Rectangle boundsB;
	public int hintCount;
	public Texture backgroundTexture;
	public int maxRows = 10;
	public int blastCols = 10;
	public Drawtext drawText = new Drawtext();
	public TextureRegion[] sparkFrames = new TextureRegion[8];
	public TextureRegion[] bulletFramesAlt = new TextureRegion[8];
	public boolean horizontalBlastActive = false;
	public boolean verticalBlastActive = false;
	public boolean iceBreakActive = false;
	public boolean[] effectFlags = new boolean[5];
	public LevelComplete goalLevelComplete;
	public GirlSprite girlSprite;

	/**
	 * Decides once per frame whether the level is won or lost, then slides the result panel in and
	 * out. It only decides after the point, bullet and treasure animations have emptied their
	 * lists, so a late score or treasure still counts.
	 */
	public final void updateLevelOutcome(SpriteBatch batch, float delta) {
		if (!isLevelCompleteScreen && !isLevelFailedScreen) {
			if (myGameType == 0 && myGameTime == 0 && !BonusLevel && scoreInTime) {
				if (canGoFurther) {
					if (listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0
							&& listOfMovingTreasure.size() == 0) {
						if (levelScore >= targetScore && !isLevelCompleteScreen && goalScreenX != screenW) {
							// The counter makes the sound and panel setup run on the first passing
							// frame only. Later frames still set the flags below, and that does no
							// harm.
							comscounter++;
							if (comscounter == 1) {
								if (!Menu_Screen.Sound) {

									movingStar = null;
									LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
									LevelComplete.starNumber = 1;
									LevelComplete.StarShowTime[0] = false;
									LevelComplete.StarShowTime[1] = false;
									LevelComplete.StarShowTime[2] = false;
									LevelComplete.reservedCounter = 0;
									isTouchEnable = false;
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
								failedscounter++;
								if (failedscounter == 1) {
									if (!Menu_Screen.Sound) {
										movingStar = null;
										LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
										isTouchEnable = false;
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

			else if (myGameType == 0 && myGameTime == 0 && BonusLevel && !scoreInTime) {
				if (canGoFurther) {
					if (listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0
							&& listOfMovingTreasure.size() == 0) {
						if (!isLevelCompleteScreen && goalScreenX != screenW) {
							comscounter++;
							if (comscounter == 1) {
								if (!Menu_Screen.Sound) {
									movingStar = null;
									LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
									LevelComplete.starNumber = 1;
									LevelComplete.StarShowTime[0] = false;
									LevelComplete.StarShowTime[1] = false;
									LevelComplete.StarShowTime[2] = false;
									LevelComplete.reservedCounter = 0;
									isTouchEnable = false;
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
								failedscounter++;
								if (failedscounter == 1) {
									if (!Menu_Screen.Sound) {
										movingStar = null;
										LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
										isTouchEnable = false;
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

			// This branch skips bonus and score-in-time levels, which the branches above handle. A
			// win needs the mode goal (all back stones, or both treasure counts), the target score
			// and isFruitComplete().
			if ((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0)) {
				if (canGoFurther && !BonusLevel && !scoreInTime) {
					if (listOfPointsMove.size() == 0 && colorGemsPosition.size() == 0
							&& listOfMovingTreasure.size() == 0) {
						if (((((myGameMode == 0) && (levelBackStone == numberOfBackStones)))
								|| (myGameMode == 1 && (levelTreasure1 == noOfTreasure1)
										&& (levelTreasure2 == noOfTreasure2)))
								&& levelScore >= targetScore && isFruitComplete() && !isLevelCompleteScreen
								&& goalScreenX != screenW) {

							comscounter++;
							if (comscounter == 1) {
								if (!Menu_Screen.Sound) {

									movingStar = null;
									LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
									LevelComplete.starNumber = 1;
									LevelComplete.StarShowTime[0] = false;
									LevelComplete.StarShowTime[1] = false;
									LevelComplete.StarShowTime[2] = false;
									LevelComplete.reservedCounter = 0;
									isTouchEnable = false;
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
								failedscounter++;
								if (failedscounter == 1) {
									if (!Menu_Screen.Sound) {
										movingStar = null;
										LevelComplete.leftGap = (int) -(goalLevelComplete.startx - 459.0F);
										isTouchEnable = false;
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

				// A hintCount above 1 uses the same art as 2.
				if (hintCount == 0)
					game.batch.draw(Assets.lc0, goalScreenX + 20, 400 - Assets.lc0.getRegionHeight() / 2);
				else if (hintCount == 1)
					game.batch.draw(Assets.lc1, goalScreenX + 20, 400 - Assets.lc1.getRegionHeight() / 2);
				else
					game.batch.draw(Assets.lc2, goalScreenX + 20, 400 - Assets.lc2.getRegionHeight() / 2);
			}

			else if (isLevelFailedScreen) {

				if (hintCount == 0)
					game.batch.draw(Assets.lf0, goalScreenX + 20, 400 - Assets.lf0.getRegionHeight() / 2);
				else if (hintCount == 1)
					game.batch.draw(Assets.lf1, goalScreenX + 20, 400 - Assets.lf1.getRegionHeight() / 2);
				else
					game.batch.draw(Assets.lf2, goalScreenX + 20, 400 - Assets.lf2.getRegionHeight() / 2);
			}

			// The panel slides in by 20 per frame until it reaches 0. For example, starting at -45
			// it goes to -25, then -5, then snaps to 0, because the last gap is no more than 20.
			if (goalScreenX < 0) {
				if (0 - goalScreenX > 20) {
					goalScreenX += 20;
				} else {
					goalScreenX = 0;
				}
			} else {
				// Holds the panel for 50 frames, then slides it out to screenW. After that
				// leftGap1 must pass screenW + 10 before the summary page opens.
				if (delay1 < 50) {
					delay1++;
				} else {

					if (!goalScreenCanMove) {
						if (goalScreenX < screenW) {
							goalScreenX += 20;
						} else {
							goalScreenX = (int) screenW;
							goalScreenCanMove = true;
							if (!Menu_Screen.Sound) {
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
								updateAndDrawIntro(delta);

							else if (isLevelFailedScreen) {
								updateLevelFail(delta);
							}
						}
					}
				}
			}

		}
	}

	public final void markColumnForDeletion(int i) {
		for (int j = firstBonusRow; j < rowCount; j++) {
			// Cells holding 99 or 98 are skipped. The Gems entry takes the full matrix value, not
			// just its last digit.
			if (virtualMatrix[j][i] != 99 && virtualMatrix[j][i] != 98 && isNormalGem(gemsTypeMatrix[j][i])) {
				if (!isQueuedForDeletion(j, i)) {
					gemsToBeDeleted.add(new Gems(
							new Vect2(leftGap1 + (i * matblockheight) + (borderH),
									(rowCount - 1 - j) * matblockheight + advHeight + 126),
							j, i, virtualMatrix[j][i], gemsTypeMatrix[j][i], false, false, false, 0, false, false));
				}

				// Sparkles are added even for cells that are already queued, so this can add
				// several for one cell. The x here is one block further right than the gem's x.
				chamakShows.add(new ChamkShow(leftGap1 + (matblockheight) + (i * matblockheight) + (borderH),
						(rowCount - 1 - j) * matblockheight + advHeight + 126,
						i, rowCount - 1 - j));

				// booleanList gets one entry per sparkle and stays the same length as chamakShows.
				booleanList.add(true);
			}
		}
	}

	public final void launchBonusGems() {
		if (myGameType == 1) {// moves
			spawnBonusGems(moves);
		} else {
			// The remaining time is divided down to a bonus count. For example, 60 seconds uses an
			// offset of 5 and gives 12 gems, and 10 seconds uses 1 and gives 10. In moves mode
			// each remaining move gives one gem.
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
			Vect2 gemPos = new Vect2(screenW * .49f, screenH * .94f);
			Vect2 myTempPos = new Vect2(
					leftGap1 + bonusGemsList.get(k).y * (matblockheight) + borderH + (matblockheight / 2),
					(rowCount - 1 - (bonusGemsList.get(k).x - 10)) * matblockheight + advHeight + 126
							+ (matblockheight / 2));

			int r = (int) bonusGemsList.get(k).x;
			int r1 = (int) bonusGemsList.get(k).y;
			// The last digit of the cell value picks the colour. A last digit of 0 would give
			// index -1 and throw.
			int gemIndex = gemsIndex[virtualMatrix[(int) bonusGemsList.get(k).x][(int) bonusGemsList.get(k).y] % 10 - 1];
			// cpos packs row and column as row*10 + col. This is only unique while the column is
			// below 10.
			int cpos = (int) bonusGemsList.get(k).x * 10 + (int) (bonusGemsList.get(k).y);
			leftBullet = new Bullet(gemPos, myTempPos, r, r1, 15, gemIndex, cpos, false);
			colorGemsPosition.add(leftBullet);
		}
		// Cleared so the next call starts fresh, after every entry has become a bullet.
		bonusGemsList.clear();

	}

	public final void resolveBoard() {
		// Scans from the bottom row up and resets the per-cell move marks as it goes.
		for (int row = rowCount - 1; row >= 0; row--) {
			for (int col = 0; col < colCount; col++) {
				tryBlastGem(row, col);
				moveIndexMatrix[row][col] = 0;
			}
		}

		fillEmptyCells();
		queueRemovableGems();
		// With three or more gems queued, the board is not settled yet. isMoveIndexMatrixSet stays
		// false and the drop is left for a later pass.
		if (gemsToBeDeleted.size() >= 3) {
			isMoveIndexMatrixSet = false;
		} else {
			dropGems();
			markMatchingMoves();
			isMoveIndexMatrixSet = true;
		}

	}

	public final void drawPointsMoves() {
		for (int i = 0; i < listOfPointsMove.size(); i++) {
			listOfPointsMove.get(i).Draw(game.batch);
		}
	}

	/**
	 * Each collected gem scores initialScore + 20. For example, 3 gems at 50 give 210, and an
	 * empty list gives 0.
	 */
	public static int calcCollectScore(int initialScore) {
		int collectSc = 0;
		for (int j = 0; j < gemsToBeCollected.size(); j++) {
			collectSc += (initialScore + 20);
		}
		return collectSc;
	}

	public final void animateHorizontalBlast(SpriteBatch batch) {

		int dy = (int) (leftGap1 + (blastCol) * matblockheight + borderH);
		int px = (int) ((rowCount - 1 - blastRow) * matblockheight + advHeight + 126);
		int centerX = dy;
		int centerY = px;

		drawAtlasRegion(batch, "chamak", 1, 0, centerX, centerY, 64);

		drawImageFromLinearSheet(batch, "hs", animFrame, centerX, centerY, 100);

		animTick++;

		// The frame advances every 5 ticks, so the blast finishes after 15 ticks. It costs 100
		// coins and resets the cell to -100 so nothing can match it.
		if (animTick % 5 == 0) {
			animFrame++;
			if (animFrame >= 3) {

				horizontalBlastActive = false;
				activateGem(blastRow, blastCol);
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
		// Counts down by 3 from 201, so one message stays up for 68 calls. Only the first pending
		// message in the order final try, no more match, moves bonus is handled each cycle.
		if (animationIndex > 0) {
			animationIndex -= 3;
		} else {
			animationIndex = 201;

			if (showFinalTryText) {
				showFinalTryText = false;
				canFinalTry = true;
			} else if (noMoreMatchText) {
				noMoreMatchText = false;
				noMoreMatch = true;
				awaitingNoMoreMatch = false;

			} else if (showMovesBonusText) {
				showMovesBonusText = false;
				launchBonusGems();

				canShoot = true;

				canTypeChange = true;
			}
		}
	}

	public final void animateVerticalBlast(SpriteBatch batch) {
		int dy = (int) (leftGap1 + (colIndex) * matblockheight + borderH - 29 + matblockheight / 2);
		int px = (int) ((rowCount - 1 - bonusCount2) * matblockheight + advHeight + 126 - 29 + matblockheight / 2);

		drawAtlasPart(batch, "vss", animFrame, dy, px - 317 + 29, 57, 634);
		animTick++;

		// Any number mod 1 is 0, so the frame advances every call. The 6 frames end in the column
		// blast, which costs 400 coins.
		if (animTick % 1 == 0) {
			animFrame++;
			if (animFrame >= 6) {

				verticalBlastActive = false;
				effectFlags[3] = false;
				VerticalGemColumnBlast(bonusCount2, colIndex);
				animFrame = 0;

				levelcoin -= 400;
				saveCoins();
				bonusCount2 = -100;
				colIndex = -100;
			}
		}

	}

	public final boolean isPlainGem(int i, int j) {
		// A plain gem has a last digit from 1 to 5 and a tens digit that is neither 3 nor 4. Its
		// type must also not be 500, 700 or 800.
		return (virtualMatrix[i][j] % 10 == 1 || virtualMatrix[i][j] % 10 == 2 || virtualMatrix[i][j] % 10 == 3
				|| virtualMatrix[i][j] % 10 == 4 || virtualMatrix[i][j] % 10 == 5)
				&& ((virtualMatrix[i][j] / 10) != 3 && (virtualMatrix[i][j] / 10) != 4)
				&& (gemsTypeMatrix[i][j] != 500 && gemsTypeMatrix[i][j] != 700 && gemsTypeMatrix[i][j] != 800);
	}

	/**
	 * Linear scan over the queue, so queuing n gems this way costs O(n²).
	 */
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

		// 5 frames at 10 ticks each, so 50 ticks. It then grants 10 moves, charges 100 coins and
		// turns touch back on.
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
					// Tens digits 5 and 6 never start a group, and neither does type 500 below.
					boolean partOfGroup = (virtualMatrix[row][col] / 10 != 5)
							&& ((virtualMatrix[row][col] / 10) != 6)
							&& isNormalGem(gemsTypeMatrix[row][col]);
					if (partOfGroup) {
						if (gemsTypeMatrix[row][col] != 500) {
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

	public final boolean isBonusTile(int i, int j) {
		// Bonus tiles have a colour digit of 0 and a tens digit from 1 to 5.
		return virtualMatrix[i][j] == 10 || virtualMatrix[i][j] == 20 || virtualMatrix[i][j] == 50
				|| virtualMatrix[i][j] == 40 || virtualMatrix[i][j] == 30;
	}

}
