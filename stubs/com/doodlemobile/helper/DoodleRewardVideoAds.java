/*
 * Stand-in for the ad mediation library's video ads (an ad service, not rebuilt). It has no
 * network: the first type of the priority is ready once onCreate ran, and showing it logs the
 * show event and closes it at once. Logs under the tag "DoodleAds".
 */
package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

import java.util.Locale;

public class DoodleRewardVideoAds {
	private static final String TAG = "DoodleAds";
	private static AdsVideoType[] priority;
	private static DoodleRewardVideoAdsListener listener;

	public static void setVideoPriority(AdsVideoType[] types) {
		priority = types;
	}

	public static void onCreate(Activity activity, DoodleRewardVideoAdsListener videoListener) {
		listener = videoListener;
		listener.onVideoAdsReady(priority[0]);
	}

	public static boolean isVideoAdsReady() {
		return listener != null;
	}

	public static void showVideoAds() {
		AdsVideoType type = priority[0];
		Log.i(TAG, "video shown: " + type);
		listener.logEvent("VideoAds", type.name().toLowerCase(Locale.ROOT), "show");
		listener.onVideoAdsClosed(type);
	}

	public static void onPause() {
		Log.i(TAG, "video onPause");
	}

	public static void onResume() {
		Log.i(TAG, "video onResume");
	}

	public static void onDestroy() {
		Log.i(TAG, "video onDestroy");
		listener = null;
	}
}
