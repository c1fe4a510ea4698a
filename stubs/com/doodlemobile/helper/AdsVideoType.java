/*
 * Stand-in for the ad mediation library's video networks (an ad service, not rebuilt).
 */
package com.doodlemobile.helper;

public enum AdsVideoType {
	Facebook, UnityAds, Admob
}
