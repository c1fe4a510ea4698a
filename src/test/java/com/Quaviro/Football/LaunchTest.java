/*
 * Starts MainActivity once, as the launcher would, on a 1080 × 1920 pixel mdpi screen and checks
 * the startup layout. The Unity player sits beneath the loading screen in the content view, the
 * logo is sized and placed for that screen, and the window stays on in sticky immersive full
 * screen.
 */
package com.Quaviro.Football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts the app as Android does: run alone, this is how the app is started here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LaunchTest {
	@Test
	public void startsUnityUnderTheLoadingScreen() {
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = app.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		// Index 1 is drawn after index 0, so the loading screen covers the player.
		assertEquals(activity.findViewById(R.id.fake_loading), content.getChildAt(1));

		RelativeLayout.LayoutParams logo = (RelativeLayout.LayoutParams) activity.findViewById(R.id.logo).getLayoutParams();
		assertEquals(837, logo.width);
		assertEquals(252, logo.height);
		// At mdpi one dp is one pixel, and (1080 − 837) / 2 rounded down is 121, which centres the
		// logo across the width.
		assertEquals(121, logo.leftMargin);
		assertEquals(387, logo.topMargin);

		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		int immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		// The mask keeps only the three immersive flags, so other bits on the decor view don't
		// affect the check.
		assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);
		// The player may leave before the game creates billing.
		app.pause().stop().destroy();
	}
}
