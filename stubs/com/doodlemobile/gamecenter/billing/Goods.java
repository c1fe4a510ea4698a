/*
 * Stand-in for the billing library's goods (a billing service, not rebuilt): one product by its
 * SKU, told when a purchase of it succeeds.
 */
package com.doodlemobile.gamecenter.billing;

import com.doodlemobile.gamecenter.billing.util.Purchase;

public abstract class Goods {
	protected String sku;

	public Goods(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public abstract void onPurchaseSuccess(Purchase purchase);
}
