/*
 * Callable that records the given subscription in MembershipManager under the product code AppInfo
 * derives from the purchase, and returns Unit.
 */
package app.data.parse;

import com.android.billingclient.api.Purchase;
import app.audio.MembershipManager;
import app.info.AppInfo;
import com.quavovia.kids.object.SubOriginalJson;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class PurchaseSubscriptionTask implements Callable {
    public final SubOriginalJson subscription;
    public final Purchase purchase;

    public PurchaseSubscriptionTask(SubOriginalJson subscription, Purchase purchase) {
        this.subscription = subscription;
        this.purchase = purchase;
    }

    @Override
    public final Object call() {
        // Only the first SKU decides the code; a purchase whose SKU list is empty makes get(0)
        // throw.
        MembershipManager.getInstance().recordPurchase(this.subscription, AppInfo.getProductCode(this.purchase.getSkus().get(0)));
        return Unit.INSTANCE;
    }
}
