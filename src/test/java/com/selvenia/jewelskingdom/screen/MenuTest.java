/*
 * Works the menu, settings, help page, exit dialog and level map through taps, drags and keys on
 * one running game. Each test starts on a new Menu_Screen, and map() resets the map's static
 * scroll state before building a fresh LevelScreen, because those statics outlive the screen
 * objects. The settings test stops and restarts the game to check what the preference files kept.
 */
package com.selvenia.jewelskingdom.screen;

import static com.selvenia.jewelskingdom.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.selvenia.jewelskingdom.MyGame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
    @BeforeClass
    public static void startGame() {
        start();
    }

    @Before
    public void toTheMenu() {
        run(() -> game.setScreen(new Menu_Screen(game)));
        // Thirty frames let the new menu finish appearing before any tap.
        frames(30);
    }

    static Menu_Screen menu() {
        return (Menu_Screen) game.getScreen();
    }

    static LevelScreen map() {
        run(() -> {
            // scrollY and the fling flags are static, so without this reset a new map would start
            // where the last one stopped.
            LevelScreen.scrollY = 0;
            LevelScreen.start_up = LevelScreen.start_down = false;
            game.setScreen(new LevelScreen(game));
        });
        return (LevelScreen) game.getScreen();
    }

    @Test
    public void shareHelpAndExitDialogButtons() {
        // The menu's bottom row of buttons: (164, 100) is share, (254, 100) settings and (344,
        // 100) help.
        tap(164, 100);
        assertTrue(adCalls.contains("share"));

        tap(344, 100);
        assertTrue(menu().helpOpen);
        // A drag of 100 world units upward moves the help page by 10.
        drag(240, 300, 240, 400);
        assertEquals("a drag up scrolls the help page", 10, menu().scrollY);
        // (440, 705) is the back button, both on the help page and on the map.
        tap(440, 705);
        frames(2);
        assertFalse("the back button closes help", menu().helpOpen);
        tap(344, 100);
        key(Keys.BACKSPACE);
        assertFalse(menu().helpOpen);

        key(Keys.BACKSPACE);
        assertTrue("Backspace on the plain menu opens the exit dialog", Menu_Screen.exitscreen);
        // (240, 325) is the dialog's rate button, which also closes the dialog; (240, 225) is No.
        tap(240, 325);
        assertTrue(adCalls.contains("rateIt"));
        assertFalse(Menu_Screen.exitscreen);
        key(Keys.BACKSPACE);
        tap(240, 225);
        assertFalse("No closes the dialog", Menu_Screen.exitscreen);
    }

    @Test
    public void settingsResetAndSwitchesSurviveARestart() throws Exception {
        // Progress is saved first so that the reset has stored values to clear.
        run(() -> {
            MyGame.gameLevel = 5;
            MyGame.starArray[0] = 3;
            MyGame.highscoreArray[0] = 9000;
            GameScreen.levelcoin = 500;
            GameScreen.levelno = 1;
            MyGame.saveState();
        });
        tap(254, 100);
        assertTrue(menu().settingOpen);
        // The settings rows: (375, 469) is reset, (375, 407) music and (375, 348) sound.
        tap(375, 469);
        assertEquals(0, MyGame.gameLevel);
        assertEquals(0, MyGame.starArray[0]);
        assertEquals(0, GameScreen.levelcoin);
        tap(375, 407);
        assertFalse(Menu_Screen.Music);
        tap(375, 348);
        assertTrue(Menu_Screen.SoundOff);

        stop();
        // The statics are set to other values before the restart, so what start() shows afterwards
        // must come from the preference files.
        MyGame.starArray[0] = 3;
        MyGame.highscoreArray[0] = 9000;
        Menu_Screen.Music = true;
        Menu_Screen.SoundOff = false;
        start();
        assertEquals(0, MyGame.gameLevel);
        // The value set in memory before start survives, even though the file it was saved in is
        // now empty.
        assertEquals(3, MyGame.starArray[0]);
        assertEquals("the stars saved before the reset are gone", 0, onRender(() ->
                com.badlogic.gdx.Gdx.app.getPreferences("My_state1").get().size()).intValue());
        assertFalse(Menu_Screen.Music);
        assertTrue(Menu_Screen.SoundOff);
        // Sound and music are saved back on, so later classes sharing the preference folder start
        // with them.
        run(() -> {
            Menu_Screen.SoundOff = false;
            Menu_Screen.Music = true;
            MyGame.saveSound();
        });
    }

    /** A drag on the map, released after half a second, so that it is no fling. */
    static void slowDrag(int fromY, int toY) {
        run(() -> input().touchDown(240, 800 - fromY, 0, 0));
        run(() -> input().touchDragged(240, 800 - toY, 0));
        // Half a second at 60 frames per second passes between the drag and the release.
        frames(30);
        run(() -> input().touchUp(240, 800 - toY, 0, 0));
    }

    @Test
    public void mapScrollsWithinItsLimitsAndOpensOnlyUnlockedLevels() {
        LevelScreen scrolled = map();
        slowDrag(200, 600);
        // A downward drag at the bottom of the map clamps the scroll at 0.
        assertEquals("the bottom of the map is as far as it goes", 0f, LevelScreen.scrollY, 0f);
        slowDrag(600, 200);
        // A 400-unit drag upward moves the map by only 7.5.
        assertEquals(-7.5f, LevelScreen.scrollY, 0f);
        // A release in the same millisecond as the press is a fling: it runs to the top page.
        run(() -> {
            // These are raw screen coordinates: y 200 and 600 are world y 600 and 200, so this is
            // the same upward drag with no frame in between.
            input().touchDown(240, 200, 0, 0);
            input().touchUp(240, 600, 0, 0);
        });
        waitFor(() -> LevelScreen.scrollY == -scrolled.getlimit(), 600);
        frames(10);
        assertEquals(-scrolled.getlimit(), LevelScreen.scrollY, 0f);

        int frame = scrolled.levelSprite.getAnimation().currentFrame();
        frames(40);
        assertNotEquals("the level sprite animates", frame, scrolled.levelSprite.getAnimation().currentFrame());

        // With one level passed, level 2 is open and level 3 is locked.
        run(() -> MyGame.gameLevel = 1);
        LevelScreen map = map();
        Vector2 levelThree = map.position.get(2);
        // map() reset scrollY to 0, so the stored positions are tapped with no scroll offset.
        tap((int) levelThree.x + 25, (int) levelThree.y + 25);
        frames(2);
        assertSame("level 3 is locked", map, game.getScreen());
        Vector2 levelTwo = map.position.get(1);
        tap((int) levelTwo.x + 25, (int) levelTwo.y + 25);
        waitFor(() -> game.getScreen() instanceof GameScreen, 10);
        assertEquals(2, GameScreen.levelno);
    }

    @Test
    public void backFromTheMapReturnsToTheMenuWithoutTheExitDialog() {
        map();
        // The flag is set directly, as a device back button would set it; the map must return to
        // the menu with the back animation and without the exit dialog.
        run(() -> MyGame.BackButtonPressed = true);
        waitFor(() -> game.getScreen() instanceof Menu_Screen, 10);
        assertTrue(Menu_Screen.backAnimating);
        frames(30);
        assertFalse(Menu_Screen.exitscreen);

        map();
        tap(440, 705);
        waitFor(() -> game.getScreen() instanceof Menu_Screen, 10);
        map();
        // Backspace on the map returns to the menu straight away.
        key(Keys.BACKSPACE);
        assertTrue(game.getScreen() instanceof Menu_Screen);
    }

    @Test
    public void mapOpensOnceTheLastLevelIsPassed() {
        // With every level passed, the map must still open and stay up.
        run(() -> MyGame.gameLevel = MyGame.TotalLevel);
        LevelScreen map = map();
        frames(3);
        assertSame(map, game.getScreen());
        run(() -> MyGame.gameLevel = 0);
    }
}
