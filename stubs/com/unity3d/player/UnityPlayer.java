/*
 * Stand-in for the Unity engine's player (a host, not rebuilt): a plain view with the lifecycle
 * calls that UnityPlayerActivityNew forwards. UnitySendMessage logs what reached the game under
 * the tag "Unity", e.g. "Platform.OnPurchaseSuccess(gems)".
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	private static final String TAG = "Unity";

	public UnityPlayer(Context context) {
		super(context);
		setFocusable(true);
	}

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i(TAG, object + "." + method + "(" + message + ")");
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void quit() {
		Log.i(TAG, "quit");
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged(" + hasFocus + ")");
	}
}
