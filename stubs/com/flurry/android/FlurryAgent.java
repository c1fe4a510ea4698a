/*
 * Stand-in for the Flurry analytics SDK, whose server can't be had here: logs each call with its
 * event and parameters under the tag "FlurryAgent".
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession");
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}

	public static void logEvent(String event) {
		Log.i(TAG, event);
	}

	public static void logEvent(String event, Map<String, String> parameters) {
		Log.i(TAG, event + " " + parameters);
	}
}
