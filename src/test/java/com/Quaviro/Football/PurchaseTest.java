/*
 * Tests the purchase path from MainActivity to the billing store and back to Unity. Before each
 * test, billing is created for the SKUs coins and gems. pay() then delivers the store's successful
 * activity result, which is the only way a purchase becomes paid here. The lines logged under
 * "DoodleStore" and "Unity" show which SKUs were reported and consumed.
 */
package com.Quaviro.Football;

import static com.Quaviro.Football.Logged.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.doodlemobile.gamecenter.billing.Store;
import com.doodlemobile.gamecenter.billing.util.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private MainActivity activity;

	@Before
	public void createBilling() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.internalCreateBilling("coins#gems");
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pay(String sku) {
		activity.onActivityResult(Store.RC_REQUEST, Activity.RESULT_OK, new Intent().putExtra(Store.EXTRA_SKU, sku));
	}

	@Test
	public void buyingReachesTheStoreWhichAnswersUnpaid() {
		activity.internalBilling("gems");
		// unknown is not among the goods, so it logs nothing; gems is bought, but the store
		// reports it unpaid and Unity hears of no success.
		activity.internalBilling("unknown");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("gems not paid: no billing service"), logs("DoodleStore"));
		assertTrue(logs("Unity").stream().noneMatch(m -> m.contains("OnPurchaseSuccess")));
	}

	@Test
	public void paidPurchaseReachesUnityAndIsConsumed() {
		pay("gems");
		assertTrue(logs("Unity").contains("Platform.OnPurchaseSuccess(gems)"));
		assertEquals(List.of("consumed gems"), logs("DoodleStore"));
	}

	@Test
	public void certifiedPurchaseIsConsumedAlone() {
		pay("coins");
		activity.CertifyPurchase(new Purchase("coins"));
		activity.CertifyPurchase(new Purchase("gems"));
		// The second OnCertifySuccess for gems adds no second consume, and certifying coins again
		// consumes nothing more.
		activity.OnCertifySuccess("gems");
		activity.OnCertifySuccess("gems");
		assertEquals(List.of("consumed coins", "consumed gems"), logs("DoodleStore"));
	}
}
