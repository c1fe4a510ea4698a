/*
 * Stand-in for the billing library's helper (a billing service, not rebuilt): consuming a
 * purchase reports it consumed to the listener.
 */
package com.doodlemobile.gamecenter.billing.util;

public class IabHelper {
	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase);
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase);
	}
}
