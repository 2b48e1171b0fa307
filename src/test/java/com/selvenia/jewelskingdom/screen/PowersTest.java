/*
 * Drives level 1 through GameRunner to check what the five powers cost and do. Each test sets a
 * coin count and drags a power from its button onto a board cell or the moves counter. It then
 * waits until the game settles and checks both GameScreen.levelcoin and the count saved under
 * "lc". GameScreen's fields are static and outlive each test, so every test sets its own coins,
 * and its own board where a cell matters.
 */
package com.selvenia.jewelskingdom.screen;

import static com.selvenia.jewelskingdom.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.selvenia.jewelskingdom.GameRunner;

import org.junit.BeforeClass;
import org.junit.Test;

/** The five powers under the board of level 1 (a moves level), each button 80x80 at y 64. */
public class PowersTest {
    /**
     * Left edges of the five buttons; adding 40 reaches the centre of each 80-wide button.
     */
    static final int[] BUTTON_X = {20, 108, 198, 292, 379};

    @BeforeClass
    public static void startGame() {
        start();
    }

    static GameScreen playWithCoins(int coins) {
        GameScreen screen = play(1);
        run(() -> GameScreen.levelcoin = coins);
        frames(2);
        return screen;
    }

    /** Picks power i on its button, drags it to (x, y) and drops it there. */
    static void dropPower(int i, int x, int y) {
        // Starts at the button centre: the left edge plus 40, and y 64 + 40 = 104, so power 2 is
        // picked at (238, 104).
        drag(BUTTON_X[i] + 40, 104, x, y);
    }

    static String savedCoins() {
        return onRender(() -> Gdx.app.getPreferences("My_state3").getString("lc"));
    }

    @Test
    public void firstPowerBreaksTheCellItIsDroppedOnAndTakesItsCoins() {
        playWithCoins(1000);
        PlayTest.board(4143);
        dropPower(0, cellX(3), cellY(13));
        waitFor(GameRunner::settled, 600);
        assertTrue("the gem of a colour to collect is collected", GameScreen.levelFruite[0] >= 1);
        assertEquals(900, GameScreen.levelcoin);
        assertEquals("900", savedCoins());
    }

    @Test
    public void fifthPowerOnTheMovesCounterAddsTenMoves() {
        playWithCoins(1000);
        dropPower(4, 180, 740);
        waitFor(() -> GameScreen.moves == 80, 200);
        waitFor(GameRunner::settled, 100);
        assertEquals(900, GameScreen.levelcoin);
        assertEquals("900", savedCoins());
    }

    @Test
    public void powersTwoToFourTakeTheirCoinsOnceAndSaveThem() {
        GameScreen screen = playWithCoins(2000);
        int coins = 2000;
        for (int i = 1; i <= 3; i++) {
            // The board is laid again each round, so every power lands on the same cells.
            PlayTest.board(4343);
            dropPower(i, cellX(3), cellY(12));
            waitFor(GameRunner::settled, 900);
            // Power i costs 100 × (i + 1), so 2000 falls by 200, 300 and 400 to 1800, 1500 and
            // 1100.
            coins -= 100 * (i + 1);
            assertEquals(coins, GameScreen.levelcoin);
            assertEquals(String.valueOf(coins), savedCoins());
        }
        assertFalse(screen.verticalBlastActive);
    }

    @Test
    public void powerDroppedOffTheBoardTakesNoCoinsAndItsArrowFliesBack() {
        GameScreen screen = playWithCoins(1000);
        dropPower(0, 240, 20);
        assertTrue(screen.isParticleMoving);
        assertFalse(GameScreen.isFirstPowerSelected(screen));
        waitFor(() -> !screen.isParticleMoving, 200);
        // The arrow ends at x 20, the left edge of the first button.
        assertEquals(20f, screen.particle.getX(), 0f);
        assertTrue(GameScreen.canDetectTouch);
        assertEquals(1000, GameScreen.levelcoin);
    }

    @Test
    public void powerIsNotPickedWithoutItsCoins() {
        // 150 covers the first power's 100 but not the second's 200.
        GameScreen screen = playWithCoins(150);
        drag(BUTTON_X[1] + 40, 104, cellX(3), cellY(12));
        assertFalse(screen.bombActive);
        assertEquals(150, GameScreen.levelcoin);
        run(() -> input().touchDown(BUTTON_X[0] + 40, 800 - 104, 0, 0));
        assertTrue("the first power costs only 100", GameScreen.isFirstPowerSelected(screen));
    }
}
