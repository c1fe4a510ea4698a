/*
 * Stand-in for the ad mediation library's video ads listener (an ad service, not rebuilt).
 */
package com.doodlemobile.helper;

public interface DoodleRewardVideoAdsListener {
	String getAdmobRewardVideoID();

	String getUnityAdsRewardVideoID();

	String getFacebookRewardVideoID();

	void logEvent(String category, String network, String action);

	void onVideoAdsReady(AdsVideoType adsVideoType);

	void onVideoAdsSkipped(AdsVideoType adsVideoType);

	void onVideoAdsClosed(AdsVideoType adsVideoType);
}
