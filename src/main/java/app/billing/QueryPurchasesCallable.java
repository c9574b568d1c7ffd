/*
 * Collects two purchase results from the billing client, one for "subs" and one for "inapp", into
 * a two-element array in that order. It returns whatever h.i.e_2.l makes of that array.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.quavovia.kids.util.BillingClientLifecycle;

import java.util.concurrent.Callable;

public final class QueryPurchasesCallable implements Callable {

	public final BillingClientLifecycle lifecycle;

	public QueryPurchasesCallable(BillingClientLifecycle billingClientLifecycle) {
		this.lifecycle = billingClientLifecycle;
	}

	@Override
	public final Object call() {
		BillingClientLifecycle billingClientLifecycle = this.lifecycle;
		Purchase.a[] results = new Purchase.a[2];
		results[0] = billingClientLifecycle.billingClient.b("subs");
		results[1] = billingClientLifecycle.billingClient.b("inapp");
		return h.i.e_2.l(results);
	}
}
