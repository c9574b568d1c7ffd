package app.data.parse;

import com.quavovia.kids.LingoSkillApplication;

/**
 * Restores purchases only for logged-in users. The emitted Boolean is never looked at.
 */
public final class LoginRefreshConsumer implements f.c.o.b_2 {
  public final BillingPurchaseManager manager;

  public LoginRefreshConsumer(BillingPurchaseManager billingPurchaseManager) {
    this.manager = billingPurchaseManager;
  }

  @Override
  public final void d(Object obj) {
    BillingPurchaseManager billingPurchaseManager = this.manager;
    Boolean bool = (Boolean) obj;
    h.m.c.h_2.e(billingPurchaseManager, "this$0");
    if (!LingoSkillApplication.getInstance().isUnloginUser()) {
      billingPurchaseManager.restorePurchases();
    }
  }
}
