/*
 * Platform hooks the game calls for store links, sharing and interstitial ads.
 */
package com.selvenia.jewelskingdom;

public interface AdmobAdService {
    String rateIt();
    String moreGames();
    void share();
    void showInterstitial();
    public void loadIntersitialAd();
}
