package com.selvenia.jewelskingdom.screen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selvenia.jewelskingdom.MyGame;
import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.controller.ScaleAnimation;
import java.util.ArrayList;

/**
 * Board state lives in static fields, so every GameScreen instance shares one board.
 */
public class GameScreen implements Screen {

    public static MyGame game;

    public static ScaleAnimation coinAnimation;

    public static ArrayList<ChamkShow> chamakShows;
    public static ArrayList<Boolean> booleanList;

    public static ArrayList<Gems> gemsToBeDeleted;

    public static ArrayList<TreasureMove> listOfPointsMove;

    public static int rowCount;
    public static int firstBonusRow;

    public static int colCount;

    public static float matblockheight;
    /**
     * The last decimal digit of each cell (value % 10) is its colour, and it is compared with
     * Gems.Color.
     */
    public static int[][] virtualMatrix;
    public static int[][] gemsTypeMatrix;

    public static TextureRegion play;

    public static float advHeight;
    public static float borderH;

    public int counter;
    public int bonusCount;

    public float gemX, gemY;
    public int selectedRow;
    public int selectedCol;
    public int tick;
    public int tickLimit = 10;

    public GameScreen() {}

    // Checks the runs of the gem's colour in its column and row, turns the gem into a special one
    // for a crossing match or a run of four or five, queues the matched gems for removal and
    // returns how many cells were matched.
    public final int findMatches(Gems gemGot) {

        int tempI = gemGot.rowIndex;
        int tempJ = gemGot.colIndex;
        // Loop for checking if three bubbles from its Top are same
        int cashI = tempI;
        // The upward scan stops at firstBonusRow rather than row 0, so rows above it never join a
        // vertical run. A neighbour joins only if its cell is free, its colour digit matches, and
        // its type is a normal gem other than 500.
        while (tempI - 1 >= firstBonusRow &&isCellFree(tempI - 1, tempJ) && gemGot.Color == virtualMatrix[tempI - 1][tempJ] % 10) {

            if (gemsTypeMatrix[tempI - 1][tempJ] == 500||!isNormalGem(gemsTypeMatrix[tempI - 1][tempJ]) ) {

                break;
            } else {
                tempI--;
                colorPattern++;
            }
        }
        int maxI = gemGot.rowIndex;
        // For example, a gem at row 5 with two matches above gives colorPattern 3, so minI is 5 -
        // 3 + 1 = 3.
        int minI = colorPattern >= 3 ? maxI - colorPattern + 1 : cashI;                                            //min i

        tempI = gemGot.rowIndex;

        // Loop for checking if three bubbles from its Bottom are same
        while (tempI + 1 < rowCount && isCellFree(tempI + 1, tempJ) && gemGot.Color == virtualMatrix[tempI + 1][tempJ] % 10) {

            if (gemsTypeMatrix[tempI + 1][tempJ] == 500||!isNormalGem(gemsTypeMatrix[tempI + 1][tempJ]) ) {

                break;
            } else {
                tempI++;
                colorPattern1++;
            }
        }
        maxI = colorPattern1 >= 3 ? gemGot.rowIndex + colorPattern1 - 1 : maxI;//max i

        // A single match on each side is not a run of three on either side alone, so both ends are
        // widened here. For example, one match above and two below gives minI = row - 1 and maxI =
        // row + 2, a run of four.
        if (colorPattern == 2 && colorPattern1 == 2) {
            maxI = maxI == gemGot.rowIndex ? maxI + 1 : maxI;
            minI = minI == gemGot.rowIndex ? minI - 1 : minI;
        } else if (colorPattern >= 3 && colorPattern1 == 2) {
            maxI = maxI == gemGot.rowIndex ? maxI + colorPattern1 - 1 : maxI;//max i
        } else if (colorPattern == 2 && colorPattern1 >= 3) {
            minI = minI == gemGot.rowIndex ? minI - colorPattern + 1 : minI;                                            //min i
        }

        colorPattern = 1;
        colorPattern1 = 1;

        tempJ = gemGot.colIndex;
        int maxJ = tempJ;
        int minJ;
        // tempI keeps the gem's row from here on, and the horizontal queueing loop below reads it
        // as the row.
        tempI = gemGot.rowIndex;
        int cashJ = tempJ;
        // Loop for checking if three bubbles from its Left are same
        while (tempJ - 1 >= 0 && isCellFree(tempI, tempJ - 1) && gemGot.Color == virtualMatrix[tempI][tempJ - 1] % 10) {

            if (gemsTypeMatrix[tempI][tempJ - 1] == 500||!isNormalGem(gemsTypeMatrix[tempI][tempJ - 1]) ) {

                break;
            } else {
                tempJ--;
                colorPattern++;
            }
        }
        minJ = colorPattern >= 3 ? maxJ - colorPattern + 1 : cashJ;

        tempJ = gemGot.colIndex;
        tempI = gemGot.rowIndex;
        // Loop for checking if three bubbles from its Right are same
        while (tempJ + 1 < colCount && isCellFree(tempI, tempJ + 1) && gemGot.Color == virtualMatrix[tempI][tempJ + 1] % 10) {
            if (gemsTypeMatrix[tempI][tempJ + 1] == 500||!isNormalGem(gemsTypeMatrix[tempI][tempJ + 1])) {

                break;
            } else {
                tempJ++;
                colorPattern1++;
            }
        }
        maxJ = colorPattern1 >= 3 ? gemGot.colIndex + colorPattern1 - 1 : maxJ;//max j

        if (colorPattern == 2 && colorPattern1 == 2) {
            maxJ = maxJ == gemGot.colIndex ? maxJ + 1 : maxJ;
            minJ = minJ == gemGot.colIndex ? minJ - 1 : minJ;
        } else if (colorPattern >= 3 && colorPattern1 == 2) {
            maxJ = maxJ == gemGot.colIndex ? maxJ + colorPattern1 - 1 : maxJ;//max j
        } else if (colorPattern == 2 && colorPattern1 >= 3) {
            minJ = minJ == gemGot.colIndex ? minJ - colorPattern + 1 : minJ;                                            //min j
        }

        // Special gems in any run of three or more are activated before the gem's own type is
        // changed below.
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
            // The type is set before the queueing loops below. Because of that, the gem's own cell
            // is queued with its new special type and gets the special-gem flags.
            gemsTypeMatrix[gemGot.rowIndex][gemGot.colIndex] = 500;
            if(isInGemToBeCollected(virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10))
            listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 1) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 2) * matblockheight) + advHeight + 126), new Vect2(20, 750), (virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10) + 70, 0, gemGot.rowIndex, gemGot.colIndex));
            collectGemTreasure(gemGot);
            // Sound plays only when Menu_Screen.Sound is false. stop() before play() restarts the
            // clip if it is already playing.
            if (!Menu_Screen.Sound) {
                Assets.special.stop();
                Assets.special.play();
            }

        } else if (maxJ - minJ + 1 == 3 && maxI -minI + 1 == 3) {
            gemsTypeMatrix[gemGot.rowIndex][gemGot.colIndex] = 200;

            if(isInGemToBeCollected(virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10))
            listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 1) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 2) * matblockheight) + advHeight + 126), new Vect2(20, 750), (virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10) + 50, 0, gemGot.rowIndex, gemGot.colIndex));
            if (!Menu_Screen.Sound) {
                Assets.special.stop();
                Assets.special.play();
            }

            collectGemTreasure(gemGot);
        }
        // This check is not chained to the ones above. A run of four in one direction therefore
        // replaces a 500 set for a run of five in the other direction.
        if ((maxJ - minJ + 1 == 4 || maxI - minI + 1 == 4)) {

            // A horizontal four gives 400 and a vertical four gives 300.
            if(maxJ - minJ + 1 == 4) {
                gemsTypeMatrix[gemGot.rowIndex][gemGot.colIndex] = 400;

                if(isInGemToBeCollected(virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10))
                listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 1) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 2) * matblockheight) + advHeight + 126), new Vect2(20, 750), (virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10) + 20, 0, gemGot.rowIndex, gemGot.colIndex));
                if (!Menu_Screen.Sound) {
                    Assets.special.stop();
                    Assets.special.play();
                }
                collectGemTreasure(gemGot);
            }
            else{

                gemsTypeMatrix[gemGot.rowIndex][gemGot.colIndex] = 300;

                if(isInGemToBeCollected(virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10))
                listOfPointsMove.add(new TreasureMove(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 1) * matblockheight) + advHeight + 126), new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - gemGot.rowIndex - 2) * matblockheight) + advHeight + 126), new Vect2(20, 750), (virtualMatrix[gemGot.rowIndex][gemGot.colIndex] % 10) + 20, 0, gemGot.rowIndex, gemGot.colIndex));
                if (!Menu_Screen.Sound) {
                    Assets.special.stop();
                    Assets.special.play();
                }

                collectGemTreasure(gemGot);
            }

        }

        int matchCount = 0;

        if (maxJ - minJ + 1 >= 3) {

            for (int i = minJ; i <= maxJ; i++) {
                chamakShows.add(new ChamkShow(leftGap1 + matblockheight + (i * matblockheight) + borderH, ((rowCount - 1 - tempI) * matblockheight) + advHeight + 126, ((int) (i * matblockheight)), rowCount - 1 - tempI));
                booleanList.add(true);
                // In a crossing, the gem's cell lies in both runs. This check keeps it from being
                // queued twice, although it is still counted twice in matchCount.
                if(!isQueuedForDeletion(tempI,i)) {
                    if (gemsTypeMatrix[tempI][i]==300||gemsTypeMatrix[tempI][i]==400||gemsTypeMatrix[tempI][i]==200||gemsTypeMatrix[tempI][i]==500) {

                        gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + (i * matblockheight) + borderH, ((rowCount - 1 - tempI) * matblockheight) + advHeight + 126), tempI, i, virtualMatrix[tempI][i], gemsTypeMatrix[tempI][i], false, false, false, 0, false, true));

                    } else {
                        gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + (i * matblockheight) + borderH, ((rowCount - 1 - tempI) * matblockheight) + advHeight + 126), tempI, i, virtualMatrix[tempI][i], gemsTypeMatrix[tempI][i], true, false, false, 0, false, false));
                    }

                }

                // A three-by-three crossing gives a count of 6, because the shared cell is counted
                // once for each run.
                matchCount++;

            }
        }
        if (maxI - minI + 1 >= 3) {

            for (int j = minI; j <= maxI; j++) {
                chamakShows.add(new ChamkShow(leftGap1 + matblockheight + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - j) * matblockheight) + advHeight + 126, ((int) (gemGot.colIndex)), rowCount - 1 - j));
                booleanList.add(true);
                if(!isQueuedForDeletion(j, gemGot.colIndex))
                {
                    if (gemsTypeMatrix[j][gemGot.colIndex]==400||gemsTypeMatrix[j][gemGot.colIndex]==300||(gemsTypeMatrix[j][gemGot.colIndex] == 200||gemsTypeMatrix[j][gemGot.colIndex] == 500)) {

                        gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - j) * matblockheight) + advHeight + 126), j, gemGot.colIndex, virtualMatrix[j][gemGot.colIndex], gemsTypeMatrix[j][gemGot.colIndex], false, false, false, 0, false, true));

                    }  else {

                        gemsToBeDeleted.add(new Gems(new Vect2(leftGap1 + (gemGot.colIndex * matblockheight) + borderH, ((rowCount - 1 - j) * matblockheight) + advHeight + 126), j, gemGot.colIndex, virtualMatrix[j][gemGot.colIndex], gemsTypeMatrix[j][gemGot.colIndex], true, false, false, 0, false, false));
                    }

                }
                matchCount++;

            }
        }

        colorPattern = 1;
        colorPattern1 = 1;
        if (matchCount >= 3) {
            coinAnimation.setUpdate(true);
            if (!Menu_Screen.Sound) {
                if(matchCount == 3){
                    Match3 = true;
                    Assets.connect_1.stop();
                    Assets.connect_1.play();
                }
                else if(matchCount == 4){
                    Match4 = true;
                    Assets.connect_2.stop();
                    Assets.connect_2.play();
                }
                else if(matchCount >= 5){
                    Match5 = true;
                    Assets.connect_9_6.stop();
                    Assets.connect_9_6.play();
                }
            }
        }

        return matchCount;

    }


    public static int leftGap1;


    /**
     * These counters include the gem itself, so they must be 1 when findMatches starts.
     * findMatches resets them to 1 before returning. A count of 3 means two same-coloured
     * neighbours in that direction.
     */
    public static int colorPattern, colorPattern1;


    public static boolean Match3;
    public static boolean Match4;
    public static boolean Match5;


    /**
     * Indexes 0 to 3 give the truncated advHeight plus 4, index 4 gives plus 3, and any other
     * index gives 0. For example, advHeight 50.7 gives 54 for index 0.
     */
    public final float getRowOffset(int index) {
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


}
