/*
 * Acknowledges the captured purchase through BillingPurchaseManager only when the Boolean it
 * receives from the stream is true. The manager and the purchase are fixed at construction.
 */
package app.data.parse;

import com.android.billingclient.api.Purchase;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LocalPurchaseConsumer implements Consumer {
  public final BillingPurchaseManager manager;
  public final Purchase purchase;

  public LocalPurchaseConsumer(BillingPurchaseManager billingPurchaseManager, Purchase purchase) {
    this.manager = billingPurchaseManager;
    this.purchase = purchase;
  }

  @Override
  public final void accept(Object obj) {
    BillingPurchaseManager billingPurchaseManager = this.manager;
    Purchase purchase = this.purchase;
    Boolean bool = (Boolean) obj;
    // These checks fail with an exception when a captured value or the incoming Boolean is null,
    // before any acknowledge is tried.
    Intrinsics.checkNotNullParameter(billingPurchaseManager, "this$0");
    Intrinsics.checkNotNullParameter(purchase, "$purchase");
    Intrinsics.checkNotNullExpressionValue(bool, "isLocalPurchase");
    if (bool.booleanValue()) {
      billingPurchaseManager.acknowledgePurchase(purchase);
    }
  }
}
