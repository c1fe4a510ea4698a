/*
 * Hosts the Unity player and bridges it to ads, in-app billing, analytics, sharing, notifications
 * and a daily bonus. Unity calls the public internal* methods, and most of them only post a
 * message to MyHandler, so the ad, billing, toast and rating work runs on the handler's thread.
 * Results go back through UnityPlayer.UnitySendMessage to the object named by
 * UnityPlatformObjName. internalCreateBilling must run before internalBilling, because the store
 * and goods list exist only after it. Preferences keep the ads-free flag, the notification choice
 * and the daily bonus state.
 */
package com.Quaviro.Football;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.Store;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.helper.AdsVideoType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.doodlemobile.helper.DoodleRewardVideoAds;
import com.doodlemobile.helper.DoodleRewardVideoAdsListener;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivityNew implements
		DoodleAdsListener,
		DoodleRewardVideoAdsListener{
	/**
	 * Name of the Unity GameObject that receives every UnitySendMessage call in this file and in
	 * HintGoods.
	 */
	public static String UnityPlatformObjName = "Platform";
	/**
	 * Message code for buying a SKU; MyHandler reads the SKU from msg.obj.
	 */
	public static final int MSG_CALL_BILLING = 100001;
	private SharedPreferences prefs;
	private boolean adsFree = false;
	private Store store;
	private RelativeLayout fakeLoading;
	/**
	 * Wall-clock deadline set in onCreate, one second after start, which internalGetTimeLeft
	 * counts down to.
	 */
	private long endLoadingTime;

	private final int HANDLER_FAKE_LOADING_HIDE = 0x001;
	private final int HANDLER_ShowBanner = 0x002;
	private final int HANDLER_HideBanner = 0x003;
	private final int HANDLER_ShowInterstitial = 0x004;
	private final int HANDLER_ShowVideoAds = 0x005;
	private final int HANDLER_BILLING_CREATE = 0x008;

	private final int HANDLER_SHOW_TOAST_LONG = 0x009;
	private final int HANDLER_SHOW_TOAST_SHORT = 0x00a;
	private final int HANDLER_MOREGAMES = 0x00b;
	private final int HANDLER_RATING = 0x00c;
	/**
	 * Built with the activity, so the no-argument Handler binds to the looper of the thread that
	 * constructs the activity.
	 */
	private MyHandler myHandler = new MyHandler();
	public Handler billHandler;
	/**
	 * Filled by internalCreateBilling; MSG_CALL_BILLING looks SKUs up here.
	 */
	private Goods[] goodsArray;

	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Any exception from a case is printed and dropped, so one failed message does not
			// stop later ones.
			try {
				switch (msg.what) {
				case HANDLER_BILLING_CREATE:
					// Needs goodsArray, which internalCreateBilling fills before it posts this
					// message.
					store = new Store(Var.base64EncodedPublicKey, goodsArray);
					billHandler = store.getBillingHandler();
					break;
				case MSG_CALL_BILLING:
					String sku = (String) msg.obj;
					// Buys the first goods whose SKU matches, and an unknown SKU does nothing. If
					// billing was never created, the null array throws and the catch below absorbs
					// it.
					for (int i = 0; i < goodsArray.length; i++) {
						if (goodsArray[i].getSku().equals(sku)) {
							store.buy(goodsArray[i]);
							break;
						}
					}
					break;
				case HANDLER_ShowBanner:
					DoodleAds.showBanner(true);
					break;
				case HANDLER_HideBanner:
					DoodleAds.showBanner(false);
					break;
				case HANDLER_ShowInterstitial:
					DoodleAds.showInterstitial();
					break;
				case HANDLER_ShowVideoAds:
					DoodleRewardVideoAds.showVideoAds();
					break;
				case HANDLER_SHOW_TOAST_LONG:
					if (msg.obj != null)
						Toast.makeText(MainActivity.this, (String) msg.obj,
								Toast.LENGTH_LONG).show();
					break;
				case HANDLER_SHOW_TOAST_SHORT:
					if (msg.obj != null)
						Toast.makeText(MainActivity.this, (String) msg.obj,
								Toast.LENGTH_SHORT).show();
					break;
				case HANDLER_FAKE_LOADING_HIDE:
					fakeLoading.setVisibility(View.GONE);
					break;
				case HANDLER_MOREGAMES:
					break;
				case HANDLER_RATING:
					Intent rateIntent = new Intent(Intent.ACTION_VIEW);
					rateIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
					// Starting the market link throws when nothing can handle it, and the toast is
					// shown instead.
					try {
						startActivity(rateIntent);
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "Market Not Work",
								Toast.LENGTH_LONG).show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// get the available memory in MB
		try {
			// Read before super.onCreate, since it needs only the system service.
			phoneMemory = _GetPhoneMemory(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// get os api level
		try {
			API_LEVEL = android.os.Build.VERSION.SDK_INT;
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onCreate(savedInstanceState);
		
        try {
        	toggleHideyBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
		
		try {
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
	                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
            e.printStackTrace();
        }

		// The ads-free flag and the notification choice share the preference file named adsFree.
		prefs = getSharedPreferences("adsFree", MODE_PRIVATE);
		adsFree = prefs.getBoolean("adsFree", false);
		isNotificationOn = prefs.getBoolean("notification", true);
		
		// Must run before any daily bonus call, because it loads the static preferences those
		// methods read and write.
		MainActivity.init(this);
		View mainView = getLayoutInflater().inflate(R.layout.main, null);
		DisplayMetrics metric = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getRealMetrics(metric);
		
		// Scales a 480x800 design to the real screen by the smaller ratio, keeping the logo's
		// shape. For 1080x1920, w is 2.25 and h is 2.4, so rate is 2.25 and the logo becomes
		// 837x252.
		float w = metric.widthPixels / 480.0f;
		float h = metric.heightPixels / 800.0f;
		float rate = w;
		if (w > h) {
			rate = h;
		}
		
		float posX = 0.5f;
		float posY = 0.2675f;
		
		ImageView logo = mainView.findViewById(R.id.logo);
		float logoWidth = 372f;
		float logoHeight = 112f;
		int width = (int) (logoWidth * rate);
		int height = (int) (logoHeight * rate);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(logo.getLayoutParams());
		// Centres the logo on the point at 50% of the width and 26.75% of the height. For
		// 1080x1920, left = 540 - 418.5 → 121 and top = 513.6 - 126 → 387 after truncation.
		lp.setMargins((int) (metric.widthPixels * posX - 0.5f * width), (int) (metric.heightPixels * posY - 0.5f * height), 0, 0);
		lp.width = width;
		lp.height = height;
		logo.setLayoutParams(lp);
		
		addContentView(mainView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		fakeLoading = findViewById(R.id.fake_loading);
		
		endLoadingTime = System.currentTimeMillis() + 1000;
		
		// Empties the pending purchase slots before any CertifyPurchase call can use them.
		InitPurchase();

		// Keeps the store's helper and listener, through which ConsumePurchase consumes.
		Store.setInAppBillingStartConsumeListener(new Store.InAppBillingStartConsumeListener() {
			@Override
			public void onInAppBillingStartConsume(IabHelper mHelper,
					Purchase purchase,
					IabHelper.OnConsumeFinishedListener mConsumeFinishedListener) {
				Log.e("ConsumeListener", "Starting Consume, but connect server first.");
				// These captured fields are what ConsumePurchase and OnCertifySuccess later use;
				// until this callback runs they are null and consumes are only logged.
				MainActivity.this.mHelper = mHelper;
				MainActivity.this.mConsumeFinishedListener = mConsumeFinishedListener;
				ConsumePurchase(purchase);
			}
		});

		// Video networks are passed in priority order: Facebook, then Unity Ads, then AdMob.
		DoodleRewardVideoAds
				.setVideoPriority(new AdsVideoType[] {
						AdsVideoType.Facebook,
						AdsVideoType.UnityAds,
						AdsVideoType.Admob
						});
		// Both SDKs get this activity as their listener, so the callbacks and config getters below
		// serve them.
		DoodleAds.onCreate(this, this);
		DoodleRewardVideoAds.onCreate(this, this);

		try {
			// API_LEVEL keeps its default, FROYO (8), if the read above failed. The Facebook calls
			// here and in onPause/onResume are gated on it.
			if (API_LEVEL >= Build.VERSION_CODES.GINGERBREAD) {
				FacebookSdk.sdkInitialize(getApplicationContext());
				AppEventsLogger.activateApp(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public BannerConfig[] getAdmobBannerConfigs() {
		return new BannerConfig[] { new BannerConfig(
				"YOUR_ADMOB_BANNER_ID"), };
	}

	@Override
	public String[] getAdmobAdsIDArray() {
		return Var.AdmobInterstitials;
	}

	@Override
	public String[] getFacebookAdsIDArray() {
		return Var.FBInterstitials;
	}
	
	@Override
	public void logEvent(String category, String network, String action) {
		// Only shown reward videos from the three listed networks reach Flurry, as the category
		// event with action mapped to network. For example, ("VideoAds", "admob", "show") logs
		// VideoAds with {show: admob}.
		try {
			if (category != null && category.equals("VideoAds")
					&& action != null && action.equals("show") && network != null
					&& (network.equals("admob") || network.equals("facebook") || network.equals("unityads"))) {
				flurryLogEventMap(category,
						action,
						network);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAdmobRewardVideoID() {
		return "YOUR_ADMOB_REWARD_VIDEO_ID";
	}

	@Override
	public String getUnityAdsRewardVideoID() {
		return "YOUR_UNITY_ADS_GAME_ID";
	}

	@Override
	public String getFacebookRewardVideoID() {
		return "YOUR_FACEBOOK_REWARD_VIDEO_ID";
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The store handles activity results first; only results it does not claim reach the
		// superclass.
		if (!store.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The Flurry session spans onStart to onStop.
		FlurryAgent.onStartSession(MainActivity.this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onPause() {
		super.onPause();
		DoodleRewardVideoAds.onPause();
		try {
			if (API_LEVEL >= Build.VERSION_CODES.GINGERBREAD) {
				AppEventsLogger.deactivateApp(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		DoodleRewardVideoAds.onResume();
		try {
			if (API_LEVEL >= Build.VERSION_CODES.GINGERBREAD) {
				AppEventsLogger.activateApp(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(MainActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DoodleAds.onDestroy();
		DoodleRewardVideoAds.onDestroy();
		// Billing exists only once the game has called internalCreateBilling.
		if (store != null) {
			store.onDestroy();
		}
	}

	/**
	 * Create instances of Billing
	 */
	public void internalCreateBilling(String skus) {
		// SKUs arrive joined by '#': "a#b" gives two HintGoods, each with increment 0 and adFree
		// true.
		String[] coinSkus = skus.split("#");
		goodsArray = new Goods[coinSkus.length];
		for (int i = 0; i < coinSkus.length; i++) {
			goodsArray[i] = new HintGoods(this, coinSkus[i], 0, true);
		}
		// Posted only after goodsArray is complete, so the store is built from the full list.
		myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
	}

	public void internalBilling(String sku) {
		myHandler.sendMessage(myHandler.obtainMessage(MSG_CALL_BILLING, sku));
	}
	
	/**
	 * show the ads banner in
	 */
	public void internalShowAdsBanner() {
		// A banner needs the player not to be ads free, and the game must have allowed it through
		// setCanShowBanner.
		if (!adsFree && isCanShowBanner) {
			myHandler.sendEmptyMessage(HANDLER_ShowBanner);
		}
	}

	/**
	 * hide the ads banner
	 */
	public void internalHideAdsBanner() {
		myHandler.sendEmptyMessage(HANDLER_HideBanner);
	}

	/**
	 * interstitial ads whether it is ready to Unity for inquiries
	 * 
	 * @return true or false
	 */
	public boolean internalShowInterstitialAdsReady() {
		// An ads-free player always gets false, and the SDK is not asked.
		return adsFree ? false : DoodleAds.hasAdsReady();
	}

	/**
	 * show interstitial ads
	 */
	public void internalShowAdsInterstitial() {
		if (!adsFree) {
			myHandler.sendEmptyMessage(HANDLER_ShowInterstitial);
		}
	}

	/**
	 * show video ads
	 */
	public void internalShowVideoAds() {
		// Videos are shown even when ads free, unlike banners and interstitials.
		myHandler.sendEmptyMessage(HANDLER_ShowVideoAds);
	}

	/**
	 * if video whether to open for Unity to inquire
	 * 
	 * @return
	 */
	public boolean internalIsVideoAdsReady() {
		return DoodleRewardVideoAds.isVideoAdsReady();
	}

	public boolean internalIsAdsFree() {
		return adsFree;
	}

	public long internalGetTimeLeft() {
		// Turns negative once the deadline has passed, e.g. -500 half a second after it.
		return endLoadingTime - System.currentTimeMillis();
	}

	public void internalHideFakeLoading() {
		myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
	}

	public long internalGetServerTime() {
		return 0;
	}

	public void internalMoreGames() {
		myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
	}

	public void internalRating() {
		Log.i("tag", " rating game");
		myHandler.sendEmptyMessage(HANDLER_RATING);
	}

	public void flurryLogEvent(String event) {
		FlurryAgent.logEvent(event);
	}

	/**
	 * Sends one event with a single key/value parameter.
	 */
	public void flurryLogEventMap(String event, String key, String value) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(key, value);
		FlurryAgent.logEvent(event, map);
	}

	public int internalGetBonusCount() {
		// Passes the current wall-clock time in milliseconds.
		return MainActivity.GetBonusCount(System.currentTimeMillis());
	}

	public int internalGetBonusAlreadyGet() {
		return MainActivity.GetBonusAlreadyGot();
	}

	public void internalSetBonusCount() {
		MainActivity.SetBonusCount(System.currentTimeMillis());
	}

	private static SharedPreferences preferences;

	/**
	 * Bonus state is static, so it is shared across instances and must be loaded here before the
	 * bonus methods run.
	 */
	public static void init(Context mContext) {
		preferences = mContext.getSharedPreferences(".dmgames_prefs",
				Context.MODE_PRIVATE);
		MainActivity.InitDailyBonus();

	}

	// Daily Bonus
	private static final long XDAY = 86400L;

	/**
	 * -1 means no bonus has been recorded yet.
	 */
	private static int bonusCount = 0;
	private static long bonusTime = 0L;

	private static void InitDailyBonus() {

		// When nothing is stored, the values default to -1 and 0.
		bonusCount = preferences.getInt("BonusCount", -1);
		bonusTime = preferences.getLong("BonusTime", 0L);
	}

	/**
	 * daily bonus already get
	 */
	public static int GetBonusAlreadyGot() {
		return bonusCount;
	}

	/**
	 * daily bonus want to get if you currently taken bonus is currentNumber,
	 * return -1
	 * 
	 * @param currentTime
	 *            milliseconds
	 * @return today want get which Number bonus
	 */
	public static int GetBonusCount(long currentTime) {
		// A time of zero or less yields -1, meaning nothing to collect.
		if (currentTime <= 0) {
			return -1;
		}
		long lastTime = bonusTime;
		// With no stored time, the last day counts as today, so deltaDay is 0.
		if (lastTime == 0) {
			lastTime = currentTime;
		}

		// Days are whole blocks of 86,400,000 ms since the epoch, so the day turns over at UTC
		// midnight, not local midnight.
		long currentDay = currentTime / (XDAY * 1000);
		long bonusDay = lastTime / (XDAY * 1000);

		long deltaDay = currentDay - bonusDay;

		// The first claim ever is bonus 0 whatever the day. After that, the next number is given
		// once at least one day has passed, else -1. For example, a count of 2 claimed yesterday
		// gives 3, and one claimed today gives -1.
		if (bonusCount == -1) {
			return 0;
		}

		else {
			if (deltaDay >= 1L) {
				return bonusCount + 1;
			}
			return -1;
		}

	}

	/**
	 * record daily bonus
	 * 
	 * @param currentTime
	 *            milliseconds
	 */
	public static void SetBonusCount(long currentTime) {
		if (currentTime <= 0) {
			return;
		}
		long lastTime = bonusTime;
		if (lastTime == 0) {
			lastTime = currentTime;
		}

		long currentDay = currentTime / (XDAY * 1000);
		long bonusDay = lastTime / (XDAY * 1000);

		long deltaDay = currentDay - bonusDay;

		// The first claim is recorded as 0 with its time. Later calls advance the count and time
		// only when the day has changed, so a second call on the same day changes nothing.
		if (bonusCount == -1) {
			bonusCount = 0;
			bonusTime = currentTime;
			// Each value is committed synchronously through its own editor.
			preferences.edit().putInt("BonusCount", bonusCount).commit();
			preferences.edit().putLong("BonusTime", bonusTime).commit();
		} else {
			if (deltaDay > 0L) {
				bonusCount++;

				bonusTime = currentTime;
				preferences.edit().putInt("BonusCount", bonusCount).commit();
				preferences.edit().putLong("BonusTime", bonusTime).commit();
			}
		}
	}

	// Daily Bonus end

	public String getModel() {
		return android.os.Build.MODEL;
	}
	
	// share image to social network.
	public void shareImage(final String path, final String defaultTitle, final int topScore) {
		// Runs on the UI thread because it starts an activity.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean isText = false;
				Intent share = new Intent(Intent.ACTION_SEND);
				// Falls back to a text share when the path is null, empty, missing or not a
				// regular file; otherwise the PNG is attached by file URI.
				if (path == null || path.equals("")) {
					isText = true;
				} else {
					File f = new File(path);
					if (f == null || !f.exists() || !f.isFile()) {
						isText = true;
					}
				}

				if (isText) {
					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_TEXT, defaultTitle + "\"" + getString(R.string.app_name) + "\" This game is so AWESOME！My best score is "+topScore+",come and beat me now！Download from Google Play! https://play.google.com/store/apps/details?id="
									+ getPackageName() + "&referrer=utm_source%3Dshare");
				} else {
					share.setType("image/png");
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
				}
				share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(Intent.createChooser(share, "Share image using"));
			}
		});
	}

	// show long toast msg
	public void showToastLong(String toastString) {
		try {
			// Toasts are posted to MyHandler so callers on any thread can request them, and a null
			// string is ignored there.
			myHandler.sendMessage(myHandler.obtainMessage(
					HANDLER_SHOW_TOAST_LONG, toastString));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// show toast msg
	public void showToastShort(String toastString) {
		try {
			myHandler.sendMessage(myHandler.obtainMessage(
					HANDLER_SHOW_TOAST_SHORT, toastString));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private int API_LEVEL = Build.VERSION_CODES.FROYO;
	private long phoneMemory = 0;
	private boolean isNotificationOn = true;// for notification

	public int getAPILevel() {
		// get os api level
		return API_LEVEL;
	}

	public long getPhoneMemory() {
		return phoneMemory;
	}

	public boolean isNotificationOn() {
		return isNotificationOn;
	}

	public void setNotificationStatus(boolean _isNotificationOn) {
		isNotificationOn = _isNotificationOn;
		try {
			// Stored under "notification" in the adsFree file, where onCreate reads it back.
			prefs.edit().putBoolean("notification", isNotificationOn).commit();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// for notification new
	public void ClearNotification() {
		MyReceiver.cancelAll(this);
	}

	public void setNotificationAlarm(boolean isToday, int index, int hour) {
		// Existing alarms are always cleared, and a new one is added only while notifications are
		// on. With them off, no alarm remains.
		MyReceiver.cancelAll(this);
		if (isNotificationOn)
			MyReceiver.add(this, isToday, index, hour);
	}

	public long _GetPhoneMemory(Context context) {
		long availableMemory = 0;
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);

			availableMemory = mi.availMem;
			// Shifting by 20 turns bytes into MiB: 2147483648 bytes gives 2048.
			availableMemory = availableMemory >> 20;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return availableMemory;
	}

	public boolean CheckNetworkAccess() {
		boolean isOK = false;
		try {
			ConnectivityManager mConnectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = mConnectivity.getActiveNetworkInfo();
			// With no active network the result stays false.
			if (info != null) {
				isOK = info.isConnected();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOK;
	}
	
	/**
	 * set ads free.
	 * 
	 * @param isAdsFree
	 */
	public void setAdsFree(boolean isAdsFree) {
		// Writes only when the flag actually changes.
		if (adsFree != isAdsFree) {
			adsFree = isAdsFree;
			try {
				prefs.edit().putBoolean("adsFree", adsFree).commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onInterstitialAdClosed() {
	}

	/**
	 * Video callbacks
	 */
	@Override
	public void onVideoAdsReady(AdsVideoType adsVideoType) {
		try {
			// String concatenation gives "null" for a null type, while the other callbacks call
			// toString, which would throw into their catch.
			UnityPlayer.UnitySendMessage(UnityPlatformObjName,
					"VideoAdsReadyCallBack", "" + adsVideoType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onVideoAdsSkipped(AdsVideoType adsVideoType) {
		try {
			UnityPlayer.UnitySendMessage(UnityPlatformObjName,
					"VideoAdsSkipCallBack", adsVideoType.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onVideoAdsClosed(AdsVideoType adsVideoType) {
		try {
			UnityPlayer.UnitySendMessage(UnityPlatformObjName,
					"VideoAdsClosedCallBack", adsVideoType.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts false, so banners stay hidden until the game calls setCanShowBanner(true).
	 */
	private boolean isCanShowBanner = false;

	// for check the banner is show or not show!
	public void setCanShowBanner(boolean iscanshow) {
		isCanShowBanner = iscanshow;
	}

	
	
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reapplied on each focus change, so the bars are hidden again whenever focus moves.
		toggleHideyBar();
	}

	@SuppressLint({ "NewApi", "InlinedApi" })
	public void toggleHideyBar() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
			int newUiOptions = uiOptions;
			// This only decides the log line. Flags below are only ever added, so every call ends
			// with the bars hidden.
			boolean isImmersiveModeEnabled = ((uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions);
			if (isImmersiveModeEnabled) {
				Log.i("sth", "Turning immersive mode mode off. ");
			} else {
				Log.i("sth", "Turning immersive mode mode on.");
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			}
			getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
		}
	}

	/**
	 * toggleHideyBar changes the window's decor view, so it is run on the UI thread.
	 */
	public void internalHideBar() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					toggleHideyBar();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	IabHelper mHelper;
	/**
	 * Fixed pool of 20 purchases waiting for OnCertifySuccess, where a null entry is a free slot.
	 */
	Purchase[] purchases;
	
	void InitPurchase(){
		purchases = new Purchase[20];
		for (int i = 0; i < purchases.length; ++i){
			purchases[i] = null;
		}
	}
	
	/**
	 * Takes the first free slot. If all 20 are taken, or the purchase is null, nothing is stored.
	 */
	public void CertifyPurchase(Purchase _purchase){
		if (_purchase != null){
			for (int i = 0; i < purchases.length; ++i){
				if (purchases[i] == null){
					purchases[i] = _purchase;
					return;
				}
			}
		}
	}
	
	
	/**
	 * Consumes and frees only the first pending purchase with this SKU, so duplicates wait for
	 * further calls; an unknown SKU does nothing.
	 */
	public void OnCertifySuccess(String productId){
		for (int i = 0; i < purchases.length; ++i){
			if (purchases[i] != null && purchases[i].getSku().equals(productId)){
				ConsumePurchase(purchases[i]);
				purchases[i] = null;
				break;
			}
		}
	}
	
	
	public void ConsumePurchase(Purchase _purchase){
		try {
			// Consumes only once the store callback has supplied the helper and listener;
			// otherwise the missing parts are logged and the purchase stays unconsumed.
			if (mHelper != null && _purchase != null && mConsumeFinishedListener != null) {
				mHelper.consumeAsync(_purchase, mConsumeFinishedListener);
			}else{
				Log.e("DoodleStore", "StartConsumeListener failed, mHelper = "+mHelper+", purchase = "+_purchase+", mConsumeFinishedlistener = "+mConsumeFinishedListener);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;
	
	
	
}
