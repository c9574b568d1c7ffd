/*
 * RxJava Action run when a purchase stream completes. It records the subscription's original JSON
 * in MembershipManager together with a product code derived from the purchase.
 */
package app.lesson.ui;

import com.android.billingclient.api.Purchase;
import com.quavovia.kids.object.SubOriginalJson;

import app.audio.MembershipManager;
import app.info.AppInfo;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class PurchaseAcknowledgeAction implements Action {
    public final SubOriginalJson $subscription;
    public final Purchase $purchase;

    public PurchaseAcknowledgeAction(SubOriginalJson originalJson, Purchase purchase) {
        this.$subscription = originalJson;
        this.$purchase = purchase;
    }

    @Override
    public final void run() {
        SubOriginalJson originalJson = this.$subscription;
        Purchase purchase = this.$purchase;
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        // Only the first SKU is used to derive the product code, and an empty SKU list makes
        // get(0) throw IndexOutOfBoundsException. The subscription object is passed on without a
        // null check.
        MembershipManager.getInstance().recordPurchase(originalJson, AppInfo.getProductCode(purchase.getSkus().get(0)));
    }
}
