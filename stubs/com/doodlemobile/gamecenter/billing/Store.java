/*
 * Stand-in for the billing library's store over Google Play (a billing service, not rebuilt).
 * It has no billing service, so buy() answers unpaid and calls nothing back. Only a caller's own
 * onActivityResult with RC_REQUEST, RESULT_OK and an Intent naming the SKU under EXTRA_SKU makes a
 * purchase paid: the goods are told, then the consume listener gets the purchase.
 */
package com.doodlemobile.gamecenter.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;

public class Store {
	public static final int RC_REQUEST = 10001;
	public static final String EXTRA_SKU = "sku";
	private static final String TAG = "DoodleStore";
	private static InAppBillingStartConsumeListener consumeListener;

	private final Goods[] goods;
	private final Handler billingHandler = new Handler(Looper.getMainLooper());
	private final IabHelper helper = new IabHelper();
	private final IabHelper.OnConsumeFinishedListener consumeFinishedListener =
			new IabHelper.OnConsumeFinishedListener() {
				@Override
				public void onConsumeFinished(Purchase purchase) {
					Log.i(TAG, "consumed " + purchase.getSku());
				}
			};

	public interface InAppBillingStartConsumeListener {
		void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase,
				IabHelper.OnConsumeFinishedListener mConsumeFinishedListener);
	}

	public Store(String base64PublicKey, Goods[] goods) {
		this.goods = goods;
	}

	public static void setInAppBillingStartConsumeListener(InAppBillingStartConsumeListener listener) {
		consumeListener = listener;
	}

	public Handler getBillingHandler() {
		return billingHandler;
	}

	public void buy(Goods item) {
		Log.i(TAG, item.getSku() + " not paid: no billing service");
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != RC_REQUEST) {
			return false;
		}
		String sku = data == null ? null : data.getStringExtra(EXTRA_SKU);
		for (Goods item : goods) {
			if (resultCode == Activity.RESULT_OK && item.getSku().equals(sku)) {
				Purchase purchase = new Purchase(sku);
				item.onPurchaseSuccess(purchase);
				if (consumeListener != null) {
					consumeListener.onInAppBillingStartConsume(helper, purchase, consumeFinishedListener);
				}
				break;
			}
		}
		return true;
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
