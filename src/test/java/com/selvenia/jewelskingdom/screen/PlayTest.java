/*
 * Each test opens a level with play(), colours the board with board(), swaps cells with two taps,
 * and waits until the game has settled before it reads the matrices. virtualMatrix keeps a gem's
 * colour in its last digit and other cell state in the digits above it, which the ice check reads
 * as virtualMatrix / 10 and which board() leaves as they are.
 */
package com.selvenia.jewelskingdom.screen;

import static com.selvenia.jewelskingdom.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.selvenia.jewelskingdom.GameRunner;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Play on level 1 and 3. The tests colour every gem of the board in a checkerboard of colours 3
 * and 4, which holds no run, then give row 13, columns 2 to 5 (plain gems beside the full ice of
 * column 1), the colours a test needs.
 */
public class PlayTest {
    @BeforeClass
    public static void startGame() {
        start();
    }

    /** Colours the board; row13 gives the colours of row 13, columns 2 to 5, as four digits. */
    static void board(int row13) {
        run(() -> {
            // Rows from firstBonusRow through rowCount - 1 are recoloured.
            for (int r = GameScreen.firstBonusRow; r < GameScreen.rowCount; r++) {
                for (int c = 0; c < GameScreen.colCount; c++) {
                    int v = GameScreen.virtualMatrix[r][c];
                    // Only cells whose last digit is 1 to 5 hold a colour gem; all other cells are
                    // left as they are.
                    if (v % 10 >= 1 && v % 10 <= 5) {
                        // For row13 = 1121, column 2 takes 1121 / 1000 % 10 = 1, column 3 takes 1,
                        // column 4 takes 2 and column 5 takes 1. All other cells take 3 or 4 by
                        // the parity of r + c, so no two alike touch.
                        int colour = r == 13 && c >= 2 && c <= 5 ? row13 / (int) Math.pow(10, 5 - c) % 10 : 3 + (r + c) % 2;
                        // Only the last digit is replaced; the tens, such as ice, are kept.
                        GameScreen.virtualMatrix[r][c] = v - v % 10 + colour;
                        // Every recoloured cell becomes a plain gem, which removes any special gem
                        // the level dealt.
                        GameScreen.gemsTypeMatrix[r][c] = GameScreen.SimpleGem;
                    }
                }
            }
            GameScreen.canShowTwoGems = false;
        });
    }

    static void swap(int row1, int col1, int row2, int col2) {
        // The first tap selects a cell; the second, on a neighbour, starts the swap.
        tap(cellX(col1), cellY(row1));
        tap(cellX(col2), cellY(row2));
    }

    @Test
    public void validSwapClearsScoresCostsAMoveAndBreaksTheIceBeside() {
        play(1);
        board(1121);
        // Swapping columns 4 and 5 of 1121 gives 1112, a run of three 1s in columns 2 to 4, beside
        // the ice in column 1.
        swap(13, 4, 13, 5);
        assertTrue("the swap starts on the second release", GameScreen.isTargetFound);
        waitFor(() -> !GameScreen.listOfProjectileStone.isEmpty(), 300);
        ProjectileMotion ice = onRender(() -> GameScreen.listOfProjectileStone.get(0));
        // Body 4's angle in degrees must equal the sprite's rotation.
        float angle = onRender(() -> ice.bodies[4].getAngle() * MathUtils.radiansToDegrees);
        assertEquals("the ice piece turns with its body", angle, onRender(ice.sprite::getRotation), 0.001f);
        waitFor(GameRunner::settled, 900);

        assertEquals(69, GameScreen.moves);
        assertTrue(GameScreen.levelFruite[0] >= 3);
        assertTrue(GameScreen.levelScore >= 3 * GameScreen.stepSize);
        assertEquals("full ice beside the run is half ice now", 3, GameScreen.virtualMatrix[13][1] / 10);
    }

