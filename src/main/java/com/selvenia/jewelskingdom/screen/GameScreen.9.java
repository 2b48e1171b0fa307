package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {
    public static boolean BonusLevel;
    public static boolean IceBreakLevel;
    public static boolean Match4Level;
    public static boolean PotLevel;
    public static GlyphLayout coinLayout;
    public static int WantedIce;
    public static float advHeight;
    public static float borderH;
    public static boolean canFinalTry;
    public static boolean canShootTimer;
    public static int countGap;
    public static MyGame game;
    public static boolean isTouchEnable = true;
    public static int leftGap1;
    public static int levelTreasure1;
    public static int levelTreasure2;
    public static int levelcoin;
    public static float matblockheight;
    public static int  myGameMode;
    public static int myGameTime;
    public static int  myGameType;
    public static int noOfTreasure1;
    public static int noOfTreasure2;
    public static int numberOfElementFalls;
    public static TextureRegion play;
    public static boolean scoreInTime;
    public static float screenH;
    public static float screenW;
    public static boolean showFinalTryText;
    public static int targetScore;
    public static boolean timerAvailable;
    public static boolean treasureAvailable;
    public static ArrayList<ChamkShow> chamakShows;
    public static ArrayList<Boolean> booleanList;
    public static int[][] moveIndexMatrix;
    public static ArrayList<Bullet> colorGemsPosition;   //array of position of all color gems in the level
    public static ArrayList<Gems> gemsToBeDeleted;
    public static int[] gemsIndex;
    public static Random random;
    public static int rowCount;
    public static int firstBonusRow;
    public static int colCount;
    public static boolean failAnimDone; // set once the level fail animation has finished
    public static boolean flag1;
    public static int[][] virtualMatrix;
    public static int[][] gemsTypeMatrix;
    public static boolean isUpdate;
    public int columnCount;
    public int hitRow;
    public int blastRow2;
    public float alpha;
    public int blastColumn;
    public int explosionIndex;
    public int selectedCol;
    public float gemX;
    public float gemY;
    public int fallIndex;
    public Bullet leftBullet;
    public Bullet pendingBullet;
    public float shakeAmount;
    public int coinCounter;
    public int counter;
    public ColorGem activeColorGem;
    public int animFrame;
    public int animTick;
    public int maxRows = 10;
    public int blastCols = 10;
    public TextureRegion[] sparkFrames = new TextureRegion[8];
    public TextureRegion[] bulletFramesAlt = new TextureRegion[8];
    public boolean bombActive = false;
    public boolean isDaoshuActive = false;
    public boolean[] powerReady = new boolean[5];
    public LevelFailSprite levelFailSprite;

    public static void drawLevelObjective(SpriteBatch batch) {

        // Flags are checked in this order, so only the first true one chooses the objective text.
        if (BonusLevel) {
            // The scale is set on the shared Assets.font and stays in effect for later draws until
            // changed again.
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
            // The wrap width is the text's own measured width from coinLayout.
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

    public final boolean hasBlockerAbove2(int rows, int colum) {
        int rowIndex = rows - 1;

        for (int i = rowIndex; i >= 0; i--) {
            // A cell whose value divided by ten is 6, or that equals 9, 19 or 29, counts as a
            // blocker; the scan runs from rows - 1 up to row 0, so rows of 0 always returns false.
            if (virtualMatrix[i][colum] / 10 == 6 || virtualMatrix[i][colum] == 9 || virtualMatrix[i][colum] == 19 || virtualMatrix[i][colum] == 29)
                return true;

        }
        return false;
    }

    public final void updateBombBlast(SpriteBatch batch) {
        float cellSize = matblockheight;

        float startX = leftGap1 + columnCount * cellSize + borderH + cellSize;

        float startY = (rowCount - 1 - hitRow) * cellSize + advHeight + 126 + cellSize / 2f;

        int drawX = (int) (startX) - 60- 44;
        int drawY = (int) (startY) - 60- 44;
        int drawSize = 165;

        drawAtlasRegion(batch, "blast", 1, animFrame, drawX, drawY, drawSize);

        animTick++;
        // With a frame every 5 ticks, the blast takes 25 calls from frame 0 before any gem is
        // removed.
        if (animTick % 5 == 0) {  // advance one frame every 5 ticks
            animFrame++;
            if (animFrame >= 5) {
                bombActive = false;
                powerReady[1] = false;
                // Gems are removed only after the last frame; then 200 coins are charged and -100
                // puts the target outside the grid.
                BombGemDeletion( hitRow,columnCount);
                animFrame = 0;

                levelcoin -= 200;

                updatePowers();

                hitRow = -100;
                columnCount = -100;
            }
        }
    }

    public final void tryBlastGem(int rows, int columns) {
        if (moveIndexMatrix[rows][columns] == 0 || moveIndexMatrix[rows][columns] == -2)
            return;
        else {
            // Only values whose last digit is 1 to 5 move; Java keeps the sign in %, so negative
            // values never match.
            if (virtualMatrix[rows][columns] % 10 == 1 || virtualMatrix[rows][columns] % 10 == 2 ||
                    virtualMatrix[rows][columns] % 10 == 3 || virtualMatrix[rows][columns] % 10 == 4
                    || virtualMatrix[rows][columns] % 10 == 5) {
                moveGem(rows, columns);

            }
        }
    }

    public final void updateLevelFail(float delta) {

        isTouchEnable=false;
        // Touch is turned off on every call until the fail animation has finished and a further
        // second has passed.
        if (levelFailSprite.getAnimation().AllFramesCompleted()){
            // wait one second after the animation before allowing input again
            alpha+=Gdx.graphics.getDeltaTime();
            if(alpha>=1){
                failAnimDone=true;
                isTouchEnable=true;
                alpha=0;
            }
        }
            levelFailSprite.update(delta);
            // The overlay extends 57 px past each side and 64 px past the screen height so it
            // covers the edges.
            game.batch.draw(Assets.transparent,-57,0,screenW+57+57,screenH+64);

            levelFailSprite.render(game.batch,240-(levelFailSprite.getFrameWidth()/2.0f),400-(levelFailSprite.getFrameHeight()/2.0f));

    }

    public final void updateRowBlast(SpriteBatch batch) {
        float cellSize = matblockheight;
        // blastRow2 sets the horizontal position and blastColumn the row-based vertical one, and
        // HorizontalGemRowBlast receives them as blastColumn, blastRow2.
        float startX = leftGap1 + blastRow2*cellSize + borderH-32.0f+cellSize/2.0f;
        float startY = (rowCount - 1 - blastColumn) * cellSize + advHeight + 126 - 32.0f + cellSize/2.0f;

        int drawX = (int)(startX) + 317 + 29;
        int drawY = (int)(startY);
        int drawW = 57;
        int drawH = 634; // tall for horizontal blast

        drawAtlasRotated(batch, "vss", animFrame, drawX, drawY, drawW, drawH);

        animTick++;
        // Any int modulo 1 is 0, so the frame advances on every call and the row blast ends after
        // 7 calls, unlike the bomb's 5 ticks per frame.
        if (animTick % 1 == 0) {
            animFrame++;
            if (animFrame >= 7) {
                isDaoshuActive = false;
                powerReady[2] = false;

                HorizontalGemRowBlast(  blastColumn,blastRow2);

                 animFrame = 0;

                 levelcoin-=300;

                  updatePowers();

                 blastColumn=-100;
                blastRow2=-100;
            }
        }
    }

    public final void updateShootBullet(SpriteBatch batch) {
        if (canShootTimer) {
            if (pendingBullet != null) {
                if (pendingBullet.canDelete) {
                    pendingBullet = null;
                    canShootTimer = false;
                    // The sound plays only when Menu_Screen.Sound is false; stop() first makes a
                    // running clip restart.
                    if (!Menu_Screen.Sound) {
                        Assets.star_award.stop();
                        Assets.star_award.play();

                    }
                    // A finished bullet grants 15: myGameTime and Drawtext.iceTimeLimit rise by 15
                    // while Drawtext.second drops by 15.
                    myGameTime=myGameTime+15;
                    Drawtext.iceTimeLimit=Drawtext.iceTimeLimit+15;

                    Drawtext.second= Drawtext.second-15;
                }else {
                    // rowIndex must be at least 1, since the frame is picked with rowIndex - 1.
                    TextureRegion char1 = bulletFramesAlt[gemsIndex[pendingBullet.rowIndex - 1]];
                    batch.draw(char1, (int) pendingBullet.current.x, (int) pendingBullet.current.y,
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
                            shakeAmount );

                    // Bullet movement
                    if (!showFinalTryText && isUpdate) {
                        pendingBullet.Movement();
                    } else {
                        // If the final-try text is showing or isUpdate is false, the bullet is
                        // dropped without granting any time.
                        pendingBullet = null;
                        canShootTimer = false;
                    }


                }
            }
        }
    }

    public final void placeSpecialGem(int shiftRow,int indx){

        // Special pieces are placed only in rows with an index below firstBonusRow.
        if (shiftRow < firstBonusRow) {
            // A timer piece (600) appears only in game type 0, when none is present, myGameTime is
            // 15 or less, and no bullet or final try is pending.
            if (myGameType==0&& timerAvailable == false && myGameTime <=15&& !canShootTimer && !canFinalTry ) {
                gemsTypeMatrix[shiftRow][indx] = 600;
                timerAvailable = true;

            }
            if(myGameMode==1&&!treasureAvailable  ) {
                // Picks 700 or 800 at random; if that kind's quota is met the other is used, and
                // if both are met nothing is placed.
                int type = random.nextInt(2);
                if (type == 0) {
                    if (levelTreasure1 < noOfTreasure1) {
                        gemsTypeMatrix[shiftRow][indx] = 700;
                        treasureAvailable = true;
                    } else if(levelTreasure2 < noOfTreasure2){
                        gemsTypeMatrix[shiftRow][indx] = 800;
                        treasureAvailable = true;
                    }
                } else if (type == 1) {
                    if (levelTreasure2 < noOfTreasure2) {
                        gemsTypeMatrix[shiftRow][indx] = 800;
                        treasureAvailable = true;
                    } else if(levelTreasure1 < noOfTreasure1){
                        gemsTypeMatrix[shiftRow][indx] = 700;
                        treasureAvailable = true;
                    }
                }

            }
        }

    }

    public final void collectFallingGems(int shiftRow){

        for (int indx = 0; indx < colCount; indx++) {
            if (virtualMatrix[shiftRow][indx] != 99 && virtualMatrix[shiftRow][indx] != 98) {
                // Gems already queued for deletion are skipped so no cell is added twice.
                if (isNormalGem(gemsTypeMatrix[shiftRow][indx]) && !isQueuedForDeletion(shiftRow, indx)) {


                    float tx = leftGap1 + (indx * matblockheight) + borderH;   //border height for left and right border of game matrix
                    float ty = (rowCount - 1 - shiftRow) * matblockheight + advHeight + 126;
                    gemsToBeDeleted.add(new Gems(new Vect2(tx, ty), shiftRow, indx, virtualMatrix[shiftRow][indx], gemsTypeMatrix[shiftRow][indx],false,false,false,0,false,false));

                    // The shine is placed one cell to the right of the gem's own x position.
                    chamakShows.add(new ChamkShow(leftGap1 + matblockheight + (indx * matblockheight) +  borderH, ((rowCount - 1) - shiftRow) * matblockheight + advHeight + 126,
                            (int) (indx * matblockheight), (rowCount - 1) - shiftRow));
                    // One entry per ChamkShow, so booleanList keeps the same length as
                    // chamakShows.
                    booleanList.add(true);

                }
            }
        }


    }

    public final void dropGems(){

        for (int shiftRow = (rowCount - 1); shiftRow >= 0; shiftRow--) {
            for (int indx = 0; indx < colCount; indx++) {

                // Only cells holding 98 or a multiple of ten from 10 to 50 open a gap, and rows
                // run from the bottom row up so lower gaps are filled first.
                if (((virtualMatrix[shiftRow][indx] == 98) ||
                        virtualMatrix[shiftRow][indx]==10||virtualMatrix[shiftRow][indx]==20
                        ||virtualMatrix[shiftRow][indx]==30||virtualMatrix[shiftRow][indx]==40||virtualMatrix[shiftRow][indx]==50)) {

                    if (moveIndexMatrix[shiftRow][indx] != -2) {
                        countGap = 1;
                        // countGap is a shared static; it restarts at 1 for each gap and grows
                        // with each open cell passed on the way up.
                        for (int countRow = (shiftRow - 1); countRow >= 0; countRow--) {

                            if (virtualMatrix[countRow][indx] == 99) {
                                if (moveIndexMatrix[countRow][indx] == -2) {
                                } else {
                                    // numberOfElementFalls holds how many gems still have to drop
                                    // for this 99 cell; it counts down below and the search stops
                                    // at zero.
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
                                            // A value ending in 9 or in the 60s blocks the column,
                                            // so nothing above it falls past.
                                            if (virtualMatrix[rowInc][indx] % 10 == 9||(virtualMatrix[rowInc][indx]/10)==6) {
                                                break;
                                            } else {

                                                // The fall value is stored as countGap + 10 so it
                                                // never equals 0 or -2, the values tryBlastGem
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
                                            // Open cells above are marked -2 and widen the
                                            // distance gems higher up must fall.
                                            moveIndexMatrix[rowInc][indx] = -2;
                                            countGap = countGap + 1;
                                        }

                                    }
                                }

                            }else{
                                // Only cells with no move value yet are considered, so a gem
                                // already marked from a lower gap keeps its first value.
                                if (moveIndexMatrix[countRow][indx] == 0) {


                                    if (virtualMatrix[countRow][indx] != 98
                                            && virtualMatrix[countRow][indx] != 10&&virtualMatrix[countRow][indx]!=20
                                            &&virtualMatrix[countRow][indx]!=30&&virtualMatrix[countRow][indx]!=50
                                            &&virtualMatrix[countRow][indx]!=40
                                    ) {
                                        if (virtualMatrix[countRow][indx] % 10 == 9||(virtualMatrix[countRow][indx]/10)==6) {
                                            break;
                                        } else {

                                            // Unlike the 99 branch, this path does not count down
                                            // numberOfElementFalls.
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
        // With both quotas at 0 this is true from the start.
        if(noOfTreasure1==levelTreasure1&&noOfTreasure2==levelTreasure2){
            return true;
        }else{
            return false;
        }
    }

    public final boolean isColorGemAt(int shiftRow, int indx) {
        // Linear scan; an empty list gives false.
        for (int i=0;i<colorGemsPosition.size();i++){
            if (shiftRow==colorGemsPosition.get(i).rowIndex &&indx==colorGemsPosition.get(i).colIndex ){
                return true;
            }
        }
        return false;
    }

}
