package app.data.parse;

import com.android.billingclient.api.Purchase;

/**
 * Acknowledges the stored purchase only when the emitted value is true. A false value leaves the
 * purchase unacknowledged.
 */
public final class LocalPurchaseConsumer implements f.c.o.b_2 {
  public final BillingPurchaseManager manager;
  public final Purchase purchase;

  public LocalPurchaseConsumer(BillingPurchaseManager billingPurchaseManager, Purchase purchase) {
    this.manager = billingPurchaseManager;
    this.purchase = purchase;
  }

  @Override
  public final void d(Object obj) {
    BillingPurchaseManager billingPurchaseManager = this.manager;
    Purchase purchase = this.purchase;
    Boolean bool = (Boolean) obj;
    h.m.c.h_2.e(billingPurchaseManager, "this$0");
    h.m.c.h_2.e(purchase, "$purchase");
    h.m.c.h_2.d(bool, "isLocalPurchase");
    if (bool.booleanValue()) {
      billingPurchaseManager.acknowledgePurchase(purchase);
    }
  }
}
