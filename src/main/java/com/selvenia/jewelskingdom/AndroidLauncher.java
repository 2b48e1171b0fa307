/*
 * This Android activity starts the libGDX game and also serves as its AdmobAdService. onCreate
 * starts the Mobile Ads SDK, hands this activity to MyGame and begins the first interstitial load.
 * The interstitialAd field carries state between the load callbacks and showInterstitial: a
 * successful load fills it, while a failed load, a shown ad or a dismissed ad clears it.
 */
package com.selvenia.jewelskingdom;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AndroidLauncher extends AndroidApplication implements AdmobAdService {

	/**
	 * Holds at most one ready ad; it is null before the first successful load and after a show, a
	 * dismissal or a load failure.
	 */
	public InterstitialAd interstitialAd;
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Passing this activity lets MyGame call back into the ad and share methods below.
		initialize (new MyGame(this), config);

		// Loads early so an ad may be ready by the first showInterstitial call; until onAdLoaded
		// runs, the field stays null.
		loadIntersitialAd();

	}


	@Override
	public void loadIntersitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();

		// Each load result replaces the field, so a newer ad overwrites an older one and a failure
		// clears it.
		InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The interstitialAd reference will be null until
				// an ad is loaded.
				AndroidLauncher.this.interstitialAd = interstitialAd;

				Log.i("ABCD", "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Handle the error
				Log.i("ABCD", loadAdError.getMessage());
				interstitialAd = null;
			}
		});

	}

	@Override
	public String rateIt() {
		return "https://play.google.com/store/apps/details?id="+ this.getPackageName();
	}

	@Override
	public void share() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		String shareText = "\nLet me recommend you this game\n\n";
		shareText = shareText + "https://play.google.com/store/apps/details?id="+ this.getPackageName() +" \n\n";
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

		// The chooser lets the user pick the target app; the intent carries only a subject and
		// plain text.
		startActivity(Intent.createChooser(sendIntent, "Share via"));


	}

	@Override
	public void showInterstitial() {
		// The ad SDK's show must run on the Android main thread, while libGDX game code runs on
		// its own render thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {


				if (AndroidLauncher.this.interstitialAd != null) {
					AndroidLauncher.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							// Called when fullscreen content is dismissed.
							// Make sure to set your reference to null so you don't
							// show it a second time.
							AndroidLauncher.this.interstitialAd = null;
							Log.d("ABCD", "The ad was dismissed.");
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// Called when fullscreen content failed to show.
							Log.d("ABCD", "The ad failed to show.");

						}

						// Clearing on show, not only on dismiss, means the reference is already
						// null while the ad is still on screen.
						@Override
						public void onAdShowedFullScreenContent() {
							// Called when fullscreen content is shown.
							// Make sure to set your reference to null so you don't
							// show it a second time.
							AndroidLauncher.this.interstitialAd = null;
							Log.d("ABCD", "The ad was shown.");
						}
					});

					AndroidLauncher.this.interstitialAd.show(AndroidLauncher.this);
					Log.i("ABCD", "Ad Show");
				}
				else{
					Log.i("ABCD", "Ad Failed Show");
					// With nothing loaded this call shows no ad; it only starts a load that a
					// later call can use.
					loadIntersitialAd();
				}

			}
		});


	}



	@Override
	public String moreGames() {
		return "https://play.google.com/store/apps/developer?id=Sample+Developer";
	}





}
