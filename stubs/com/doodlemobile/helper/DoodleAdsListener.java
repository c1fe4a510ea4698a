/*
 * Stand-in for the ad mediation library's banner and interstitial listener (an ad service, not
 * rebuilt).
 */
package com.doodlemobile.helper;

import android.app.Activity;

public interface DoodleAdsListener {
	Activity getActivity();

	BannerConfig[] getAdmobBannerConfigs();

	String[] getAdmobAdsIDArray();

	String[] getFacebookAdsIDArray();

	void onInterstitialAdClosed();
}
