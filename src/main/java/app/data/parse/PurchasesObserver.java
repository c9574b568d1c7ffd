package app.data.parse;

import com.android.billingclient.api.Purchase;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.SubOriginalJson;

import java.util.Iterator;
import java.util.List;

/**
 * Starts a sync for each purchase whose first entry of d() is a known SKU, then always schedules
 * PurchaseCheckConsumer.
 */
public final class PurchasesObserver implements d.q.u {
  public final BillingPurchaseManager manager;

  public PurchasesObserver(BillingPurchaseManager billingPurchaseManager) {
    this.manager = billingPurchaseManager;
  }

  @Override
  public final void a(Object obj) {
    BillingPurchaseManager billingPurchaseManager = this.manager;
    List list = (List) obj;
    h.m.c.h_2.e(billingPurchaseManager, "this$0");
    h.m.c.n_2 hasPurchased = new h.m.c.n_2();
    // A null or empty list skips the loop and leaves hasPurchased as it was constructed.
    if (!(list == null || list.isEmpty())) {
      h.m.c.h_2.d(list, "purchases");
      h.m.c.n_2 purchasedInLoop = new h.m.c.n_2();
      purchasedInLoop.m = hasPurchased.m;
      Iterator it = list.iterator();
      while (true) {
        if (it.hasNext()) {
          Purchase purchase = (Purchase) it.next();
          // Product SKUs are tested before subscription SKUs, so an SKU that is in both takes the
          // product route.
          if (billingPurchaseManager.productSkus.contains(purchase.d().get(0))) {
            SubOriginalJson subJson = new b.g.g.j_2().b(purchase.a, SubOriginalJson.class);
            // Purchase state 0 counts as purchased. Each matching purchase overwrites the value,
            // so the last match decides.
            purchasedInLoop.m = subJson.getPurchaseState() == 0;
            // Every handler gets the same purchasedInLoop holder and reads whatever value it has
            // when it runs.
            billingPurchaseManager.disposables.c(new f.c.p.e.c.g_2<>(UserStateLoaderAlt.INSTANCE).o(f.c.s.a.b_4).k(f.c.m.a.a.a())
                .m(new PurchaseSyncConsumer(purchasedInLoop, purchase, billingPurchaseManager, subJson), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d));
          } else if (billingPurchaseManager.subscriptionSkus.contains(purchase.d().get(0))) {
            SubOriginalJson subJson = new b.g.g.j_2().b(purchase.a, SubOriginalJson.class);
            purchasedInLoop.m = subJson.getPurchaseState() == 0;
            billingPurchaseManager.disposables.c(new f.c.p.e.c.g_2<>(UserStateLoader.INSTANCE).o(f.c.s.a.b_4).k(f.c.m.a.a.a())
                .m(new PurchaseStateHandler(purchasedInLoop, purchase, billingPurchaseManager, subJson), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d));
          }
        } else {
          hasPurchased.m = purchasedInLoop.m;
          break;
        }
      }
    }
    // For a user who is not logged in and has no purchase, hasSyncSubInfo is cleared and saved
    // before the check is scheduled.
    if (LingoSkillApplication.getInstance().isUnloginUser() && !hasPurchased.m) {
      LingoSkillApplication.getInstance().hasSyncSubInfo = false;
      LingoSkillApplication.getInstance().updateEntry("hasSyncSubInfo");
    }
    billingPurchaseManager.disposables.c(new f.c.p.e.c.g_2<>(UserStateLoaderB.INSTANCE).o(f.c.s.a.b_4).k(f.c.m.a.a.a())
        .m(new PurchaseCheckConsumer(hasPurchased, billingPurchaseManager), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d));
  }
}
