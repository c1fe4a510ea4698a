/*
 * Activity whose whole content is a Unity player, created in onCreate and told of each pause,
 * resume, destroy and window-focus change, so the game follows the activity's lifecycle.
 */
package com.Quaviro.Football;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * @ClassName: UnityPlayerActivityNew
 * @Description: Hosts the Unity player as the content view and forwards the lifecycle to it
 * 
 */
public class UnityPlayerActivityNew extends Activity {
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// The player takes focus so that it receives key input.
		mUnityPlayer.requestFocus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override
	protected void onDestroy() {
		// The player quits before the activity's own teardown runs.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}
}
