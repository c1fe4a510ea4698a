/*
 * Stand-in for the ad mediation library's banner settings (an ad service, not rebuilt): with no
 * network, the banner's id is not used.
 */
package com.doodlemobile.helper;

public class BannerConfig {
	public BannerConfig(String id) {
	}
}
