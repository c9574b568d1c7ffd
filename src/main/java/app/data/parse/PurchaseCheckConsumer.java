package app.data.parse;

import com.quavovia.kids.LingoSkillApplication;

/**
 * Acts on the hasPurchased value built by PurchasesObserver once the user state has been loaded.
 */
public final class PurchaseCheckConsumer implements f.c.o.b_2 {
  public final h.m.c.n_2 hasPurchased;
  public final BillingPurchaseManager manager;

  public PurchaseCheckConsumer(h.m.c.n_2 hasPurchased, BillingPurchaseManager billingPurchaseManager) {
    this.hasPurchased = hasPurchased;
    this.manager = billingPurchaseManager;
  }

  @Override
  public final void d(Object obj) {
    h.m.c.n_2 hasPurchased = this.hasPurchased;
    BillingPurchaseManager billingPurchaseManager = this.manager;
    Boolean bool = (Boolean) obj;
    h.m.c.h_2.e(hasPurchased, "$hasPurchased");
    h.m.c.h_2.e(billingPurchaseManager, "this$0");
    // Logged-in users without a purchase get their purchases restored, whatever Boolean was
    // emitted.
    if (!hasPurchased.m && !LingoSkillApplication.getInstance().isUnloginUser()) {
      billingPurchaseManager.restorePurchases();
      return;
    } else if (!hasPurchased.m && LingoSkillApplication.getInstance().isUnloginUser()) {
      // Users who are not logged in and have no purchase start UnloginSyncTask only when the
      // emitted value is true.
      h.m.c.h_2.d(bool, "it");
      if (bool.booleanValue()) {
        billingPurchaseManager.disposables.c(new f.c.p.e.a.b_2(UnloginSyncTask.INSTANCE).e(f.c.s.a.b_4).a(f.c.m.a.a.a()).b(SyncCompleteAction.INSTANCE));
        return;
      }
    }
    if (!hasPurchased.m && LingoSkillApplication.getInstance().isUnloginUser()) {
      bool.booleanValue();
    }
  }
}
