/*
 * Checks what AndroidLauncher does besides running the game: the share chooser, the rate and
 * more-games addresses, the interstitial's load-then-show cycle, and that a settings reset empties
 * every saved-progress store on the phone. Robolectric supplies the Android framework and a main
 * looper that the tests drain by hand. Gdx.app points at the launcher only where the game's static
 * save code must reach Android preferences, and it is cleared after every test.
 */
package com.selvenia.jewelskingdom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.selvenia.jewelskingdom.screen.GameScreen;
import com.selvenia.jewelskingdom.screen.Menu_Screen;
import com.selvenia.jewelskingdom.screen.SettingPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's own jobs. onCreate stops in libGDX's initialize, which needs a GL surface, so
 * the activity is only built.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /**
     * buildActivity().get() makes the activity without calling onCreate, so no GL surface is
     * needed; JUnit makes a new test object per test, so each test gets a fresh activity.
     */
    final AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).get();

    @Test
    public void shareStartsAChooserWithTheAppNameAndStoreAddress() {
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, so the test unwraps it before
        // checking the subject and text.
        launcher.share();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(launcher.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.selvenia.jewelskingdom"));
    }

    @Test
    public void rateAndMoreGamesReturnTheirStoreAddresses() {
        assertEquals("https://play.google.com/store/apps/details?id=com.selvenia.jewelskingdom", launcher.rateIt());
        assertTrue(launcher.moreGames().startsWith("https://play.google.com/store/apps/developer?id="));
    }

    @Test
    public void interstitialLoadsWhenNoneIsReadyAndIsShownOnceLoaded() {
        // A fresh launcher holds no ad. The first call starts a load, and the second finds the
        // loaded ad, shows it and sets the field back to null.
        assertNull(launcher.interstitialAd);
        launcher.showInterstitial();
        // Idling the main looper runs the work showInterstitial posted there, so the field is read
        // after that work has finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no ad loaded, so the call starts a load", launcher.interstitialAd);

        launcher.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the loaded ad is shown and cleared", launcher.interstitialAd);
    }

    @After
    public void clearApp() {
        // Gdx.app is static and outlives the test, so clearing it keeps a later test from reaching
        // this launcher.
        Gdx.app = null;
    }

    @Test
    public void settingsResetClearsTheSavedProgressOnThePhone() {
        // With the launcher as Gdx.app, MyGame's preference calls go to the activity's
        // SharedPreferences, which the asserts then read directly.
        Gdx.app = launcher;
        Menu_Screen.SoundOff = true;
        MyGame.gameLevel = 0;
        GameScreen.levelno = 1;
        MyGame.starArray[0] = 3;
        MyGame.highscoreArray[0] = 9000;
        GameScreen.levelcoin = 250;
        MyGame.saveState();
        // The save writes one entry to "My_state", which proves the store was filled before the
        // reset is tapped.
        assertEquals(1, launcher.getSharedPreferences("My_state", Context.MODE_PRIVATE).getAll().size());

        // (375, 469) is the reset button that MenuTest taps through the screen's input; here
        // settingtouch is called directly, outside any render loop.
        new SettingPage().settingtouch(375, 469);
        // All four stores must be empty, not just the one the save above wrote.
        for (String state : new String[] {"My_state", "My_state1", "My_state2", "My_state3"})
            assertTrue(state, launcher.getSharedPreferences(state, Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(0, MyGame.gameLevel);
        assertEquals(0, GameScreen.levelcoin);
    }
}
