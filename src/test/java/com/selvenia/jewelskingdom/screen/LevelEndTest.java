/*
 * Drives the end of a level through the game's own checks. win() marks every goal of the running
 * level as met, zeroes the moves and asks for a match check, so the next frames show the
 * completion panel; a lost level comes from zero moves alone. The tests then tap the panel buttons
 * and check stars, coins and unlocked levels, and one test stops and restarts the game to prove
 * the values were saved. One game serves the whole class, and GameScreen and MyGame keep their
 * state in static fields, so each test sets the progress it relies on.
 */
package com.selvenia.jewelskingdom.screen;

import static com.selvenia.jewelskingdom.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.selvenia.jewelskingdom.MyGame;

import org.junit.BeforeClass;
import org.junit.Test;

public class LevelEndTest {
    @BeforeClass
    public static void startGame() {
        start();
    }

    /** Ends the level with its goals met and three stars, through the game's own end checks. */
    static void win() {
        run(() -> {
            // Collected back stones equal the level's count, which meets that goal.
            GameScreen.levelBackStone = GameScreen.numberOfBackStones;
            // A copy, so the collected counts equal the targets without the two fields sharing one
            // array.
            GameScreen.levelFruite = GameScreen.noOfFruite.clone();
            // Twice the target score; the test expects three stars from it.
            GameScreen.levelScore = GameScreen.targetScore * 2;
            // The score goes in as a count of whole stepSize steps; integer division drops any
            // remainder.
            Bullet.InterSectWithBar(GameScreen.levelScore / GameScreen.stepSize);
            GameScreen.moves = 0;
            // With no moves left, the match check requested here leads into the end checks over
            // the next frames.
            GameScreen.canCheckForMatching = true;
        });
        waitFor(() -> GameScreen.levelCompleteShown, 1500);
        // Lets the completion panel finish arriving before its buttons are tapped.
        frames(60);
    }

    @Test
    public void wonLevelSavesStarsAndUnlocksTheNextOneThroughARestart() throws Exception {
        // With no level passed, winning level 1 must unlock level 2.
        run(() -> MyGame.gameLevel = 0);
        play(1);
        win();
        assertEquals(3, GameScreen.countStar);

        // (85, 260) on the completion panel returns to the map.
        tap(85, 260);
        waitFor(() -> game.getScreen() instanceof LevelScreen, 300);
        assertEquals(1, MyGame.gameLevel);
        assertEquals(3, MyGame.starArray[0]);
        int coins = GameScreen.levelcoin;
        assertTrue("three new stars pay bonus coins", coins >= 150);

        // After the stop the statics are zeroed by hand, so equal values after start can only come
        // from the saved preferences.
        stop();
        MyGame.gameLevel = 0;
        MyGame.starArray[0] = 0;
        GameScreen.levelcoin = 0;
        start();
        assertEquals(1, MyGame.gameLevel);
        assertEquals(3, MyGame.starArray[0]);
        assertEquals(coins, GameScreen.levelcoin);
    }

    @Test
    public void replayingEarlierLevelsUnlocksNothingAndPaysOnlyForNewStars() {
        // Levels 1 and 2 are passed, level 2 with three stars; the sound is off.
        run(() -> {
            MyGame.gameLevel = 2;
            MyGame.starArray[0] = 0;
            MyGame.starArray[1] = 3;
            Menu_Screen.SoundOff = true;
        });
        play(1);
        // The coins before the first win, the base for both bonus checks below.
        int coins = GameScreen.levelcoin;
        win();
        // (370, 260) on the completion panel opens the next level, level 2, which starts with its
        // own 65 moves.
        tap(370, 260);
        waitFor(() -> GameScreen.levelno == 2 && GameScreen.isGoalScreen, 300);
        assertEquals("three new stars pay 150", coins + 150, GameScreen.levelcoin);
        assertEquals(65, GameScreen.moves);

        dismissGoal();
        // Level 2 already holds three stars, so this second win earns no new ones.
        win();
        tap(85, 260);
        waitFor(() -> game.getScreen() instanceof LevelScreen, 300);
        assertEquals("no new stars, no bonus", coins + 150, GameScreen.levelcoin);
        // Passing a level that was already passed leaves the unlocked level at 2.
        assertEquals(2, MyGame.gameLevel);
        // Sound is turned back on for the other tests sharing this game.
        run(() -> Menu_Screen.SoundOff = false);
    }

