package app.data.parse;

import com.android.billingclient.api.Purchase;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.SubOriginalJson;

import h.m.c.h_2;

/**
 * Handles the in-app purchase check for one purchase: it may start a lifetime-membership task,
 * then acknowledges the purchase or loads cached status.
 */
public final class PurchaseSyncConsumer implements f.c.o.b_2 {
    public final Purchase purchase;
    public final h.m.c.n_2 tempHasPurchased;
    public final BillingPurchaseManager owner;
    public final SubOriginalJson originalJson;

    public PurchaseSyncConsumer(h.m.c.n_2 tempHasPurchased, Purchase purchase, BillingPurchaseManager owner, SubOriginalJson originalJson) {
        this.tempHasPurchased = tempHasPurchased;
        this.purchase = purchase;
        this.owner = owner;
        this.originalJson = originalJson;
    }

    @Override
    public final void d(Object obj) {
        h.m.c.n_2 hasPurchased = tempHasPurchased;
        Purchase purchase = this.purchase;
        BillingPurchaseManager billingPurchaseManager = owner;
        SubOriginalJson subOriginalJson = originalJson;
        Boolean isInappPurchased = (Boolean) obj;
        h_2.e(hasPurchased, "$tempHasPurchased");
        h_2.e(purchase, "$purchase");
        h_2.e(billingPurchaseManager, "this$0");
        // Runs only when the flag m is set and the in-app check is false, and never for the order
        // id last marked invalid by verification.
        if (hasPurchased.m && !isInappPurchased) {
            String orderId = purchase.a();
            LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
            if (!h_2.a(orderId, LingoSkillApplication.getEnvInstance().lastInvalidOrderId)) {
                f.c.n.a disposables = billingPurchaseManager.disposables;
                LifetimeMembershipTask task = new LifetimeMembershipTask(subOriginalJson);
                disposables.c(new f.c.p.e.a.b_2(task).e(f.c.s.a.b_4).a(f.c.m.a.a.a()).b(EmptyAction.INSTANCE));
            }
        }
        LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
        // Purchase state 0 plus either unsynced sub info or no in-app purchase means acknowledge.
        if (!LingoSkillApplication.getEnvInstance().hasSyncSubInfo && subOriginalJson.getPurchaseState() == 0) {
            billingPurchaseManager.acknowledgePurchase(purchase);
        } else if (!isInappPurchased && subOriginalJson.getPurchaseState() == 0) {
            billingPurchaseManager.acknowledgePurchase(purchase);
        } else {
            f.c.n.a disposables = billingPurchaseManager.disposables;
            CacheLoadCallable singleSource = CacheLoadCallable.INSTANCE;
            disposables.c(new f.c.p.e.c.g_2<>(singleSource).o(f.c.s.a.b_4).k(f.c.m.a.a.a())
                    .m(new LocalPurchaseConsumer(billingPurchaseManager, purchase), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d));
        }
    }
}
