/*
 * Watches a boolean state through a lifecycle Observer and asks the owning billing manager to
 * restore purchases when the value turns true.
 */
package app.data.parse;

import com.quavovia.kids.LingoSkillApplication;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LoginStateObserver implements Observer {
    public final BillingPurchaseManager owner;

    public LoginStateObserver(BillingPurchaseManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        BillingPurchaseManager billingPurchaseManager = owner;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(billingPurchaseManager, "this$0");
        // Null and false values do nothing. A true value still needs the environment not to report
        // isUnloginUser before a restore runs.
        if (bool != null && bool.booleanValue()) {
            LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
            if (!LingoSkillApplication.getEnvInstance().isUnloginUser()) {
                billingPurchaseManager.restorePurchases();
            }
        }
    }
}
