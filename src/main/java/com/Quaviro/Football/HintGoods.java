/*
 * Billing goods that report a successful purchase to Unity. The SKU is sent as an
 * OnPurchaseSuccess message to the object named by MainActivity.UnityPlatformObjName.
 */
package com.Quaviro.Football;

import android.app.Activity;

import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.unity3d.player.UnityPlayer;

/**
 * @ClassName: HintGoods
 * @Description: A sample gooods to show
 * 
 */
public class HintGoods extends Goods {

	private int increment;
	private boolean adFree;
	private Activity mainActivity;

	/**
	 * @param sku
	 *            Your goods's unique product ID
	 */
	public HintGoods(Activity act, String sku, int increment, boolean adFree) {
		super(sku);
		this.mainActivity = act;
		this.increment = increment;
		this.adFree = adFree;
	}

	@Override
	public final void onPurchaseSuccess(Purchase purchase) {
		// Both branches send the same message, so adFree does not change what Unity receives.
		if (adFree) {
			UnityPlayer.UnitySendMessage(
					MainActivity.UnityPlatformObjName,
					"OnPurchaseSuccess", this.sku);
		}else{
			UnityPlayer.UnitySendMessage(
					MainActivity.UnityPlatformObjName,
					"OnPurchaseSuccess", this.sku);
		}
	}

}
