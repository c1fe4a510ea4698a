/*
 * Robolectric tests that start MainActivity and check its game-facing jobs through what they leave
 * behind: views, started intents, toasts and, above all, the lines each SDK logs under its tag,
 * read back in order with logs(). Before each test, start() fixes the available memory and then
 * builds a fresh activity, so memory readings are predictable. Tests that depend on posted work
 * idle the main looper before asserting. Several tests clear the log first, so that messages from
 * setup don't end up in the expected lists.
 */
package com.Quaviro.Football;

import static com.Quaviro.Football.Logged.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.doodlemobile.helper.AdsVideoType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Milliseconds in a day, 24 × 60 × 60 × 1000, used to move the bonus clock from one day to the
	 * next.
	 */
	private static final long DAY = 86400000L;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private long started;

	@Before
	public void start() {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 3 << 30 bytes is 3 GiB; deviceFacts expects getPhoneMemory to report this as 3072.
		memory.availMem = 3L << 30;
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		// Recorded before setup, so any deadline the activity sets while starting comes after it.
		started = System.currentTimeMillis();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void idle() {
		// Runs everything posted to the main looper, so work handed to the UI thread is done
		// before an assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadingScreenCountsDownAndHides() throws InterruptedException {
		// Turns the time left into an absolute end; the bounds require it to be at least a second
		// after setup began and at most a second from now.
		long end = activity.internalGetTimeLeft() + System.currentTimeMillis();
		assertTrue(end >= started + 1000 && end <= System.currentTimeMillis() + 1000);
		// Sleeping 1100 ms passes even the latest allowed end, so the time left must be negative.
		Thread.sleep(1100);
		assertTrue(activity.internalGetTimeLeft() < 0);
		activity.internalHideFakeLoading();
		idle();
		assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
	}

	@Test
	public void bannerAndInterstitialOnlyWithoutAdsFree() {
		ShadowLog.clear();
		activity.internalShowAdsBanner();
		// Before setCanShowBanner(true), the show request logs nothing, which is why the expected
		// list starts at the second request.
		idle();
		activity.setCanShowBanner(true);
		activity.internalShowAdsBanner();
		activity.internalHideAdsBanner();
		assertTrue(activity.internalShowInterstitialAdsReady());
		activity.internalShowAdsInterstitial();
		// Once ads-free, neither banner nor interstitial is logged, and no interstitial is
		// reported ready.
		activity.setAdsFree(true);
		activity.internalShowAdsBanner();
		activity.internalShowAdsInterstitial();
		idle();
		assertFalse(activity.internalShowInterstitialAdsReady());
		assertEquals(List.of("banner shown", "banner hidden", "interstitial shown"), logs("DoodleAds"));

		// A fresh activity still reports ads-free, so the setting outlives the activity that set
		// it.
		assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().internalIsAdsFree());
	}

	@Test
	public void videoAdsShowAdsFreeAndReportToUnityAndFlurry() {
		// Setup already reported Facebook as the ready video type; the log is cleared after this
		// check so that only the calls below count.
		assertTrue(logs("Unity").contains("Platform.VideoAdsReadyCallBack(Facebook)"));
		ShadowLog.clear();
		activity.setAdsFree(true);
		// Ads-free does not block videos: one is still ready, and showing it reports a close to
		// Unity.
		assertTrue(activity.internalIsVideoAdsReady());
		activity.internalShowVideoAds();
		idle();
		activity.onVideoAdsSkipped(AdsVideoType.Admob);
		assertEquals(List.of("Platform.VideoAdsClosedCallBack(Facebook)", "Platform.VideoAdsSkipCallBack(Admob)"), logs("Unity"));

		// Flurry receives only the VideoAds show events for facebook (from the video shown above)
		// and admob; the click, the "other" network and the Banner category log nothing there.
		activity.logEvent("VideoAds", "admob", "show");
		activity.logEvent("VideoAds", "unityads", "click");
		activity.logEvent("VideoAds", "other", "show");
		activity.logEvent("Banner", "admob", "show");
		assertEquals(List.of("VideoAds {show=facebook}", "VideoAds {show=admob}"), logs("FlurryAgent"));
	}

	@Test
	public void dailyBonusCountsOneClaimPerUtcDay() {
		// This is 1000 ms into day 20000 when epoch milliseconds are divided by DAY; with no claim
		// yet, the count is 0.
		long day = 20000 * DAY + 1000;
		assertEquals(0, MainActivity.GetBonusCount(day));
		MainActivity.SetBonusCount(day);
		// day + DAY − 2000 is one second before day 20001 begins, still the claimed day, so the
		// query answers −1, and claiming again leaves GetBonusAlreadyGot at 0.
		assertEquals(-1, MainActivity.GetBonusCount(day + DAY - 2000));
		MainActivity.SetBonusCount(day + DAY - 2000);
		assertEquals(0, MainActivity.GetBonusAlreadyGot());
		// At day + DAY the next day begins and the count is 1; after that claim, a query four days
		// later gives 2 and a time before the claims gives −1.
		assertEquals(1, MainActivity.GetBonusCount(day + DAY));
		MainActivity.SetBonusCount(day + DAY);
		assertEquals(2, MainActivity.GetBonusCount(day + 5 * DAY));
		assertEquals(-1, MainActivity.GetBonusCount(0));
		MainActivity.init(activity);
		assertEquals(1, MainActivity.GetBonusAlreadyGot());
	}

	@Test
	public void ratingOpensTheMarketOrSaysItCannot() {
		activity.internalRating();
		idle();
		assertEquals(Uri.parse("market://details?id=com.Quaviro.Football"), shadowOf(activity).getNextStartedActivity().getData());
		// checkActivities(true) makes starting an activity that nothing resolves throw, so the
		// second request ends in the "Market Not Work" toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.internalRating();
		idle();
		assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTextOrTheImage() throws Exception {
		// An empty or null image path shares text: the chooser's wrapped intent is text/plain and
		// carries the prefix, the quoted game name, the score 42 and the store link.
		activity.shareImage("", "Goal! ", 42);
		Intent text = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", text.getType());
		String message = text.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(message.startsWith("Goal! \"Football\""));
		assertTrue(message.contains("42") && message.contains("details?id=com.Quaviro.Football"));
		activity.shareImage(null, "", 1);
		assertEquals("text/plain", shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

		// A real file switches the share to image/png, with the file's Uri as the stream.
		File image = File.createTempFile("score", ".png");
		activity.shareImage(image.getPath(), "", 1);
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", share.getType());
		assertEquals(Uri.fromFile(image), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void toastsShowTheirTextForTheirLength() {
		// A null text shows no toast at all.
		activity.showToastLong(null);
		idle();
		assertEquals(0, ShadowToast.shownToastCount());
		activity.showToastLong("long");
		idle();
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		activity.showToastShort("short");
		idle();
		assertEquals("short", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void deviceFacts() {
		assertEquals(3072, activity.getPhoneMemory());
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A connected active network counts as access; with no active network the check is false.
		assertTrue(activity.CheckNetworkAccess());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(activity.CheckNetworkAccess());
	}

	@Test
	public void analyticsAndLifecycleReachTheSdks() {
		activity.flurryLogEvent("Goal");
		activity.flurryLogEventMap("Match", "result", "won");
		activity.internalCreateBilling("coins");
		idle();
		// Drives the rest of the lifecycle after setup, so each SDK's start and end calls can be
		// checked together.
		controller.pause().resume().stop().destroy();
		assertEquals(List.of("onStartSession", "Goal", "Match {result=won}", "onEndSession"), logs("FlurryAgent"));
		assertEquals(List.of("sdkInitialize", "activateApp", "activateApp", "deactivateApp", "activateApp"), logs("Facebook"));
		assertEquals(List.of("onCreate", "video onResume", "video onPause", "video onResume", "onDestroy", "video onDestroy"),
				logs("DoodleAds"));
		// The store logs onDestroy because internalCreateBilling ran above.
		assertEquals(List.of("onDestroy"), logs("DoodleStore"));
	}

	@Test
	public void logUtilsWarnUnderTheirTags() {
		LogUtils.out("a");
		LogUtils.purchase("b");
		assertEquals(Log.WARN, ShadowLog.getLogsForTag("doodle").get(0).type);
		assertEquals("b", ShadowLog.getLogsForTag("purchase").get(0).msg);
		assertEquals(Log.WARN, ShadowLog.getLogsForTag("purchase").get(0).type);
	}
}
