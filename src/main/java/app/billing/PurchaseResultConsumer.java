/*
 * Merges the purchase lists from a set of query results into one list and hands it to the billing
 * lifecycle's purchase processing. Results with no list are skipped, and an empty merge is sent as
 * null rather than as an empty list.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.quavovia.kids.util.BillingClientLifecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseResultConsumer implements f.c.o.b_2 {

	public final ArrayList purchases;
	public final BillingClientLifecycle lifecycle;

	public PurchaseResultConsumer(ArrayList purchasesResult, BillingClientLifecycle billingClientLifecycle) {
		// The list is kept and filled in place, so purchases already in it when the results arrive
		// are sent too.
		this.purchases = purchasesResult;
		this.lifecycle = billingClientLifecycle;
	}

	@Override
	public final void d(Object obj) {
		ArrayList purchasesResult = this.purchases;
		BillingClientLifecycle billingClientLifecycle = this.lifecycle;
		List list = (List) obj;
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Purchase.a result = (Purchase.a) it.next();
			List<Purchase> purchaseList = result.a;
			if (purchaseList != null) {
				purchasesResult.addAll(purchaseList);
			}
		}
		if (purchasesResult.isEmpty()) {
			billingClientLifecycle.processPurchases2(null);
		} else {
			billingClientLifecycle.processPurchases2(purchasesResult);
		}
	}
}