    @Test
    public void bonusGemsStopWhenNoFreeCellIsLeft() {
        GameScreen screen = play(1);
        // More gems are asked for than the board's 64 cells, so spawning must stop once the free
        // cells run out.
        run(() -> screen.spawnBonusGems(200));
        assertTrue(GameScreen.bonusGemsList.size() > 0);
        assertTrue(GameScreen.bonusGemsList.size() < 64);
        // Cleared so the leftover gems do not reach later tests.
        run(() -> GameScreen.bonusGemsList.clear());
    }

    @Test
    public void lostLevelShowsFinalTryAndTheFailedPanelAndRetryStartsItAgain() {
        GameScreen screen = play(1);
        // Counted before the loss so that the retry can be checked for textures left behind.
        int textures = onRender(Texture::getNumManagedTextures);
        run(() -> {
            GameScreen.moves = 0;
            GameScreen.canCheckForMatching = true;
        });
        waitFor(() -> GameScreen.showFinalTryText, 300);
        int shown = 0;
        // Each onRender spans one frame, so shown counts the frames in which the text stayed up.
        while (onRender(() -> GameScreen.showFinalTryText)) {
            shown++;
        }
        assertTrue("Final Try stays up for its 68 draws, not one: " + shown, shown >= 60);
        waitFor(() -> GameScreen.levelFailedShown, 1500);
        frames(60);
        assertFalse(GameScreen.levelCompleteShown);
        assertTrue("crosses beside the missed score and back stones",
                onRender(() -> crossAt(screen, 360, 515) && crossAt(screen, 292, 438)));
        // (370, 250) is the failed panel's retry button; it reopens level 1 with its 70 moves.
        tap(370, 250);
        waitFor(() -> GameScreen.isGoalScreen, 300);
        assertEquals(1, GameScreen.levelno);
        assertEquals(70, GameScreen.moves);
        assertFalse(GameScreen.levelFailedShown);
        dismissGoal();
        assertEquals("the retry frees the panel effects it loads again", textures,
                (int) onRender(Texture::getNumManagedTextures));
    }

    /** A mark of the failed panel was last drawn at (x, y), at its 20 x 20 size. */
    static boolean crossAt(GameScreen screen, float x, float y) {
        for (Sprite mark : screen.levelFailed.animation.sprites.values()) {
            if (mark.getX() == x && mark.getY() == y && mark.getWidth() == 20) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pausePanelResumesWithTheClockCorrectedAndHomeReturnsToTheMap() {
        play(3);
        // Level 3 is a time level, so myGameTime counts down.
        int before = GameScreen.myGameTime;
        // (440, 765) is the pause button at the top right.
        tap(440, 765);
        assertTrue(GameScreen.backbuttonpress);
        // 180 frames is about three seconds at 60 frames per second, long enough for a running
        // clock to fall well below before.
        frames(180);
        assertFalse("play is frozen", GameScreen.isUpdate);
        // (370, 310) on the pause panel resumes play; (85, 310) on the same panel returns to the
        // map.
        tap(370, 310);
        waitFor(() -> !GameScreen.backbuttonpress, 120);
        frames(5);
        assertTrue(GameScreen.isUpdate);
        assertTrue(GameScreen.canDetectTouch);
        // One second of slack allows for time counted on the frames around the pause and the
        // resume.
        assertTrue("the paused time is not counted", GameScreen.myGameTime >= before - 1);

        tap(440, 765);
        frames(30);
        tap(85, 310);
        waitFor(() -> game.getScreen() instanceof LevelScreen, 120);
    }
}
