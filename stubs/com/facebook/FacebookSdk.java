/*
 * Stand-in for Facebook's SDK (an ad and sign-in service, not rebuilt): logs under "Facebook".
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
	public static void sdkInitialize(Context context) {
		Log.i("Facebook", "sdkInitialize");
	}
}
