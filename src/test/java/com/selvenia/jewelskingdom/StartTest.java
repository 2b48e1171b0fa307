/*
 * Follows a cold start. launch is used rather than start so that the Splash screen can be seen;
 * the loading screen and the menu follow. Once the menu is up, the loaded assets are checked, and
 * a tap on Play must open the level map and ask for an interstitial.
 */
package com.selvenia.jewelskingdom;

import static com.selvenia.jewelskingdom.GameRunner.*;
import static org.junit.Assert.*;

import com.selvenia.jewelskingdom.controller.Assets;
import com.selvenia.jewelskingdom.screen.LevelScreen;
import com.selvenia.jewelskingdom.screen.LoadScreen;
import com.selvenia.jewelskingdom.screen.Menu_Screen;

import org.junit.Test;

public class StartTest {
    @Test
    public void startShowsSplashLoadsEveryAssetAndPlayOpensTheMap() {
        launch();
        // The frame budgets grow at each step, because loading every asset can take many frames.
        waitFor(() -> game.getScreen() instanceof Splash, 600);
        waitFor(() -> game.getScreen() instanceof LoadScreen, 1200);
        waitFor(() -> game.getScreen() instanceof Menu_Screen, 2400);
        // Assets.getAll() ran: the atlases, fonts and sounds are fetched.
        assertNotNull(Assets.gameatlas.findRegion("background"));
        assertNotNull(Assets.font);
        assertNotNull(Assets.gameMusic);

        // (240, 430) is the menu's Play button.
        tap(240, 430);
        waitFor(() -> game.getScreen() instanceof LevelScreen, 300);
        // adCalls records the request made through the ad service; no real ad exists on the
        // desktop.
        assertTrue(adCalls.contains("showInterstitial"));
    }
}
