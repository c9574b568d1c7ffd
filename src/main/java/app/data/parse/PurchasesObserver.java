/*
 * Handles the purchase list from the billing client by the first SKU of each purchase. A product
 * SKU sends it to PurchaseSyncConsumer, a subscription SKU sends it to PurchaseStateHandler, and
 * any other SKU is ignored. Each handler runs after UserStateLoader finishes on the io scheduler,
 * is delivered on the main thread, and has its subscription added to the manager's disposables.
 * hasPurchased becomes true when any matched purchase is in state 0, and is then handed to
 * PurchaseCheckConsumer.
 */
package app.data.parse;

import com.android.billingclient.api.Purchase;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.SubOriginalJson;

import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.google.gson.Gson;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

/**
 * Starts a sync for each purchase whose first entry of getSkus() is a known SKU, then always
 * schedules PurchaseCheckConsumer.
 */
public final class PurchasesObserver implements Observer {
  public final BillingPurchaseManager manager;

  public PurchasesObserver(BillingPurchaseManager billingPurchaseManager) {
    this.manager = billingPurchaseManager;
  }

  @Override
  public final void onChanged(Object obj) {
    BillingPurchaseManager billingPurchaseManager = this.manager;
    List list = (List) obj;
    Intrinsics.checkNotNullParameter(billingPurchaseManager, "this$0");
    Ref.BooleanRef hasPurchased = new Ref.BooleanRef();
    // A null or empty list skips the loop but still reaches the unlogged check and
    // PurchaseCheckConsumer, with hasPurchased still false.
    if (!(list == null || list.isEmpty())) {
      Intrinsics.checkNotNullExpressionValue(list, "purchases");
      Ref.BooleanRef purchasedInLoop = new Ref.BooleanRef();
      purchasedInLoop.element = hasPurchased.element;
      Iterator it = list.iterator();
      while (true) {
        if (it.hasNext()) {
          Purchase purchase = (Purchase) it.next();
          // Each purchase gets its own holder, so each handler reads its own purchase's state.
          purchasedInLoop = new Ref.BooleanRef();
          // Only the first SKU is compared, so getSkus() must not be empty. Product SKUs are
          // tested first, so a SKU found in both sets goes to PurchaseSyncConsumer.
          if (billingPurchaseManager.productSkus.contains(purchase.getSkus().get(0))) {
            // The original JSON is decoded for its purchase state, and the decoded object is also
            // passed to the handler.
            SubOriginalJson subJson = new Gson().fromJson(purchase.getOriginalJson(), SubOriginalJson.class);
            // Purchase state 0 counts as purchased. hasPurchased is set when any purchase is.
            purchasedInLoop.element = subJson.getPurchaseState() == 0;
            hasPurchased.element = hasPurchased.element || purchasedInLoop.element;
            billingPurchaseManager.disposables.add(new ObservableFromCallable<>(UserStateLoader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurchaseSyncConsumer(purchasedInLoop, purchase, billingPurchaseManager, subJson), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
          } else if (billingPurchaseManager.subscriptionSkus.contains(purchase.getSkus().get(0))) {
            SubOriginalJson subJson = new Gson().fromJson(purchase.getOriginalJson(), SubOriginalJson.class);
            purchasedInLoop.element = subJson.getPurchaseState() == 0;
            hasPurchased.element = hasPurchased.element || purchasedInLoop.element;
            // Subscriptions follow the same steps as products but are handed to
            // PurchaseStateHandler.
            billingPurchaseManager.disposables.add(new ObservableFromCallable<>(UserStateLoader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurchaseStateHandler(purchasedInLoop, purchase, billingPurchaseManager, subJson), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
          }
        } else {
          break;
        }
      }
    }
    // A reset happens only for an unlogged user with no matched purchase in state 0. For example,
    // a single purchase in state 1 leaves hasPurchased false, so hasSyncSubInfo is cleared and
    // saved.
    if (LingoSkillApplication.getInstance().isUnloginUser() && !hasPurchased.element) {
      LingoSkillApplication.getInstance().hasSyncSubInfo = false;
      LingoSkillApplication.getInstance().updateEntry("hasSyncSubInfo");
    }
    // The loop has already finished setting hasPurchased before this subscription starts, so
    // PurchaseCheckConsumer sees the final value.
    billingPurchaseManager.disposables.add(new ObservableFromCallable<>(UserStateLoader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PurchaseCheckConsumer(hasPurchased, billingPurchaseManager), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
  }
}
