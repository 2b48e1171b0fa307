/*
 * Stand-in ad service for the desktop start: ads are not rebuilt. Each call is logged, and the store
 * addresses are the ones AndroidLauncher builds.
 */
package com.selvenia.jewelskingdom;

import com.badlogic.gdx.Gdx;

public class DesktopAdService implements AdmobAdService {
    @Override
    public String rateIt() {
        Gdx.app.log("Ads", "rateIt");
        return "https://play.google.com/store/apps/details?id=com.selvenia.jewelskingdom";
    }

    @Override
    public String moreGames() {
        Gdx.app.log("Ads", "moreGames");
        return "https://play.google.com/store/apps/developer?id=Sample+Developer";
    }

    @Override
    public void share() {
        Gdx.app.log("Ads", "share");
    }

    @Override
    public void showInterstitial() {
        Gdx.app.log("Ads", "showInterstitial");
    }

    @Override
    public void loadIntersitialAd() {
        Gdx.app.log("Ads", "loadIntersitialAd");
    }
}
