/*
 * Stand-in for the billing library's purchase (a billing service, not rebuilt): the SKU bought.
 */
package com.doodlemobile.gamecenter.billing.util;

public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
