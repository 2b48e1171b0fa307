package com.selvenia.jewelskingdom.screen;

import static com.selvenia.jewelskingdom.GameRunner.*;
import static org.junit.Assert.*;

import com.selvenia.jewelskingdom.GameRunner;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Play on level 1 and 3. Level 1 rows 11 to 14, columns 2 to 7, are plain gems and chained gems
 * beside full ice in column 1; the tests give them known colours (rows of digits, 0 for a cell
 * left as it is) so that no run stands before the swap.
 */
public class PlayTest {
    static final int[][] BLOCK = {
            {3, 4, 3, 4, 5, 0},
            {4, 3, 4, 3, 2, 5},
            {1, 1, 2, 1, 5, 2},
            {3, 4, 3, 4, 2, 5}};

    @BeforeClass
    public static void startGame() {
        start();
    }

    static void colour(int[][] block, int row13) {
        run(() -> {
            for (int r = 0; r < 4; r++) {
                for (int c = 0; c < 6; c++) {
                    int colour = r == 2 && row13 >= 0 && c < 4 ? (row13 / (int) Math.pow(10, 3 - c)) % 10 : block[r][c];
                    if (colour > 0) {
                        int v = GameScreen.virtualMatrix[11 + r][2 + c];
                        GameScreen.virtualMatrix[11 + r][2 + c] = v - v % 10 + colour;
                        GameScreen.gemsTypeMatrix[11 + r][2 + c] = 100;
                    }
                }
            }
            GameScreen.canShowTwoGems = false;
        });
    }

    static void swap(int row1, int col1, int row2, int col2) {
        tap(cellX(col1), cellY(row1));
        tap(cellX(col2), cellY(row2));
    }

    @Test
    public void validSwapClearsScoresCostsAMoveAndBreaksTheIceBeside() {
        play(1);
        colour(BLOCK, -1);
        swap(13, 4, 13, 5);
        assertTrue("the swap starts on the second release", GameScreen.isTargetFound);
        waitFor(GameRunner::settled, 900);

        assertEquals(69, GameScreen.moves);
        assertTrue(GameScreen.levelFruite[0] >= 3);
        assertTrue(GameScreen.levelScore >= 3 * GameScreen.stepSize);
        assertEquals("full ice beside the run is half ice now", 3, GameScreen.virtualMatrix[13][1] / 10);
    }

    @Test
    public void invalidSwapSwapsBackAndKeepsTheMoves() {
        play(1);
        colour(BLOCK, 1234);
        swap(13, 4, 13, 5);
        waitFor(GameRunner::settled, 600);

        assertEquals(70, GameScreen.moves);
        assertEquals(3, GameScreen.virtualMatrix[13][4] % 10);
        assertEquals(4, GameScreen.virtualMatrix[13][5] % 10);
        assertEquals(0, GameScreen.levelScore);
    }

    @Test
    public void fourInARowMakesABlasterThatClearsItsColumn() {
        GameScreen screen = play(1);
        colour(BLOCK, 1121);
        run(() -> GameScreen.virtualMatrix[12][4] = 1);
        swap(12, 4, 13, 4);
        waitFor(GameRunner::settled, 900);
        assertEquals("a horizontal four leaves a column blaster", 400, GameScreen.gemsTypeMatrix[13][4]);

        run(() -> screen.activateSpecialGem(13, 4));
        assertTrue(GameScreen.VerticalShoot);
        assertEquals(2, GameScreen.VerticalBulletobject.size());
        waitFor(GameRunner::settled, 900);
        assertTrue(GameScreen.VerticalBulletobject.isEmpty());
        assertEquals(100, GameScreen.gemsTypeMatrix[13][4]);
    }

    @Test
    public void treasureOnTheBorderIsCollected() {
        play(3);
        run(() -> {
            GameScreen.gemsTypeMatrix[15][2] = GameScreen.TreasureType1;
            GameScreen.canCheckForMatching = true;
        });
        waitFor(() -> GameScreen.levelTreasure1 == 1, 300);
        waitFor(GameRunner::settled, 600);
        assertEquals(GameScreen.SimpleGem, GameScreen.gemsTypeMatrix[15][2]);
    }
}
