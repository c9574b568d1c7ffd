/*
 * Receives a boolean result and asks the owning billing manager to verify the stored purchase only
 * when that result is true. The owner and the purchase are fixed at construction.
 */
package app.data.parse;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class LocalPurchaseConsumer2 implements Consumer {
    public final BillingPurchaseManager owner;
    public final Purchase purchase;

    public LocalPurchaseConsumer2(BillingPurchaseManager owner, Purchase purchase) {
        this.owner = owner;
        this.purchase = purchase;
    }

    @Override
    public final void accept(Object obj) {
        BillingPurchaseManager billingPurchaseManager = owner;
        Purchase purchase = this.purchase;
        Boolean isLocalPurchase = (Boolean) obj;
        Intrinsics.checkNotNullParameter(billingPurchaseManager, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        // A null result fails this check before the condition unboxes it, and false leaves the
        // purchase unverified.
        Intrinsics.checkNotNullExpressionValue(isLocalPurchase, "isLocalPurchase");
        if (isLocalPurchase) {
            billingPurchaseManager.verifyPurchase(purchase);
        }
    }
}
