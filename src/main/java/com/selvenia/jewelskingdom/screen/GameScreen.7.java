package com.selvenia.jewelskingdom.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {

    public float shakeAmount;
    public static boolean canDetectTouch;

    public static int firstBonusRow;
    public int animationIndex;

    public static boolean isTargetFound;
    public static MyGame game;
    public boolean awaitingNoMoreMatch;


    public static int previousRow,previousCol,currentRow,currentCol;
    public static int[][] moveIndexMatrix;
    public static Gems clickedGem,replaceGem;

    public static Vect2 diff;

    public int maxRows = 10;
    public int blastCols = 10;
    public static float matblockheight;

    public static int rowCount;
    public static int colCount;
    public static int[][] virtualMatrix,gemsTypeMatrix;
    public static Random random;

    public Rectangle bounds2;

    public Particle particle;

    public ColorGem colorGem;


    public boolean isDragging = false;
    public int lastTouchX=-100, lastTouchY=-100;
    public boolean isHeld = false;
    public int dragStartX=-100, dragStartY=-100;
    public boolean isPreviewHeld = false;
    public int previewX=-100, previewY=-100;
    public boolean isDownHeld = false;
    public int downX=-100, downY=-100;
    public boolean isCenterHeld = false;
    public int bulletRow=-100, bulletCol=-100;

    public TextureRegion[] arrowRegions = new TextureRegion[5];
    public Vect2 dragVector = new Vect2(0.0f, 0.0f);


    public final void drawHighlight() {
        // Only one marker is drawn, in this priority order, and it is centred by subtracting half
        // the region size (integer division).
        if (isCenterHeld) {
            game.batch.draw(arrowRegions[4], bulletRow - arrowRegions[4].getRegionWidth() / 2, bulletCol - arrowRegions[4].getRegionHeight() / 2);
        } else if (isDragging) {
            game.batch.draw(arrowRegions[0], lastTouchX - arrowRegions[0].getRegionWidth() / 2, lastTouchY - arrowRegions[0].getRegionHeight() / 2);
        } else if (isHeld) {
            game.batch.draw(arrowRegions[1], dragStartX - arrowRegions[1].getRegionWidth() / 2, dragStartY - arrowRegions[1].getRegionHeight() / 2);
        } else if (isPreviewHeld) {
            game.batch.draw(arrowRegions[2], previewX - arrowRegions[2].getRegionWidth() / 2, previewY - arrowRegions[2].getRegionHeight() / 2);
        } else if (isDownHeld) {
            game.batch.draw(arrowRegions[3], downX - arrowRegions[3].getRegionWidth() / 2, downY - arrowRegions[3].getRegionHeight() / 2);
        }

    }


    public Drawtext drawText = new Drawtext();




    public TextureRegion[] sparkFrames = new TextureRegion[8];
    public TextureRegion[] bulletFramesAlt = new TextureRegion[8];

    public int selectedRow;
    public int selectedCol;


    // Draws the obstacle overlay of a cell; plain gem cells draw nothing here.
    public final void drawCell(int row, int col) {
        // gemX and gemY must already be set to this cell's position, since the overlay is drawn
        // there.
        int type = virtualMatrix[row][col];
        switch (type) {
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

    public Bullet leftBullet;

    public Bullet pendingBullet;

    // Starts a swap animation when the two selected cells are neighbours.
    public final void trySwapGems() {

        // Only orthogonal neighbours exactly one step apart can swap. A diagonal pick or the same
        // cell fails the test and re-enables touch.
        if (((currentCol == previousCol + 1 || currentCol == previousCol - 1) && (currentRow == previousRow)) || ((currentRow == previousRow + 1 || currentRow == previousRow - 1) && (currentCol == previousCol))) {

            float gemVirtualCurrentXPosition = clickedGem.currentPosition.x;
            float gemClickedFinalXPosition = replaceGem.currentPosition.x;
            clickedGem.finalPosition.x = gemClickedFinalXPosition;
            replaceGem.finalPosition.x = gemVirtualCurrentXPosition;
            float gemVirtualCurrentYPosition = clickedGem.currentPosition.y;
            float gemClickedFinalYPosition = replaceGem.currentPosition.y;
            clickedGem.finalPosition.y = gemClickedFinalYPosition;
            replaceGem.finalPosition.y = gemVirtualCurrentYPosition;

            // The step vector points from the clicked gem toward its new spot and is scaled by 10
            // on each axis, so a move to the right steps by (10, 0).
            diff.ReturnDiff(clickedGem.currentPosition, clickedGem.finalPosition);
            diff.Normalize();
            diff.x *= blastCols;
            diff.y *= maxRows;
            // Touch stays disabled until the swap target is handled.
            isTargetFound = true;
            canDetectTouch = false;

        } else {
            canDetectTouch = true;
        }

    }

    public final void processRows() {
        for (int row = firstBonusRow; row < rowCount; row++) {
            drawEmptyCells(row);

        }
    }

    public final void randomizeGems() {
        for (int row = firstBonusRow; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                // Every cell whose ones digit is 1..5 gets a new type and keeps its overlay, so 43
                // becomes 40 plus 1..5. Values ending in 8 or 9, such as 98, 9, 19 and 29, are
                // never rerolled.
                if (virtualMatrix[row][col] % 10 == 1 || virtualMatrix[row][col] % 10 == 2 || virtualMatrix[row][col] % 10 == 3
                        || virtualMatrix[row][col] % 10 == 4 || virtualMatrix[row][col] % 10 == 5) {
                    virtualMatrix[row][col] -= virtualMatrix[row][col] % 10;
                    virtualMatrix[row][col] += (random.nextInt(5) + 1);
                }
            }
        }
        // Matches the reroll may have produced are resolved straight away.
        resolveMatches();
    }


    // Moves the gem of a cell to the target given by its move index:
    // 31 down-right, 21 down-left, 20 ten rows down, otherwise (index % 10) rows down.
    public final void moveGem(int row, int col) {
        // The ones digit of a virtualMatrix value is the gem type (1..5), the rest is the cell's
        // overlay, and 98 marks an empty cell. No bounds are checked here, so the caller must only
        // mark moves whose target lies inside the matrix.
        if (moveIndexMatrix[row][col] == 31) {
            if (virtualMatrix[row + 1][col + 1] == 98) {
                // An empty target takes only the gem digit, so 43 moving into a 98 cell leaves 3
                // there.
                virtualMatrix[row + 1][col + 1] = virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 1][col + 1] = gemsTypeMatrix[row][col];
            } else if (isBonusTile(row + 1, col + 1)) {
                // A bonus target keeps its overlay and gains the digit, so 40 receiving from 43
                // becomes 43.
                virtualMatrix[row + 1][col + 1] += virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 1][col + 1] = gemsTypeMatrix[row][col];
            }
        } else if (moveIndexMatrix[row][col] == 21) {
            if (virtualMatrix[row + 1][col - 1] == 98) {
                virtualMatrix[row + 1][col - 1] = virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 1][col - 1] = gemsTypeMatrix[row][col];
            } else if (isBonusTile(row + 1, col - 1)) {
                virtualMatrix[row + 1][col - 1] += virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 1][col - 1] = gemsTypeMatrix[row][col];
            }
        } else if (moveIndexMatrix[row][col] == 20) {
            if (virtualMatrix[row + 10][col] == 98) {
                virtualMatrix[row + 10][col] = virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 10][col] = gemsTypeMatrix[row][col];
            } else if (isBonusTile(row + 10, col)) {
                virtualMatrix[row + 10][col] += virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + 10][col] = gemsTypeMatrix[row][col];
            }
        } else {
            // Any other index moves the gem (index % 10) rows straight down, so 13 moves it three
            // rows.
            if (virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] == 98) {
                virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] = virtualMatrix[row][col] % 10;
                gemsTypeMatrix[row + moveIndexMatrix[row][col] % 10][col] = gemsTypeMatrix[row][col];
            } else if (virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 1 && virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 2 && virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 3
                    && virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 4 && virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] != 5) {
                if (isBonusTile(row + moveIndexMatrix[row][col] % 10, col)) {
                    virtualMatrix[row + moveIndexMatrix[row][col] % 10][col] += virtualMatrix[row][col] % 10;
                    gemsTypeMatrix[row + moveIndexMatrix[row][col] % 10][col] = gemsTypeMatrix[row][col];
                }


            }

        }
        gemsTypeMatrix[row][col] = 100;
        // A plain gem cell becomes empty, while an overlay cell keeps its tens part, so 52 becomes
        // 50.
        if (virtualMatrix[row][col] < 10) {
            virtualMatrix[row][col] = 98;
        } else {
            virtualMatrix[row][col] -= (virtualMatrix[row][col] % 10);
        }
    }

    public int counter;

    public final void drawRegion(SpriteBatch spriteBatch, TextureRegion textureRegion, float gemsTempX, float gemsTempY, float matBoxWidth, float matBoxHeight) {
        spriteBatch.draw(textureRegion, gemsTempX, gemsTempY, matBoxWidth, matBoxHeight);
    }

    public final void drawRegionAt(TextureRegion textureRegion, float tempX, float tempY) {
        game.batch.draw(textureRegion, tempX, tempY);
    }



    // Marks gems that can slide diagonally into a free cell below: 31 to the right, 21 to the left.
    public final void markMatchingMoves() {
        for (int row = firstBonusRow; row < rowCount; row++) {
            for (int col = 0; col < colCount; col++) {
                // Only cells with no move assigned yet are considered.
                if (moveIndexMatrix[row][col] == 0) {
                    // The cell must hold a gem digit 1..5 and must not be chained (tens digit 6).
                    if ((virtualMatrix[row][col] % 10 == 2 || virtualMatrix[row][col] % 10 == 3 || virtualMatrix[row][col] % 10 == 4
                            || virtualMatrix[row][col] % 10 == 1 || virtualMatrix[row][col] % 10 == 5) && (virtualMatrix[row][col] / 10 != 6)) {
                        // The right neighbour has to be one that cannot feed the diagonal cell
                        // from above: chained, stone, a bare overlay 10, 20 or 50, empty, or 99.
                        if (col + 1 < colCount && row + 1 < rowCount && (virtualMatrix[row][col + 1] / 10 == 6 || virtualMatrix[row][col + 1] == 9 || virtualMatrix[row][col + 1] == 29 || virtualMatrix[row][col + 1] == 19 || virtualMatrix[row][col + 1] == 10 || virtualMatrix[row][col + 1] == 20 || virtualMatrix[row][col + 1] == 50 || virtualMatrix[row][col + 1] == 98 || virtualMatrix[row][col + 1] == 99)) {
                            // The diagonal target must be empty or a bare overlay without a gem.
                            if (virtualMatrix[row + 1][col + 1] == 98 || virtualMatrix[row + 1][col + 1] == 10 || virtualMatrix[row + 1][col + 1] == 20 || virtualMatrix[row + 1][col + 1] == 50 || virtualMatrix[row + 1][col + 1] == 40 || virtualMatrix[row + 1][col + 1] == 30) {
                                if (isBonusGemAt(row + 1, col + 1) && !hasBlockerAbove(row, col + 1) && !hasIncomingGem(row, col)) {
                                    moveIndexMatrix[row][col] = 31;

                                }

                                // Once the right diagonal target qualifies, the left side is
                                // skipped, even when no move was set.
                                continue;

                            }

                        }

                        if (col - 1 >= 0 && row + 1 < rowCount && (virtualMatrix[row][col - 1] / 10 == 6 || virtualMatrix[row][col - 1] == 9 || virtualMatrix[row][col - 1] == 29 || virtualMatrix[row][col - 1] == 19 || virtualMatrix[row][col - 1] == 10 || virtualMatrix[row][col - 1] == 20 || virtualMatrix[row][col - 1] == 50 || virtualMatrix[row][col - 1] == 98 || virtualMatrix[row][col - 1] == 99)) {
                            if (virtualMatrix[row + 1][col - 1] == 98 || virtualMatrix[row + 1][col - 1] == 10 || virtualMatrix[row + 1][col - 1] == 20 || virtualMatrix[row + 1][col - 1] == 50 || virtualMatrix[row + 1][col - 1] == 30 || virtualMatrix[row + 1][col - 1] == 40) {
                                // This keeps two gems from sliding into the same cell when the gem
                                // two columns left already moves right into it.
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
        // True when any cell above in this column, up to firstBonusRow, is sliding diagonally.
        for (int checkRow = row - 1; checkRow >= firstBonusRow; checkRow--) {
            if (moveIndexMatrix[checkRow][col] == 31 || moveIndexMatrix[checkRow][col] == 21) return true;
        }

        return false;
    }

    public final boolean hasBlockerAbove(int row, int col) {
        // Any move index other than 0 and -2 above the cell counts as blocking.
        for (int checkRow = row - 1; checkRow >= firstBonusRow; checkRow--) {
            if (moveIndexMatrix[checkRow][col] != 0 && moveIndexMatrix[checkRow][col] != -2)
                return true;
        }

        return false;
    }

    public final boolean isCellFree(int row, int col) {
        // Walls, stones, empty cells, ice (tens 3 and 4) and bare overlays 10 and 20 are not free.
        // Chained cells and 50 count as free.
        return virtualMatrix[row][col] != 99 && virtualMatrix[row][col] != 19 && virtualMatrix[row][col] != 29 && virtualMatrix[row][col] != 9 && virtualMatrix[row][col] != 98 && virtualMatrix[row][col] / 10 != 3 && virtualMatrix[row][col] / 10 != 4 && virtualMatrix[row][col] != 10 && virtualMatrix[row][col] != 20;
    }

    public static Particle setParticle(GameScreen onTouch, Particle particle) {
        onTouch.particle = particle;
        return particle;
    }



    public final void fillEmptyCells() {
        // Only rows above firstBonusRow are refilled, each empty cell getting a random type 1..5.
        for (int row = 0; row < firstBonusRow; row++) {
            for (int col = 0; col < colCount; col++) {
                if (virtualMatrix[row][col] == 98) virtualMatrix[row][col] = random.nextInt(5) + 1;
            }
        }
    }



    public final void drawProjectile(int col, float delta) {
        listOfProjectileStone.get(col).Draw(game.batch, delta);
    }

    public final void drawTreasures(SpriteBatch spriteBatch) {
        for (int dropedCount = 0; dropedCount < listOfMovingTreasure.size(); dropedCount++) {
            listOfMovingTreasure.get(dropedCount).Draw(spriteBatch);
        }

    }

    public static Vect2 setDragVector(GameScreen onTouch, Vect2 dragVector) {
        onTouch.dragVector = dragVector;
        return dragVector;
    }








    public static ArrayList<ProjectileMotion> listOfProjectileStone;

    public static ArrayList<TreasureMove> listOfMovingTreasure;

    public float gemX,gemY;

}