    @Test
    public void invalidSwapSwapsBackAndKeepsTheMoves() {
        play(1);
        board(1212);
        // Swapping 1212 at columns 4 and 5 gives 1221, which holds no run, so the gems go back.
        swap(13, 4, 13, 5);
        waitFor(GameRunner::settled, 600);

        assertEquals(70, GameScreen.moves);
        assertEquals(1, GameScreen.virtualMatrix[13][4] % 10);
        assertEquals(2, GameScreen.virtualMatrix[13][5] % 10);
        assertEquals(0, GameScreen.levelScore);
    }

    @Test
    public void fourInARowMakesABlasterThatClearsItsColumn() {
        GameScreen screen = play(1);
        board(1121);
        // Sets row 12, column 4 to colour 1, which also clears its tens digit.
        run(() -> GameScreen.virtualMatrix[12][4] = 1);
        // Moving that 1 down into row 13 turns 1121 into 1111, four in a row.
        swap(12, 4, 13, 4);
        waitFor(GameRunner::settled, 900);
        assertEquals("a horizontal four leaves a column blaster", 400, GameScreen.gemsTypeMatrix[13][4]);

        int textures = onRender(Texture::getNumManagedTextures);
        run(() -> screen.activateSpecialGem(13, 4));
        assertTrue(GameScreen.VerticalShoot);
        assertEquals(2, GameScreen.VerticalBulletobject.size());
        waitFor(GameRunner::settled, 900);
        assertTrue(GameScreen.VerticalBulletobject.isEmpty());
        // The blast's particle effects outlive the bullets, so the texture count is compared only
        // once their list is empty.
        waitFor(GameScreen.bombpaticleEffectList::isEmpty, 600);
        assertEquals("the blast's effect is freed", textures, (int) onRender(Texture::getNumManagedTextures));
    }

    @Test
    public void timerGemSwappedOntoAColourGemFiresItsShot() {
        play(3);
        board(4343);
        run(() -> {
            // 11 is colour 1 with tens digit 1, made a timer gem; its neighbour gets colour 2 and
            // type 500.
            GameScreen.virtualMatrix[11][3] = 11;
            GameScreen.gemsTypeMatrix[11][3] = GameScreen.TimerGems;
            GameScreen.virtualMatrix[11][4] = 12;
            GameScreen.gemsTypeMatrix[11][4] = 500;
        });
        swap(11, 3, 11, 4);
        waitFor(() -> GameScreen.canShoot, 120);
        waitFor(GameRunner::settled, 1500);
    }

    @Test
    public void treasureOnTheBorderIsCollected() {
        play(3);
        run(() -> {
            // Row 15 is the bottom row. The match check lets the treasure placed there be
            // collected, after which the cell holds a plain gem.
            GameScreen.gemsTypeMatrix[15][2] = GameScreen.TreasureType1;
            GameScreen.canCheckForMatching = true;
        });
        waitFor(() -> GameScreen.levelTreasure1 == 1, 300);
        waitFor(GameRunner::settled, 600);
        assertEquals(GameScreen.SimpleGem, GameScreen.gemsTypeMatrix[15][2]);
    }

    @Test
    public void coinLevelPaysForAFourWithTheSoundOff() {
        play(24);
        assertTrue(GameScreen.Match4Level);
        board(1121);
        run(() -> {
            // Keeps the cell's tens and sets colour 1, so the swap below makes four in a row, as
            // in the blaster test.
            GameScreen.virtualMatrix[12][4] = GameScreen.virtualMatrix[12][4] / 10 * 10 + 1;
            GameScreen.levelcoin = 0;
            // The coins are earned with the sound off, and the sound is turned back on afterwards.
            Menu_Screen.SoundOff = true;
        });
        swap(12, 4, 13, 4);
        waitFor(GameRunner::settled, 900);
        run(() -> Menu_Screen.SoundOff = false);
        assertTrue(GameScreen.levelcoin >= 3);
    }
}
