/*
 * Restores purchases through the captured manager when the application reports the user as logged
 * in; the incoming Boolean is not read.
 */
package app.data.parse;

import com.quavovia.kids.LingoSkillApplication;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRefreshConsumer implements Consumer {
  public final BillingPurchaseManager manager;

  public LoginRefreshConsumer(BillingPurchaseManager billingPurchaseManager) {
    this.manager = billingPurchaseManager;
  }

  @Override
  public final void accept(Object obj) {
    BillingPurchaseManager billingPurchaseManager = this.manager;
    Boolean bool = (Boolean) obj;
    Intrinsics.checkNotNullParameter(billingPurchaseManager, "this$0");
    // An unlogged user gets no restore.
    if (!LingoSkillApplication.getInstance().isUnloginUser()) {
      billingPurchaseManager.restorePurchases();
    }
  }
}
