/*
 * Checks that levels start with the goals their level data sets: level 1 opened by a tap on the
 * map, a time level with treasure goals, and level 21, which reuses the first board table. Each
 * test reads the static fields GameScreen fills when a level starts.
 */
package com.selvenia.jewelskingdom.screen;

import static com.selvenia.jewelskingdom.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

public class LevelSetupTest {
    @BeforeClass
    public static void startGame() {
        start();
    }

    @Test
    public void levelOneOpensFromTheMapWithTheGoalsOfItsTable() {
        run(() -> game.setScreen(new LevelScreen(game)));
        // position holds the map's level buttons in order, so index 0 is level 1.
        Vector2 levelOne = onRender(() -> ((LevelScreen) game.getScreen()).position.get(0));
        // The button's stored y is shifted by the map's scroll, and +25 puts the tap inside the
        // button rather than on its corner.
        tap((int) levelOne.x + 25, (int) (levelOne.y + LevelScreen.scrollY) + 25);
        waitFor(() -> game.getScreen() instanceof GameScreen, 10);

        assertEquals(1, GameScreen.levelno);
        assertTrue(GameScreen.isGoalScreen);
        assertEquals(GameScreen.Moves, GameScreen.myGameType);
        assertEquals(70, GameScreen.moves);
        assertEquals(23, GameScreen.numberOfBackStones);
        assertEquals(6800, GameScreen.targetScore);
        assertEquals(0, GameScreen.myGameMode);
        assertEquals(Arrays.asList(1, 2), GameScreen.gemsToBeCollected);
        assertEquals(80, GameScreen.noOfFruite[1]);

        // A tap on the goal panel lets the board slide in; then a cell can be picked.
        dismissGoal();
        // cellX(3) = 211 and cellY(12) = 389 give the centre of row 12, column 3; a single tap
        // only selects the cell.
        tap(cellX(3), cellY(12));
        assertTrue(GameScreen.canShowBorder);
        assertEquals(12, GameScreen.previousRow);
        assertEquals(3, GameScreen.previousCol);
    }

    @Test
    public void timeLevelCountsDownAndShowsItsTreasureGoals() {
        play(3);
        assertEquals(GameScreen.Time, GameScreen.myGameType);
        assertEquals(1, GameScreen.myGameMode);
        assertEquals(2, GameScreen.noOfTreasure1);
        assertEquals(1, GameScreen.noOfTreasure2);
        assertEquals(4, GameScreen.treasureBorder.size());
        // The first entry stores 15 in x and 2 in y.
        assertEquals(15, (int) GameScreen.treasureBorder.get(0).x);
        assertEquals(2, (int) GameScreen.treasureBorder.get(0).y);
        int start = GameScreen.myGameTime;
        // Between 471 and 480, because some of the clock may already have run before the board
        // takes touch.
        assertTrue(start > 470 && start <= 480);
        // About 2.5 seconds at 60 frames per second, enough for the clock to drop.
        frames(150);
        assertTrue(GameScreen.myGameTime < start);
    }

    @Test
    public void levelTwentyOneUsesTheFirstTable() {
        play(21);
        // Only rows 8 to 15 are compared with the table.
        for (int row = 8; row < 16; row++) {
            for (int col = 0; col < 8; col++) {
                assertEquals(GameMatrix.levelGrid1[row][col], GameScreen.mainGameMatrix[row][col]);
            }
        }
        assertEquals(70, GameScreen.moves);
        assertEquals(6800, GameScreen.targetScore);
    }
}
