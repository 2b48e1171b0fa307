/*
 * Declares one callback for asking to show or hide ads.
 */
package com.selvenia.jewelskingdom;

public interface IActivityRequestHandler {
    public void showAds(boolean show);
}
