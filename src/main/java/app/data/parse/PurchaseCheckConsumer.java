/*
 * Decides what follows a scan of purchases, using the hasPurchased holder filled by the scanning
 * loop and a Boolean from the stream. When nothing was purchased, a logged-in user gets a purchase
 * restore. An unlogged user whose Boolean is true gets CacheClearTask run on the io scheduler,
 * with the result observed on the main thread.
 */
package app.data.parse;

import com.quavovia.kids.LingoSkillApplication;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PurchaseCheckConsumer implements Consumer {
  /**
   * Holder shared with the caller and read only when accept runs, so it holds every value written
   * before then.
   */
  public final Ref.BooleanRef hasPurchased;
  public final BillingPurchaseManager manager;

  public PurchaseCheckConsumer(Ref.BooleanRef hasPurchased, BillingPurchaseManager billingPurchaseManager) {
    this.hasPurchased = hasPurchased;
    this.manager = billingPurchaseManager;
  }

  @Override
  public final void accept(Object obj) {
    Ref.BooleanRef hasPurchased = this.hasPurchased;
    BillingPurchaseManager billingPurchaseManager = this.manager;
    Boolean bool = (Boolean) obj;
    Intrinsics.checkNotNullParameter(hasPurchased, "$hasPurchased");
    Intrinsics.checkNotNullParameter(billingPurchaseManager, "this$0");
    // With a purchase found, neither branch runs and accept ends with no action.
    if (!hasPurchased.element && !LingoSkillApplication.getInstance().isUnloginUser()) {
      billingPurchaseManager.restorePurchases();
      return;
    } else if (!hasPurchased.element && LingoSkillApplication.getInstance().isUnloginUser()) {
      Intrinsics.checkNotNullExpressionValue(bool, "it");
      if (bool.booleanValue()) {
        // The subscription is kept in the manager's disposables, so its lifetime follows the
        // manager's.
        billingPurchaseManager.disposables.add(new CompletableFromCallable(CacheClearTask.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpRunnable.INSTANCE));
        return;
      }
    }
    if (!hasPurchased.element && LingoSkillApplication.getInstance().isUnloginUser()) {
      bool.booleanValue();
    }
  }
}
