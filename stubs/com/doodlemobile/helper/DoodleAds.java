/*
 * Stand-in for the ad mediation library's banner and interstitial ads (an ad service, not
 * rebuilt). It has no network: ads are ready once onCreate ran, and it logs what it would show
 * under the tag "DoodleAds".
 */
package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

public class DoodleAds {
	private static final String TAG = "DoodleAds";
	private static DoodleAdsListener listener;

	public static void onCreate(Activity activity, DoodleAdsListener adsListener) {
		listener = adsListener;
		Log.i(TAG, "onCreate");
	}

	public static boolean hasAdsReady() {
		return listener != null;
	}

	public static void showBanner(boolean show) {
		Log.i(TAG, show ? "banner shown" : "banner hidden");
	}

	public static void showInterstitial() {
		Log.i(TAG, "interstitial shown");
		listener.onInterstitialAdClosed();
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
		listener = null;
	}
}
