package app.data.parse;

import com.android.billingclient.api.Purchase;

import h.m.c.h_2;

/**
 * Verifies the purchase only when the cached check reports it as local; false does nothing.
 */
public final class LocalPurchaseConsumer2 implements f.c.o.b_2 {
    public final BillingPurchaseManager owner;
    public final Purchase purchase;

    public LocalPurchaseConsumer2(BillingPurchaseManager owner, Purchase purchase) {
        this.owner = owner;
        this.purchase = purchase;
    }

    @Override
    public final void d(Object obj) {
        BillingPurchaseManager billingPurchaseManager = owner;
        Purchase purchase = this.purchase;
        Boolean isLocalPurchase = (Boolean) obj;
        h_2.e(billingPurchaseManager, "this$0");
        h_2.e(purchase, "$purchase");
        h_2.d(isLocalPurchase, "isLocalPurchase");
        if (isLocalPurchase) {
            billingPurchaseManager.verifyPurchase(purchase);
        }
    }
}
