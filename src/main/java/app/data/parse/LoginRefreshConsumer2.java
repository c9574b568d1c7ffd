/*
 * On each value it receives, restores purchases through the owning billing manager unless the app
 * environment reports isUnloginUser. The received boolean is cast but never read.
 */
package app.data.parse;

import com.quavovia.kids.LingoSkillApplication;

import h.m.c.h_2;

public final class LoginRefreshConsumer2 implements f.c.o.b_2 {
    public final BillingPurchaseManager owner;

    public LoginRefreshConsumer2(BillingPurchaseManager owner) {
        this.owner = owner;
    }

    @Override
    public final void d(Object obj) {
        BillingPurchaseManager billingPurchaseManager = owner;
        Boolean bool = (Boolean) obj;
        h_2.e(billingPurchaseManager, "this$0");
        LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
        if (!LingoSkillApplication.getEnvInstance().isUnloginUser()) {
            billingPurchaseManager.restorePurchases();
        }
    }
}
