package com.selvenia.jewelskingdom.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quart;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.ScaleAnimation;
import com.selvenia.jewelskingdom.controller.SpriteAccessor;
import com.selvenia.jewelskingdom.controller.TweenAnimation;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {
	public static MyGame game;

	public int maxRows = 10;
	public static Gems clickedGem = null;
	public static Gems replaceGem = null;
	public static Gems showGem1 = null;
	public static Gems showGem2 = null;

	public static boolean isReplaced = false;
	public static boolean canShowTwoGems = false;
	public static boolean isTargetFound = false;

	public static int previousRow;
	public static int previousCol;
	public static int currentRow;
	public static int currentCol;

	public static int moveYNew;

	public static float matblockheight;
	public static float offsetX;
	public static float borderH;
	public static int moveY;
	public static int moveX;
	public static float advHeight;

	public static int rowCount;

	public static Random random;
	public static int firstBonusRow;

	public static ArrayList<Vect2> bonusGemsList;

	public static int[][] gemsTypeMatrix;
	public static int[][] virtualMatrix;
	public static int[][] moveIndexMatrix;

	public static int[] gemsIndex;
	public static int[] treasureIndex;

	public static TextureRegion[] gemRegions;
	public static TextureRegion[] gemRegionsAlt;
	public TextureRegion[] sparkFrames=new TextureRegion[8];
	public TextureRegion[] bulletFramesAlt=new TextureRegion[8];
	public static TextureRegion[] treasureRegions;

	public float elapsed=0;
	public boolean[] powerReady=new boolean[5];
	public static boolean PowersOff=false;

	public int selectedCol;
	public float shakeAmount;
	public float gemX;
	public float gemY;

	public ScaleAnimation[] scaleAnimations;
	public static boolean noMoreMatch=false;

	public static boolean stateFlag = false;

	public int cellIndex;
	public static int scaleBorder;

	public int sptFrame;
	public int dropCount;
	public int bgindex;
	public int stepCount;

	public static int levelcoin;
	public static boolean showFinalTryText;
	public static boolean showMovesBonusText;
	public static boolean noMoreMatchText;
	public static int myGameType;

	public static ArrayList<Integer> gemsToBeCollected;
	public static int levelFruite[];
	public static int noOfFruite[];
	public static int leftGap1;

	public static SpriteAccessor spriteAccessor;
	public static TweenManager tweenManager2;


    public final void drawCell(SpriteBatch batch, int i, int j) {
        if (!noMoreMatch) {
            // Cells taking part in a swap (previous and current while isTargetFound) or in the
            // two-gem preview are skipped here and drawn once from their Gems objects below, so
            // they are not drawn twice.
            if (!(isTargetFound && ((previousRow == i && previousCol == j) || (currentRow == i && currentCol == j))) && !(canShowTwoGems && showGem1 != null && showGem2 != null && ((showGem1.rowIndex == i && showGem1.colIndex == j) || (showGem2.rowIndex == i && showGem2.colIndex == j)))) {
                // A value of 20 also matches the tens-digit-2 branch below, so such a cell is
                // drawn again with bgNumber 0 after this draw.
                if (moveIndexMatrix[i][j] == 20) {
                    drawGemAt(batch, i, j, 0, moveY, -10, 0);
                }
                // The tens digit of moveIndexMatrix picks the direction (0 or 1 vertical, 2 and 3
                // diagonal, opposite x), and the units digit is the step count passed as bgNumber.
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
        // gemType picks the art. Overlay types (300, 400, 600) draw the overlay first so the gem
        // shows on top, using the second scale animation. Rotation is scaling * 2, but scaling *
        // 30 for treasures.
        if (gem.gemType == 100) {
            TextureRegion sliceGemRegion = sliceGemRegion(gemRegions[gemsIndex[gem.Color - 1]], 0);
            batch.draw(sliceGemRegion, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == 200) {
            batch.draw(this.sparkFrames[gemsIndex[gem.Color - 1]], vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == 400) {
            // vertical overlay first, then the gem on top
            batch.draw(Assets.ver, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
            TextureRegion sliceGemRegion2 = sliceGemRegion(gemRegions[gemsIndex[gem.Color - 1]], 0);
            batch.draw(sliceGemRegion2, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[1].getScaleX(), scaleAnimations[1].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == 300) {
            // horizontal overlay first, then the gem on top
            batch.draw(Assets.hor, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
            TextureRegion sliceGemRegion3 = sliceGemRegion(gemRegions[gemsIndex[gem.Color - 1]], 0);
            batch.draw(sliceGemRegion3, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[1].getScaleX(), scaleAnimations[1].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == 500) {
            batch.draw(Assets.magiccircle, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 2);
        } else if (gem.gemType == 600) {
            // gem frame, then the tick icon rotated by shakeAmount
            batch.draw(this.bulletFramesAlt[gemsIndex[gem.Color - 1]], vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[1].getScaleX(), scaleAnimations[1].getScaleY(), gem.scaling * 2);
            batch.draw(Assets.tick, vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), shakeAmount);
        } else if (gem.gemType == 700) {
            batch.draw(this.treasureRegions[this.treasureIndex[0]], vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 30);
        } else if (gem.gemType == 800) {
            batch.draw(this.treasureRegions[this.treasureIndex[1]], vect2.x, vect2.y, matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, scaleAnimations[0].getScaleX(), scaleAnimations[0].getScaleY(), gem.scaling * 30);
        }
    }

    /**
     * The offset and shake values are multiplied by bgNumber, so bgNumber 0 draws at rest. right
     * shifts the gem left by right but widens it by 3*right.
     */
    public final void drawGemAt(SpriteBatch batch, int i, int j, int offset, int shake, int bgNumber, int right) {
        gemX = (float) leftGap1 + (((float) j) * matblockheight) + borderH;
        // Row 0 is drawn at the top. With rowCount 9, row 0 sits 8 * matblockheight above
        // advHeight + 126 and row 8 sits on it.
        gemY = (((rowCount - 1) - i) * matblockheight) + advHeight + 126.0f;
        if (gemsTypeMatrix[i][j] == 100) {
            // The units digit of virtualMatrix is a colour from 1 up. A units digit of 0 gives
            // index -1 and throws.
            batch.draw(gemRegionsAlt[gemsIndex[(virtualMatrix[i][j] % 10) - 1]], (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), right * 3 + matblockheight, matblockheight);

        }
        else if (gemsTypeMatrix[i][j] == 200) {
            batch.draw(sparkFrames[gemsIndex[(virtualMatrix[i][j] % 10) - 1]], (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), right * 3 + matblockheight, matblockheight);

        }
        //vertical gems
        else if (gemsTypeMatrix[i][j] == 400) {
            // The overlay is inset by elapsed on every side, so width and height shrink by 2 *
            // elapsed.
            batch.draw(Assets.ver, ((gemX + (offset * bgNumber)) - right) + elapsed, (gemY + (bgNumber * shake)) + elapsed, (matblockheight + (right * 3)) - (elapsed * 2.0f), matblockheight - (elapsed * 2.0f));
            batch.draw(sliceGemRegion(gemRegions[gemsIndex[ (virtualMatrix[i][j] % 10) - 1]], 0), (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), right * 3 + matblockheight, matblockheight);


        }
        //horizontal gems
        else if (gemsTypeMatrix[i][j] == 300) {
            batch.draw(Assets.hor, ((gemX + (offset * bgNumber)) - right) + elapsed, (gemY + (bgNumber * shake)) + elapsed, (matblockheight + (right * 3)) - (elapsed * 2.0f), matblockheight - (elapsed * 2.0f));
            batch.draw (sliceGemRegion(gemRegions[gemsIndex[ (virtualMatrix[i][j] % 10) - 1]], 0), (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), right * 3 + matblockheight, matblockheight);

        }
        else if (gemsTypeMatrix[i][j] == 500) {
            if(noMoreMatch) {
                batch.draw(Assets.magiccircle, (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), right * 3 + matblockheight, matblockheight);

            } else {
                drawAtlasPart(batch, "SPT", dropCount,(int)( (gemX + (offset * bgNumber)) - right),(int)( gemY + (bgNumber * shake)), (int)(right * 3  +  matblockheight)               ,(int) matblockheight);
            }
            // advance the "SPT" animation frame every 10 draws, looping over 4 frames
            sptFrame++;
            if(sptFrame%10==0){
                dropCount++;
                if(dropCount>=4){
                    dropCount=0;
                    sptFrame=0;
                }
            }




        }
        else if (gemsTypeMatrix[i][j] == 600) {
            batch.draw(bulletFramesAlt[gemsIndex[(virtualMatrix[i][j] % 10) - 1]], (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), matblockheight + (right * 3), matblockheight);
            if (noMoreMatch) {
                batch.draw (Assets.tick, (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), right * 3 + matblockheight, matblockheight);
            } else if (!noMoreMatch) {
                batch.draw (Assets.tick, (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), matblockheight / 2.0f, matblockheight / 2.0f, matblockheight, matblockheight, 1.0f, 1.0f, shakeAmount);
            }
        } else if (gemsTypeMatrix[i][j] == 700) {
            batch.draw(treasureRegions[treasureIndex[0]], (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), right * 3 + matblockheight, matblockheight);

        } else if (gemsTypeMatrix[i][j] == 800) {
            batch.draw(treasureRegions[treasureIndex[1]], (gemX + (offset * bgNumber)) - right, gemY + (bgNumber * shake), right * 3 + matblockheight, matblockheight);

        }
    }

    public static Timeline createPopTimeline(Sprite sprite, int i, float f, float f2) {
        // The sequence sets the start values, waits f seconds, then tweens types 5 and 3 to 1
        // together over one second with Quart in-out.
        return Timeline.createSequence().push(Tween.set(sprite, 1).target(0.0f, 0.0f)).push(Tween.set(sprite, 3).target(10.0f, 10.0f)).push(Tween.set(sprite, 4).target(0.0f)).push(Tween.set(sprite, 5).target(0.0f)).pushPause(f).beginParallel().push(Tween.to(sprite, 5, 1.0f).target(1.0f).ease(Quart.INOUT)).push(Tween.to(sprite, 3, 1.0f).target(1.0f, 1.0f).ease(Quart.INOUT)).end();
    }

    public static void addScorePopup(TweenAnimation tweenAnimation,TextureRegion textureRegion, String str, float x, float y) {
        tweenAnimation.addSprite(textureRegion, str);
        tweenAnimation.AddPoints(x, y);
        spriteAccessor.setValues(tweenAnimation.getSprite(str), 1, x, y);
        // The pop runs on tweenManager2, so it only moves while that manager is updated.
        Timeline.createSequence().push(createPopTimeline(tweenAnimation.getSprite(str), 0, 0.2f, 1.4f)).start(tweenManager2);
    }

    public static void drawAnimatedSprite(TweenAnimation tweenAnimation,SpriteBatch batch, String str, int index, boolean z, float scale) {
        tweenAnimation.getSprite(str).setPosition(tweenAnimation.getX(index), tweenAnimation.getY(index));
        if (z) {
            tweenAnimation.getSprite(str).setScale(scale);
        }
        tweenAnimation.getSprite(str).draw(batch);
    }

    /**
     * Levels 0 to 4 have fixed offsets. Any other level gives 0.
     */
    public final float getLevelOffset(int level) {
        if (level == 0) {
            return 20.0f;
        }
        if (level == 1) {
            return 108.0f;
        }
        if (level == 2) {
            return 198.0f;
        }
        if (level == 3) {
            return 292.0f;
        }
        if (level != 4) {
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
        // The row is centred in a 480-wide area and shifted right by 40.
        int itemX = (480 - calcCollectScore(itemSize)) / 2 + 40;
        // levelFruite and noOfFruite are read with the same index as gemsToBeCollected, so they
        // must be at least as long.
        for (int index = 0; index < gemsToBeCollected.size(); index++) {
            // Entries outside 1..5 draw nothing but still take a slot, because itemX advances for
            // every entry.
            if (gemsToBeCollected.get(index).intValue() >= 1 && gemsToBeCollected.get(index).intValue() <= 5) {
                TextureRegion region = sliceGemRegion(gemRegions[gemsIndex[gemsToBeCollected.get(index).intValue() - 1]], 0);
                int drawX = x + itemX;
                int drawY = baseY + yShift;
                // Integer division runs first, so 50 gives 33 and 35 gives 23.
                float size = itemSize * 2 / 3;
                batch.draw(region, drawX, drawY, size, size);
                if (showProgress) {
                    Assets.font.draw(batch, levelFruite[index] + "/" + noOfFruite[index], drawX + 5, drawY - 10);
                } else {
                    Assets.font.draw(batch, "" + noOfFruite[index], drawX + 5, drawY - 10);
                }
                // The check mark shows once the collected count meets or passes the target.
                if (levelFruite[index] >= noOfFruite[index]) {
                    batch.draw(Assets.yes, drawX + 5, drawY - 7, 30.0f, 30.0f);
                }
            }
            itemX += itemSize + 20;
        }
    }

	public final void showSwapGems(int x1, int y1, int x2, int y2) {
		float gemCenterX, gemCenterY;
		// Only the first cell is checked. Its tens digit must not be 3 to 6. x is the row and y
		// the column.
		if (isPlayableCell(x1, y1) && virtualMatrix[x1][y1] / 10 != 3 && (virtualMatrix[x1][y1] / 10) != 4 && (virtualMatrix[x1][y1] / 10) != 5 && (virtualMatrix[x1][y1] / 10) != 6) {
			gemCenterX = ((float) this.leftGap1) + (((float) y2) * GameScreen.matblockheight) + GameScreen.borderH;
			gemCenterY = (((float) ((GameScreen.rowCount - 1) - x2)) * GameScreen.matblockheight) + GameScreen.advHeight + ((float) 126);
			// showGem1 takes the second cell's content and position, and showGem2 the first's.
			// drawCell draws these two in place of the grid cells while canShowTwoGems is set.
			GameScreen.showGem1 = new Gems(new Vect2(gemCenterX, gemCenterY), x2, y2, GameScreen.virtualMatrix[x2][y2] % 10, GameScreen.gemsTypeMatrix[x2][y2], false, false, true, 0.0f, false, false);
			gemCenterX = ((float) this.leftGap1) + (((float) y1) * GameScreen.matblockheight) + GameScreen.borderH;
			gemCenterY = (((float) ((GameScreen.rowCount - 1) - x1)) * GameScreen.matblockheight) + GameScreen.advHeight + ((float) 126);
			GameScreen.showGem2 = new Gems(new Vect2(gemCenterX, gemCenterY), x1, y1, GameScreen.virtualMatrix[x1][y1] % 10, GameScreen.gemsTypeMatrix[x1][y1], false, false, true, 0.0f, false, false);
			GameScreen.canShowTwoGems = true;
		}
	}

	// Picks random free cells until haveNumber bonus gems are placed
	public final void spawnBonusGems(int haveNumber) {
		if (haveNumber > 0) {
			// Rows come from firstBonusRow to 2 * firstBonusRow - 1 and columns from 0 to 7.
			// firstBonusRow must be positive or nextInt throws.
			int row = GameScreen.random.nextInt(GameScreen.firstBonusRow)+ GameScreen.firstBonusRow;
			int col = GameScreen.random.nextInt(8);
			// A rejected cell retries by recursion without a limit. If fewer than haveNumber free
			// playable cells exist in the range, this never returns and overflows the stack.
			if (!isPlayableCell(row, col) || isBonusGemAt(row, col)) {
				spawnBonusGems(haveNumber);
				return;
			}
			GameScreen.bonusGemsList.add(new Vect2((float) row, (float) col));
			spawnBonusGems(haveNumber - 1);
		}
	}

	public final boolean isBonusGemAt(int i, int y) {
		for (int i2 = 0; i2 < GameScreen.bonusGemsList.size(); i2++) {
			// Rows and columns are stored as floats. Small ints convert exactly, so equality
			// holds.
			if (((float) i) == GameScreen.bonusGemsList.get(i2).x && ((float) y) == GameScreen.bonusGemsList.get(i2).y) {
				return true;
			}
		}
		return false;
	}

	public final void drawBonusText(SpriteBatch batch) {
		// Only one message shows at a time, in the order final try, bonus, no more matches. It is
		// drawn on game.batch, not on the batch passed in.
		if (GameScreen.showFinalTryText) {
			this.game.batch.draw(Assets.finaltry, 20, 340);
			this.updateMessageTimer();
		} else if (GameScreen.showMovesBonusText) {
			// Game type 1 shows the moves bonus. Any other type shows the time bonus.
			if(GameScreen.myGameType==1){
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
			// Power i needs at least 100 * (i + 1) coins, so 100 for the first and 500 for the
			// fifth. PowersOff turns every power off.
			if(PowersOff || GameScreen.levelcoin < (i*100)+100) {
				this.powerReady[i] = false;
			} else {
				if(!this.powerReady[i]){
					this.powerReady[i] = true ;
				}

				// The sound restarts on every call for each power that is ready, not only when it
				// becomes ready, and only while Menu_Screen.Sound is false.
				if(!Menu_Screen.Sound){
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

    public final void drawAtlasRegion(SpriteBatch batch, String regionName, int index, int i, int i2, int i3, int j) {
        // Frame i is read from a strip of j-wide squares. With regionX 100, j 64 and i 2, the
        // source x is 228. The j by j square is drawn at its own size at (i2, i3).
        batch.draw(Assets.gameatlas.findRegion(regionName, index).getTexture(), i2, i3, Assets.gameatlas.findRegion(regionName, index).getRegionX() + (j * i), Assets.gameatlas.findRegion(regionName, index).getRegionY(), j, j);
    }

    public final TextureRegion sliceGemRegion(TextureRegion gemRegion, int i) {
        // This takes the i-th matblockheight-wide square of the strip, with sizes cut to int.
        // Index 0 is the first square.
        return new TextureRegion(gemRegion, (int)(i * matblockheight), 0, (int)matblockheight, (int)matblockheight);
    }
    public final boolean isNormalGem(int x) {
        // Only the treasure types 700 and 800 are not normal gems.
        return x != 700 && x != 800;
    }
}
