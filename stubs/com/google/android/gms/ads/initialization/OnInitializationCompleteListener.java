/* Stand-in for Google Mobile Ads (not served by any registry here): only what AndroidLauncher calls. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
