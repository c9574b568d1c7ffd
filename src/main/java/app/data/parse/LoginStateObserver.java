package app.data.parse;

import com.quavovia.kids.LingoSkillApplication;

import h.m.c.h_2;

/**
 * Observes login state and restores purchases when it turns true, for logged-in users only.
 */
public final class LoginStateObserver implements d.q.u {
    public final BillingPurchaseManager owner;

    public LoginStateObserver(BillingPurchaseManager owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object obj) {
        BillingPurchaseManager billingPurchaseManager = owner;
        Boolean bool = (Boolean) obj;
        h_2.e(billingPurchaseManager, "this$0");
        // A null value counts as false and is ignored.
        if (bool != null && bool.booleanValue()) {
            LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
            if (!LingoSkillApplication.getEnvInstance().isUnloginUser()) {
                billingPurchaseManager.restorePurchases();
            }
        }
    }
}
