package com.selvenia.jewelskingdom.screen;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.AlertTimeMode;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.ScaleAnimation;
import java.util.ArrayList;

/**
 * The play screen. Nearly all game state lives in static fields, so values left from one level
 * carry into the next GameScreen unless something resets them.
 */
public class GameScreen implements Screen {

    public static boolean BonusLevel;
    public static boolean CurrentGameScreen;
    public static boolean HorizontalShoot;
    public static boolean PotLevel;
    public static int PotValue;
    public static GlyphLayout levelCoinLayout;
    public static boolean VerticalShoot;
    public static AlertTimeMode alertTimeMode;
    public static float advHeight;
    public static float borderH;
    public static boolean stateFlag;
    public static boolean canCheckForMatching;
    public static boolean canDetectTouch;
    public static boolean canFinalTry;
    public static boolean canGoFurther;
    public static boolean canShoot;
    public static boolean canShowBorder;
    public static boolean canShowTimer;
    public static boolean canShowTwoGems;
    public static boolean canTypeChange;
    public static Gems clickedGem;
    public static ScaleAnimation coinAnimation;
    public static int countStar;
    public static int currentCol;
    public static int currentRow;
    public static int delay;
    public static int dialogmovecounter;
    public static boolean goalScreenCanMove;
    public static int goalScreenX;
    public static MyGame game;
    public static int index;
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
    public static boolean isTouchEnable = true;
    public static int leftGap1;
    public static int levelBackStone;
    public static int levelcoin;
    public static float matblockheight;
    public static int moveX;
    public static int moveY;
    public static int moveYNew;
    public static int moves;
    public static Star movingStar;
    public static int myGameMode;
    public static int myGameTime;
    public static int myGameType; // 0 = timed mode, 1 = moves mode
    public static boolean noMoreMatch;
    public static boolean noMoreMatchText;
    public static int numberOfBackStones;
    public static TextureRegion play;
    public static int previousCol;
    public static int previousRow;
    public static Gems replaceGem;
    public static TweenManager tweenManager2;
    public static int scaleBorder;
    public static float screenH;
    public static float screenW;
    public static boolean showFinalTryText;
    public static Gems showGem1;
    public static Gems showGem2;
    public static boolean showMovesBonusText;
    public static int timer;
    public static int timercounter;
    public static ArrayList<ChamkShow> chamakShows;
    public static ArrayList<Boolean> booleanList;
    public static float bucketTimer;
    public static int[] quakeIndex;
    public static ArrayList<Gems> gemsToBeDeleted;
    public static ArrayList<ProjectileMotion> listOfProjectileStone;
    public static ArrayList<ColorGem> colorGemSphere;
    public static ArrayList<ParticleEffect> bombpaticleEffectList;
    public static Vect2 diff;
    public static int[] starImage;
    public static int rowCount;
    public static int firstBonusRow;
    public static int colCount;
    public static boolean backbuttonpress;
    public static boolean returnToLevelScreen;
    public static boolean initLevelPending;
    public static boolean levelCompleteShown;
    public static boolean levelFailedShown;
    public static boolean extraFlag;
    /**
     * Each cell's units digit is the colour given to a Gems. A swap keeps the cell's tens part in
     * place, and cells equal to 99 are skipped in drawing and refused as power targets.
     */
    public static int[][] virtualMatrix;
    /**
     * Per-cell gem type, swapped together with the colour digits in virtualMatrix.
     */
    public static int[][] gemsTypeMatrix;
    public static boolean isTimeGap;
    public static boolean isUpdate;
    public static TextureRegion[] starFrames;
    public static float count1;
    public boolean daoshuSoundPending;
    public boolean countSoundPending;
    public ScaleAnimation[] scaleAnimations;
    public int horizontalCol;
    public int horizontalRow;
    public Rectangle boardRect;
    public int bombCol;
    public int bombRow;
    public Rectangle backRect;
    public boolean isPotSplashing;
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
    public Bullet leftBullet;
    public Bullet pendingBullet;
    public float gemScale;
    public int lastTouchX;
    public int lastTouchY;
    public boolean isParticleMoving;
    public boolean awaitingNoMoreMatch;
    public int fade2;
    public int overlayOffset;
    public ColorGem colorGem;
    public Rectangle leftRect;
    public TweenManager tweenManager;
    public Rectangle rightRect;
    public Particle particle;
    public boolean isCrossSoundPending;
    public boolean isConnectSoundPending;
    public Texture backgroundTexture;
    public boolean isThunderSoundPending;
    /**
     * In render these two are the swap animation's snap distances in pixels, for y and x.
     */
    public int maxrow = 10;
    public int blastCols = 10;
    public Drawtext drawtext = new Drawtext();
    public TextureRegion[] sparkFrames = new TextureRegion[8];
    public TextureRegion[] bulletFramesAlt = new TextureRegion[8];
    public boolean backEnabled = false;
    public float elapsed = 0.0F;
    public boolean isFirstRun = true;
    public boolean isDragging = false;
    public boolean horizontalBlastActive = false;
    /**
     * -100 lies outside the 480x800 world that touches map into.
     */
    public int horizontalX = -100;
    public int horizontalY = -100;
    public boolean isHeld = false;
    public boolean bombActive = false;
    public int bombX = -100;
    public int bombY = -100;
    public boolean isRowBlastHeld = false;
    public boolean isDaoshuActive = false;
    public int rowBlastX = -100;
    public int rowBlastY = -100;
    public boolean isDownHeld = false;
    public boolean isFlashing = false;
    public boolean isCenterHeld = false;
    public boolean iceBreakActive = false;
    public TextureRegion[] arrowRegions = new TextureRegion[5];
    public Vect2 dragVector = new Vect2(0.0F, 0.0F);
    public OrthographicCamera camera;
    public LevelComplete levelComplete;
    public LevelFailed levelFailed;
    public BackPress backPress;

