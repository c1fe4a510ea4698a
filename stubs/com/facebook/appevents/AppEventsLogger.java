/*
 * Stand-in for Facebook's app events (an ad and sign-in service, not rebuilt): logs under
 * "Facebook".
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	public static void activateApp(Context context) {
		Log.i("Facebook", "activateApp");
	}

	public static void deactivateApp(Context context) {
		Log.i("Facebook", "deactivateApp");
	}
}