    /**
     * One frame: it updates the animations and board state, draws the world in one batch, then
     * handles the back key and input.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // for every frame, clear the screen and update game.

        camera.update();
        tweenManager2.update(Gdx.graphics.getDeltaTime());

        if (!isGoalScreen) {
            fade.Update(game.batch);
        }

        snowEffect.update(delta);

        for (int i = 0; i < scaleAnimations.length; i++) {
            scaleAnimations[i].update();
        }

        if (BonusLevel || PotLevel) {
            coinAnimation.update();
            // The coin animation is stopped after its first full cycle, so it plays once.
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
            // The text is measured only to place the coin left of it. Example: a 40 px wide number
            // puts the coin at x 330.
            levelCoinLayout.setText(Assets.font, "" + levelcoin);
            game.batch.draw(Assets.coin, 370 - levelCoinLayout.width, 765, 25, 25);
        }

        drawHud(delta);

        // The flag is cleared before the call, so a request raised again inside initLevel() runs
        // on the next frame instead of being lost.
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

        // timer counts idle frames. It is reset to 0 by a swap and by the settle step, so the
        // no-more-matches check waits 10 frames after the board stops moving.
        if (canDetectTouch == true && isUpdate == true && canFinalTry == false) {
            if (timer < 10) {
                timer++;
            } else {
                if (canShowTwoGems == false && noMoreMatch == false) {
                    checkNoMoreMatches();
                }
            }
        }

        updatePulse();

        // The board slides in 20 px per frame until leftGap1 reaches goalScreenX, then snaps to 0.
        // goalScreenX is parked at -0.98 * screenW for the next goal panel, and touch and the
        // timer start in the same step. Example: screenW 480 gives -(int)470.4 = -470.
        if (!isGoalScreen) {
            if (goalScreenCanMove == true && isLevelCompleteScreen == false && isLevelFailedScreen == false) {
                if (leftGap1 < goalScreenX) {
                    leftGap1 = leftGap1 + 20;
                } else {
                    leftGap1 = 0;
                    goalScreenX = -(int) (screenW * 0.98);
                    canDetectTouch = true;
                    goalScreenCanMove = false;
                    // Touch mapping leaves out leftGap1, and this step is where touch is enabled
                    // with leftGap1 back at 0.
                    Drawtext.activitypause = false;
                    canShowTimer = true;
                    isTimeStart = true;
                }
            }

            // In timed mode the remaining time is Drawtext.b minus the elapsed hours, minutes and
            // seconds. Example: b = 120 with 0:01:30 elapsed gives 30. Once myGameTime is no
            // longer above 0 it is not recomputed, and the else branch clears all running effects.
            if (canShowTimer == true && noMoreMatch == false && isUpdate == true && myGameType == 0) {
                if (myGameTime > 0) {
                    myGameTime = Drawtext.b - (int) (Drawtext.hour * 60L * 60L + Drawtext.minut * 60L + Drawtext.second);
                    // Under 10 seconds the warning plays every 60th frame, about once a second at
                    // 60 fps.
                    if (myGameTime < 10) {
                        timercounter++;
                        if (timercounter % 60 == 0 && !Menu_Screen.Sound) {
                            Assets.lowerTime.stop();
                            Assets.lowerTime.play();// low time warning
                        }
                    }
                } else {
                    isRearrangementDone = true;
                    chamakShows.clear();
                    booleanList.clear();

                    // Each effect is freed before clear() drops the references. Clearing alone
                    // would not call free().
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
                    // Cells are laid out from the top: the last row sits at advHeight + 126, and
                    // each earlier row is one cell higher. Example: rowCount 9, matblockheight 50
                    // and advHeight 74 put row 0 at y 600 and row 8 at y 200. Rows before
                    // firstBonusRow are not drawn.
                    cellX = leftGap1 + col * matblockheight + borderH;
                    cellY = (rowCount - 1 - row) * matblockheight + advHeight + 126;

                    // A cell equal to 99 gets no tile at all. The others get a base tile plus one
                    // of two alternating shades, picked by (row + col) parity.
                    if (virtualMatrix[row][col] != 99) {
                        drawRegion(game.batch, Assets.b0, cellX, cellY, matblockheight, matblockheight);
                        if ((row + col) % 2 == 0) {
                            drawRegion(game.batch, Assets.b1, cellX, cellY, matblockheight, matblockheight);
                        } else {
                            drawRegion(game.batch, Assets.b2, cellX, cellY, matblockheight, matblockheight);
                        }

                        // The listed values get a back stone, and 20–25 get an extra overlay on
                        // top of it. Every other value draws just the tile.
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

                // While gems are queued for deletion, the selection is wiped every frame, and
                // matching is armed for when the board settles.
                replaceGem = clickedGem = null;
                isReplaced = isTargetFound = false;
                canCheckForMatching = true;

                // The outer check needs a non-empty list, so this only runs when the loop above
                // emptied it in this same frame. Gems then fall, and new moves are marked for the
                // drop animation below.
                if (gemsToBeDeleted.size() == 0 && isUpdate == true && !canShoot) {
                    dropGems();
                    markMatchingMoves();
                    isMoveIndexMatrixSet = true;
                }
            }

            drawAllRows();
            drawGemRows();
            // The header strip is drawn again after the gem rows, so anything drawn above y = 650
            // in the board pass ends up under it.
            game.batch.draw(backgroundTexture, 0, 650, Assets.background.getRegionX(), Assets.background.getRegionY(), 480, 150);

            game.batch.draw(Assets.header, 0, 660);

            drawHud(delta);

            processRows();

            drawParticleEffects(game.batch, delta);

            if (isUpdate == true) {
                if (isTargetFound == true && clickedGem != null && replaceGem != null) {
                    if (isReplaced == false) {
                        canShowTwoGems = false;
                        showGem1 = null;
                        showGem2 = null;
                        timer = 0;
                        if (!Vect2.isTargetReached(clickedGem.currentPosition, clickedGem.finalPosition)) {
                            // blastCols and maxrow (both 10) are the snap distances here. Once a
                            // gem is within 10 px of its target on an axis it jumps there, so the
                            // last step is never larger than 10 px. Changing either field changes
                            // this snap.
                            if (Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > blastCols) {
                                clickedGem.currentPosition.x += diff.x;
                            } else if (!(Math.abs(clickedGem.finalPosition.x - clickedGem.currentPosition.x) > blastCols)) {
                                clickedGem.currentPosition.x = clickedGem.finalPosition.x;
                            }
                            if (Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > maxrow) {
                                clickedGem.currentPosition.y += diff.y;
                            } else if (!(Math.abs(clickedGem.finalPosition.y - clickedGem.currentPosition.y) > maxrow)) {
                                clickedGem.currentPosition.y = clickedGem.finalPosition.y;
                            }
                        }

                        if (!Vect2.isTargetReached(replaceGem.currentPosition, replaceGem.finalPosition)) {

                            if (Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > blastCols) {
                                replaceGem.currentPosition.x -= diff.x;
                            } else if (!(Math.abs(replaceGem.finalPosition.x - replaceGem.currentPosition.x) > blastCols)) {
                                replaceGem.currentPosition.x = replaceGem.finalPosition.x;
                            }

                            if (Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > maxrow) {
                                replaceGem.currentPosition.y -= diff.y;
                            } else if (!(Math.abs(replaceGem.finalPosition.y - replaceGem.currentPosition.y) > maxrow)) {
                                replaceGem.currentPosition.y = replaceGem.finalPosition.y;
                            }
                        } else {
                            // swap the gems' indices and their cells in both matrices
                            swapFirst = clickedGem.rowIndex;
                            // This swap runs once replaceGem has reached its final position.
                            // clickedGem's arrival is not checked here, though it moves by the
                            // same diff in the opposite direction. After the swap each gem's
                            // indices name the cell it now sits in.
                            clickedGem.rowIndex = replaceGem.rowIndex;
                            replaceGem.rowIndex = swapFirst;

                            swapSecond = clickedGem.colIndex;
                            clickedGem.colIndex = replaceGem.colIndex;
                            replaceGem.colIndex = swapSecond;

                            // Only the colour digit moves with a gem; each cell keeps its own tens
                            // part. Example: the cell held 23 and clickedGem.Color is 4, so it
                            // becomes 4 + (23 - 3) = 24.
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
                        if (clickedType != 500 && replaceGem.gemType != 500) {
                            if (clickedType != 100 && replaceGem.gemType != 100 && isNormalGem(clickedType)
                                    && isNormalGem(replaceGem.gemType)) {
                                // When collectMatches finds nothing for a normal gem at its new
                                // cell, that cell is handed to activateSpecialGem instead.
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
                            // If either gem is type 500, the pairing decides the call. With a 100
                            // partner, the partner's matches are collected first and its colour is
                            // passed on. When both are 500, each is handled with its own colour.
                            // With a 200/300/400/600 partner, the colour's units digit is passed
                            // with the true flag and canTypeChange is set. Every handled case sets
                            // canShoot, which holds back dropGems and the re-enabling of touch
                            // until shooting ends.
                            if (clickedGem.gemType == 500) {
                                int replaceType = replaceGem.gemType;
                                if (replaceType == 100) {
                                    collectMatches(replaceGem);
                                    ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, replaceGem.Color, false);
                                    canShoot = true;
                                } else if (replaceType == 500) {
                                    ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, clickedGem.Color, false);
                                    ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, replaceGem.Color, false);
                                    canShoot = true;
                                } else if (replaceType != 400 && replaceType != 300 && replaceType != 200
                                        && replaceType != 600) {
                                    isNormalGem(replaceType);
                                } else {
                                    collectMatches(replaceGem);
                                    ColorGemCode(clickedGem.rowIndex, clickedGem.colIndex, replaceGem.Color % 10, true);
                                    canShoot = true;
                                    canTypeChange = true;
                                }
                            } else if (replaceGem.gemType == 500) {
                                int clickedGemType = clickedGem.gemType;
                                if (clickedGemType == 100) {
                                    collectMatches(clickedGem);
                                    ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, clickedGem.Color % 10, false);
                                    canShoot = true;
                                } else if (clickedGemType != 400 && clickedGemType != 300 && clickedGemType != 200) {
                                    isNormalGem(clickedGemType);
                                } else {
                                    ColorGemCode(replaceGem.rowIndex, replaceGem.colIndex, clickedGem.Color % 10, true);
                                    canShoot = true;
                                    canTypeChange = true;
                                }
                            }
                        }
                        // Fewer than three queued gems counts as no match and starts the swap
                        // back. A move is charged only in moves mode (myGameType 1), and moves
                        // never drops below 0 here.
                        if (gemsToBeDeleted.size() >= 3) {

                            isTargetFound = false;
                            clickedGem = null;
                            replaceGem = null;
                            isRearrangementDone = false;
                            if (myGameType == 1 && moves > 0) {
                                moves--;
                            }
                        } else {
                            // no match: move the gems back

                            if (!Vect2.isTargetReached(clickedGem.finalPosition, replaceGem.currentPosition)) {

                                if (Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > blastCols) {
                                    clickedGem.finalPosition.x -= diff.x;
                                } else if (!(Math.abs(replaceGem.currentPosition.x - clickedGem.finalPosition.x) > blastCols)) {
                                    clickedGem.finalPosition.x = replaceGem.currentPosition.x;
                                }

                                if (Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > maxrow) {
                                    clickedGem.finalPosition.y -= diff.y;
                                } else if (!(Math.abs(replaceGem.currentPosition.y - clickedGem.finalPosition.y) > maxrow)) {
                                    clickedGem.finalPosition.y = replaceGem.currentPosition.y;
                                }
                            }

                            if (!Vect2.isTargetReached(replaceGem.finalPosition, clickedGem.currentPosition)) {

                                if (Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > blastCols) {
                                    replaceGem.finalPosition.x += diff.x;
                                } else if (!(Math.abs(clickedGem.currentPosition.x - replaceGem.finalPosition.x) > blastCols)) {
                                    replaceGem.finalPosition.x = clickedGem.currentPosition.x;
                                }

                                if (Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > maxrow) {
                                    replaceGem.finalPosition.y += diff.y;
                                } else if (!(Math.abs(clickedGem.currentPosition.y - replaceGem.finalPosition.y) > maxrow)) {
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
                // The fall advances 8 px per frame until it is within 8 px of a cell height, then
                // the board is resolved. Example: with matblockheight 60, moveY runs 8, 16 … 56;
                // at 56 the gap is 4, so resolveBoard runs on the eighth frame. moveX never gates
                // the resolve.
                if (isMoveIndexMatrixSet && hasPendingMoves()) {
                    if (matblockheight - moveX > 8) {
                        moveX = moveX + 8;
                    }
                    if (matblockheight - moveY > 8) {
                        moveY = moveY + 8;
                        // The falling sound restarts on every frame of the fall, while the landing
                        // sound plays once, at resolve.
                        if (!Menu_Screen.Sound) {
                            Assets.falldown.stop();
                            Assets.falldown.play();
                        }
                    } else {
                        if (!Menu_Screen.Sound) {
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
                    // Timed mode ends only when myGameTime is exactly 0 and no bullet is pending.
                    // The backstone goal (mode 0) and the treasure goal (mode 1) are checked the
                    // same way as running out of moves.
                    if (((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0 && pendingBullet == null) || (myGameMode == 0 && levelBackStone == numberOfBackStones) || (myGameMode == 1 && isTreasureComplete())) && isFruitComplete()) {
                        canDetectTouch = false;
                    } else if (!canShoot && !VerticalShoot && !HorizontalShoot && !levelCompleteShown) {
                        canDetectTouch = true;
                        canCheckForMatching = false;
                    }
                    isEarthQuake = false;
                    quakeIndex[0] = quakeIndex[1] = 0;
                    isRearrangementDone = true;
                    chamakShows.clear();
                    booleanList.clear();

                    for (int k = activeBlastEffects.size - 1; k >= 0; k--) {
                        activeBlastEffects.get(k).free();
                    }
                    activeBlastEffects.clear();
                    for (int k = activeEffects.size - 1; k >= 0; k--) {
                        activeEffects.get(k).free();
                    }
                    activeEffects.clear();
                }
                if (canShowTwoGems == true) {
                    showGem1.GrowShrink();
                    showGem2.GrowShrink();
                }
                queueRemovableGems();
            }

            drawTreasures(game.batch);

            // With no shuffle pending, scaleBorder swings between 0 and -2, one step every fourth
            // frame. awaitingNoMoreMatch is reused as the direction flag.
            if (backbuttonpress == false) {
                if (noMoreMatch == false && noMoreMatchText == false) {
                    if (delay < 3) {
                        delay++;
                    } else {
                        delay = 0;
                        if (awaitingNoMoreMatch) {
                            if (scaleBorder < 0) {
                                scaleBorder++;
                            } else {
                                awaitingNoMoreMatch = false;
                            }
                        } else {
                            if (scaleBorder > -2) {
                                scaleBorder--;
                            } else {
                                awaitingNoMoreMatch = true;
                            }
                        }
                    }
                } else if (noMoreMatch) {
                    if (delay < 10) {
                        delay++;
                    } else {
                        if (awaitingNoMoreMatch) {
                            if (scaleBorder < 0) {
                                scaleBorder++;
                            } else {
                                awaitingNoMoreMatch = false;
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
                                awaitingNoMoreMatch = true;
                            }
                        }
                    }
                }
            }

            // check if no more moves are left or the time is over
            if (isRearrangementDone == true && isUpdate == true) {

                // This fires once, when any end condition holds and no colour-sphere animation is
                // running. The condition covers a met goal as well as no moves or no time left. It
                // drops every held power, the hint, the pending bullet and touch.
                if (showFinalTryText == false && canFinalTry == false && colorGemSphere.size() == 0 && ((myGameType == 1 && moves == 0) || (myGameType == 0 && myGameTime == 0) || (myGameMode == 0 && levelBackStone == numberOfBackStones && isFruitComplete()) || (myGameMode == 1 && isTreasureComplete() && isFruitComplete()))) {
                    fade2 = 200;
                    showFinalTryText = true;
                    isDownHeld = false;
                    isCenterHeld = false;
                    isDragging = false;
                    isRowBlastHeld = false;
                    isHeld = false;
                    if (!Menu_Screen.Sound) {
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
                // A met goal with moves or time still left shows the bonus text once. Matching
                // stops so the board is not disturbed while it shows.
                if (((myGameMode == 0 && levelBackStone == numberOfBackStones) || (myGameMode == 1 && isTreasureComplete()))
                        && ((myGameType == 1 && moves > 0) || (myGameType == 0 && myGameTime > 0))
                        && canGoFurther && isFruitComplete() && showMovesBonusText == false && colorGemSphere.size() == 0 && canTypeChange == false) {
                    if (!Menu_Screen.Sound) {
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

            // During the forward swap the selected gems are drawn at currentPosition. After the
            // swap they are drawn at finalPosition, where the swap back walks them.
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
                // index cycles through 0–23, advancing only while updates run.
                if (index < 23) {
                    index++;
                } else {
                    index = 0;
                }
            }
            drawTreasureBorder();
            updateAnimations();
            // The star is drawn as a square of side 2 * scaling + 15, offset by scaling. Example:
            // scaling 10 gives 35 px at (x - 10, y - 10).
            if (movingStar != null && !isGameSummaryPage) {
                game.batch.draw(starFrames[0], (int) movingStar.current.x - (int) movingStar.scaling,
                        (int) (movingStar.current.y - movingStar.scaling), (int) (2 * movingStar.scaling + 15),
                        (int) (movingStar.scaling * 2 + 15));
                if (isUpdate == true) {
                    movingStar.Movement();
                }
            }

            processShotGems(game.batch);
            updateShootBullet(game.batch);
            // The two quake counters cycle 0–1 and 0–3. The settle step resets both to 0.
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
            // Only one power animation runs per frame, in this priority order. Each sound flag is
            // cleared only when its sound plays, so it stays set while Menu_Screen.Sound is true.
            if (iceBreakActive) {
                animateIceBreak(game.batch);
                if (!Menu_Screen.Sound && isCrossSoundPending) {
                    // stop() before play() restarts the sound instead of layering a second copy.
                    Assets.crosssound.stop();
                    Assets.crosssound.play();
                    isCrossSoundPending = false;
                }
            } else if (horizontalBlastActive) {
                animateHorizontalBlast(game.batch);
                if (!Menu_Screen.Sound && isConnectSoundPending) {
                    Assets.connect_1.stop();
                    Assets.connect_1.play();
                    isConnectSoundPending = false;
                }
            } else if (bombActive) {
                updateBombBlast(game.batch);
                if (!Menu_Screen.Sound && isThunderSoundPending) {
                    Assets.thunder.stop();
                    Assets.thunder.play();
                    isThunderSoundPending = false;
                }
            } else if (isDaoshuActive) {
                updateRowBlast(game.batch);
                if (!Menu_Screen.Sound && daoshuSoundPending) {
                    Assets.daoshu.stop();
                    Assets.daoshu.play();
                    daoshuSoundPending = false;
                }
            } else if (isFlashing) {
                animateVerticalBlast(game.batch);
                if (!Menu_Screen.Sound && countSoundPending) {
                    Assets.count.stop();
                    Assets.count.play();
                    countSoundPending = false;
                }
            }

            // The arrow is drawn until it sits exactly on dragVector, the tween's own target. Only
            // then is touch turned back on and the arrow index reset. tweenManager advances only
            // during this return.
            if (isParticleMoving == true) {
                game.batch.draw(arrowRegions[overlayOffset], particle.getX(), particle.getY());
                if (particle.getX() == dragVector.x && particle.getY() == dragVector.y) {
                    isParticleMoving = false;
                    canDetectTouch = true;
                    overlayOffset = 0;
                } else {
                    tweenManager.update(Gdx.graphics.getDeltaTime());
                }
            }
        } else {
            DrawGoalAlertScreen(game.batch);
            // The goal panel slides in from the left 30 px per frame, snapping to 0 once within
            // 30. After a tap sets goalScreenCanMove, it slides out to the right. The board is
            // then placed just off the left edge, -0.98 * screenW, to slide in.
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
                    // goalScreenX takes the board's current offset as the point where the board's
                    // slide-in stops.
                    goalScreenX = leftGap1;
                    leftGap1 = -(int) (screenW * 0.98);
                    isGoalScreen = false;
                }
            }
        }

        if (!AlertTimeMode.StopDraw && count1 >= 1) {
            alertTimeMode.render(game.batch);
        }

        // countStar is recounted every frame the panel shows, as the number of starImage entries
        // equal to 0.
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

            // Opening the back dialog freezes all update steps until isUpdate is set true again.
            isUpdate = false;

            // The dim overlay is drawn wider and taller than the screen so it reaches past every
            // edge.
            game.batch.draw(Assets.transparent, -57, 0, 57 + (screenW + 57), 64 + screenH);
            backPress.drawbutton(game.batch);
        }

        // Finished effects are removed from the list; running ones are drawn and advanced.
        if (bombpaticleEffectList.size() > 0) {
            for (int j = 0; j < bombpaticleEffectList.size(); j++) {
                if (!bombpaticleEffectList.get(j).isComplete()) {
                    bombpaticleEffectList.get(j).draw(game.batch);
                    bombpaticleEffectList.get(j).update(delta);
                } else if (bombpaticleEffectList.get(j).isComplete()) {
                    bombpaticleEffectList.remove(j);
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
                // The bucket is drawn 25 px larger than its texture, and its x offset keeps it
                // centred on x 240 in the 480-wide world.
                game.batch.draw(Assets.bucketRegion1, 240 - Assets.bucketTexture.getWidth() / 2 - 12, -40, Assets.bucketTexture.getWidth() / 2 + 12, Assets.bucketTexture.getHeight() / 2 + 12, Assets.bucketTexture.getWidth() + 25, Assets.bucketTexture.getHeight() + 25, 1, 1, getBucketRotation());
            } else {
                game.batch.draw(Assets.bucketRegion, 240 - Assets.bucketTexture.getWidth() / 2 - 12, -40, Assets.bucketTexture.getWidth() / 2 + 12, Assets.bucketTexture.getHeight() / 2 + 12, Assets.bucketTexture.getWidth() + 25, Assets.bucketTexture.getHeight() + 25, 1, 1, getBucketRotation());
            }

            // bucketTimer resets every 10 s even when the advance is skipped. A skipped tick then
            // waits a full 10 s more.
            bucketTimer = bucketTimer + Gdx.graphics.getDeltaTime();
            if (bucketTimer > 10) {
                bucketTimer = 0;
                // ProjectileMotion.PotValue cycles 4–7 while splashing and 0–3 otherwise. Example:
                // while splashing, 7 wraps to 4. It advances only with no projectile and no pot
                // particle in flight.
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

        // Score, moves and projectile stones are drawn and updated only when no panel or dialog
        // covers the board.
        if (!isLevelCompleteScreen && !isLevelFailedScreen && !isGoalScreen && !levelCompleteShown && !levelFailedShown && !backbuttonpress) {

            drawPointsMoves();
            updateProjectileStones(delta);
        }

        snowEffect.draw(game.batch);

        if (ProjectileMotion.DrawParticle == true && !isLevelCompleteScreen && !isLevelFailedScreen && !isGoalScreen && !levelCompleteShown && !levelFailedShown && !backbuttonpress) {
            ProjectileMotion.particleEffect.setPosition(238, 95);
            ProjectileMotion.particleEffect.update(delta);
            ProjectileMotion.particleEffect.draw(game.batch);

            // start() rewinds the finished effect so its next trigger plays from the beginning.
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

        // The shared back flag is cleared as soon as it is read, so one press is handled once. The
        // dialog only opens when no other panel is showing.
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

        // A fresh adapter is installed every frame while isTouchEnable holds. Once it goes false,
        // the last adapter installed stays active.
        if (isTouchEnable) {
            Gdx.input.setInputProcessor(new InputAdapter() {

                @Override
                public boolean keyDown(int keycode) {
                    // BACKSPACE opens the same back dialog as the device back key, under the same
                    // conditions.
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
                        setTouchDown(screen, true);
                        // Touch is mapped into the 480x800 world with y flipped, because screen
                        // input counts down from the top-left. Example: on a 1080x1920 display, a
                        // touch at (540, 0) maps to (240, 800).
                        int tempX = screenX * 480 / Gdx.graphics.getWidth();
                        int tempY = 800 - screenY * 800 / Gdx.graphics.getHeight();

                        setTouchX(screen, tempX);
                        setTouchY(screen, tempY);

                        // Powers can be picked only when no power is active or animating and no
                        // end panel, final try or shuffle is showing.
                        if (!levelCompleteShown && !levelFailedShown && !canFinalTry && (moves > 0 || timer > 0)
                                && !isFirstPowerActive(screen) && !isSecondPowerActive(screen)
                                && !isThirdPowerActive(screen) && !isFourthPowerActive(screen)
                                && !isFifthPowerActive(screen) && !isPowerAnimating(screen)
                                && !noMoreMatch && !noMoreMatchText) {
                            // Power buttons are checked in this order, and the fifth power is
                            // offered only in moves mode. Picking any power drops the hint gems.
                            if (getFifthPowerBounds(screen).contains(getTouchX(screen), getTouchY(screen))) {
                                if (getPowerAvailable(screen)[4] && myGameType == 1) {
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
                                // Example of the row mapping: firstBonusRow 5, advHeight + 126 =
                                // 200, matblockheight 50 and a touch at y 260 give 5 - 1 - 1 = 3,
                                // then 3 + 5 = 8.
                                previousCol = (int) ((getTouchX(screen) - borderH) / matblockheight);
                                previousRow = firstBonusRow - 1 - (int) ((getTouchY(screen) - (advHeight + 126)) / matblockheight);
                                previousRow += firstBonusRow;

                                // A cell whose value is in the 50s or 60s can never be picked (53
                                // / 10 == 5). Only cells that pass canSwapCell are taken.
                                if (canSwapCell(screen, previousRow, previousCol) && (virtualMatrix[previousRow][previousCol] / 10) != 5
                                        && (virtualMatrix[previousRow][previousCol] / 10) != 6) {

                                    // The new gem's position uses the same formula as the board
                                    // drawing, so it starts exactly on its cell.
                                    clickedGem = new Gems(new Vect2(leftGap1 + previousCol * matblockheight + borderH,
                                            (rowCount - 1 - previousRow) * matblockheight + advHeight + 126),
                                            previousRow, previousCol, virtualMatrix[previousRow][previousCol] % 10,
                                            gemsTypeMatrix[previousRow][previousCol], false, false, false, 0, false, false);
                                    // Selection is two-step. The first tap marks the origin cell
                                    // and shows the border, and a tap on a different cell picks
                                    // the gem to swap with. The next touch starts the swap
                                    // animation through tickAnimation and clears the selection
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
                            tickAnimation(screen);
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
                        int tempX = screenX * 480 / Gdx.graphics.getWidth();
                        int tempY = 800 - screenY * 800 / Gdx.graphics.getHeight();
                        setTouchX(screen, tempX);
                        setTouchY(screen, tempY);
                        if (!levelCompleteShown && !levelFailedShown && (moves > 0 || timer > 0)) {
                            // While a power is held, the drag moves that power's marker with the
                            // finger. The first matching power in this order wins.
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

                        // Board selection during a drag happens only when no power is selected,
                        // active or animating. With the same two-step logic as touchDown, a swipe
                        // across a neighbour picks it as the second gem.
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
                                tickAnimation(screen);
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

                    // goalScreenX is 0 or more only while the goal panel is fully in. So this
                    // restarts the goal slide and resets the dialogs only then. After the board
                    // slides in, goalScreenX is negative and taps skip it.
                    if (goalScreenX >= 0 && !canFinalTry) {
                        goalScreenCanMove = true;
                        AlertTimeMode.StartMove = true;

                        getTweenAnimation().Clear();
                        getLevelFailed(screen).Reset();
                        getLevelComplete(screen).Reset();
                        getTweenAnimation().setInitialized(true);

                        // The click sound plays only on the first such tap. Later taps just raise
                        // the counter.
                        dialogmovecounter++;
                        if (dialogmovecounter == 1 && !Menu_Screen.Sound) {
                            Assets.button_click.stop();
                            Assets.button_click.play();
                        }
                    }

                    int tempX = screenX * 480 / Gdx.graphics.getWidth();
                    int tempY = 800 - screenY * 800 / Gdx.graphics.getHeight();

                    setTouchUpX(screen, tempX);
                    setTouchUpY(screen, tempY);

                    if (canDetectTouch) {
                        if (isFifthPowerSelected(screen)) {
                            // The fifth power is dropped on a fixed rectangle near the top of the
                            // world, 124 px square from (125, 685), and not on the board.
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
                                    setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setFifthPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 4);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setFifthPowerSelected(screen, false);
                            }
                        } else if (isFirstPowerSelected(screen)) {

                            if (getBoardBounds(screen).contains(getFirstPowerX(screen), getFirstPowerY(screen))) {

                                setFirstPowerCol(screen, (int) ((getFirstPowerX(screen) - borderH) / matblockheight));
                                setFirstPowerRow(screen, firstBonusRow - 1 - (int) ((getFirstPowerY(screen) - (advHeight + 126)) / matblockheight));
                                addFirstPowerRow(screen, firstBonusRow);

                                // The first power accepts a cell with colour digit 1–5 or 9, or a
                                // tens digit of 3. Types 700 and 800 are refused, and so is a cell
                                // equal to 99.
                                if ((isBasicColor(virtualMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] % 10)
                                        || virtualMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] % 10 == 9
                                        || virtualMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] / 10 == 3)
                                        && gemsTypeMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] != 700
                                        && gemsTypeMatrix[getFirstPowerRow(screen)][getFirstPowerCol(screen)] != 800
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
                                    setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setFirstPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 0);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setFirstPowerSelected(screen, false);
                            }
                        } else if (isSecondPowerSelected(screen)) {

                            if (getBoardBounds(screen).contains(getSecondPowerX(screen), getSecondPowerY(screen))) {

                                setSecondPowerCol(screen, (int) ((getSecondPowerX(screen) - borderH) / matblockheight));
                                setSecondPowerRow(screen, firstBonusRow - 1 - (int) ((getSecondPowerY(screen) - (advHeight + 126)) / matblockheight));
                                addSecondPowerRow(screen, firstBonusRow);

                                // The second power takes the same cells as the first, but also
                                // refuses types 200, 300, 400, 500 and 600.
                                if ((isBasicColor(virtualMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] % 10)
                                        || virtualMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] % 10 == 9
                                        || virtualMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] / 10 == 3)
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != 700
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != 800
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != 300
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != 400
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != 200
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != 500
                                        && gemsTypeMatrix[getSecondPowerRow(screen)][getSecondPowerCol(screen)] != 600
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
                                    setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setSecondPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 1);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setSecondPowerSelected(screen, false);
                            }
                        } else if (isThirdPowerSelected(screen)) {

                            if (getBoardBounds(screen).contains(getThirdPowerX(screen), getThirdPowerY(screen))) {

                                setThirdPowerCol(screen, (int) ((getThirdPowerX(screen) - borderH) / matblockheight));
                                setThirdPowerRow(screen, firstBonusRow - 1 - (int) ((getThirdPowerY(screen) - (advHeight + 126)) / matblockheight));
                                addThirdPowerRow(screen, firstBonusRow);

                                // The third power has no colour-9 case and refuses the same types
                                // as the second.
                                if ((isBasicColor(virtualMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] % 10)
                                        || virtualMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] / 10 == 3)
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != 700
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != 800
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != 300
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != 400
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != 200
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != 500
                                        && gemsTypeMatrix[getThirdPowerRow(screen)][getThirdPowerCol(screen)] != 600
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
                                    setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setThirdPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 2);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setThirdPowerSelected(screen, false);
                            }
                        } else if (isFourthPowerSelected(screen)) {

                            if (getBoardBounds(screen).contains(getFourthPowerX(screen), getFourthPowerY(screen))) {

                                setFourthPowerCol(screen, (int) ((getFourthPowerX(screen) - borderH) / matblockheight));
                                setFourthPowerRow(screen, firstBonusRow - 1 - (int) ((getFourthPowerY(screen) - (advHeight + 126)) / matblockheight));
                                addFourthPowerRow(screen, firstBonusRow);

                                // The fourth power's rule matches the third.
                                if ((isBasicColor(virtualMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] % 10)
                                        || virtualMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] / 10 == 3)
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != 700
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != 800
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != 300
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != 400
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != 200
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != 500
                                        && gemsTypeMatrix[getFourthPowerRow(screen)][getFourthPowerCol(screen)] != 600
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
                                    setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                    Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                    setParticleMoving(screen, true);
                                    setFourthPowerSelected(screen, false);
                                }
                            } else {
                                setPowerIndex(screen, 3);
                                setDragVector(screen, new Vect2(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))));
                                setParticle(screen, new Particle(getTouchUpX(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2, getTouchUpY(screen) - arrowRegions[getPowerIndex(screen)].getRegionHeight() / 2));
                                Tween.to(getParticle(screen), 3, 1.0f).target(getPowerTargetX(screen, getPowerIndex(screen)), getPowerTargetY(screen, getPowerIndex(screen))).start(getTweenManager(screen));
                                setParticleMoving(screen, true);
                                setFourthPowerSelected(screen, false);
                            }
                        }
                    }

                    // The back button answers on release. It is ignored while the dialog or an end
                    // panel is already up.
                    if (!backbuttonpress && !levelCompleteShown && !levelFailedShown
                            && getBackButtonBounds(screen).contains(getTouchUpX(screen), getTouchUpY(screen))) {
                        backbuttonpress = true;
                        canDetectTouch = false;

                        if (!Menu_Screen.Sound) {
                            Assets.button_click.stop();
                            Assets.button_click.play();
                        }
                    }

                    if (levelCompleteShown) {
                        getLevelComplete(screen).onTouchDown(getTouchUpX(screen), getTouchUpY(screen));
                    } else if (levelFailedShown) {
                        getLevelFailed(screen).onTouchDown(getTouchUpX(screen), getTouchUpY(screen));
                    }
                    // The release that opens the back dialog is also passed to backtouch in the
                    // same call. All overlays receive the release point.
                    if (backbuttonpress == true) {
                        getBackPress(screen).backtouch(getTouchUpX(screen), getTouchUpY(screen));
                    }

                    tickMovement(screen);

                    return false;
                }

                // true for the five plain gem colours
                public boolean isBasicColor(int color) {
                    return color == 1 || color == 2 || color == 3 || color == 4 || color == 5;
                }
            });
        }
    }
}
