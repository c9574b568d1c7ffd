/*
 * Decides what to do with a purchase once an in-app-purchase check emits its boolean result. The
 * lifetime path needs the caller's flag set, a false check and an order id other than the one
 * VerifyPurchaseMapper last marked invalid. It runs LifetimeMembershipTask on an io thread and
 * then acknowledges the purchase on the main thread. Other cases acknowledge directly when the
 * purchase state is 0, and otherwise load CacheLoadCallable's value for LocalPurchaseConsumer.
 * Each subscription goes into the owner's CompositeDisposable, so disposing that set cancels any
 * work still pending.
 */
package app.data.parse;

import com.android.billingclient.api.Purchase;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.SubOriginalJson;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.CompositeDisposable;

public final class PurchaseSyncConsumer implements Consumer {
    public final Purchase purchase;
    /**
     * This holder is read only when accept runs, so a value the caller sets after construction
     * still counts.
     */
    public final Ref.BooleanRef tempHasPurchased;
    public final BillingPurchaseManager owner;
    public final SubOriginalJson originalJson;

    public PurchaseSyncConsumer(Ref.BooleanRef tempHasPurchased, Purchase purchase, BillingPurchaseManager owner, SubOriginalJson originalJson) {
        this.tempHasPurchased = tempHasPurchased;
        this.purchase = purchase;
        this.owner = owner;
        this.originalJson = originalJson;
    }

    @Override
    public final void accept(Object obj) {
        Ref.BooleanRef hasPurchased = tempHasPurchased;
        Purchase purchase = this.purchase;
        BillingPurchaseManager billingPurchaseManager = owner;
        SubOriginalJson subOriginalJson = originalJson;
        // A null result throws NullPointerException wherever the code below unboxes it.
        Boolean isInappPurchased = (Boolean) obj;
        Intrinsics.checkNotNullParameter(hasPurchased, "$tempHasPurchased");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingPurchaseManager, "this$0");
        // Runs only when hasPurchased.element is set and the in-app check is false, and never for
        // the order id last marked invalid by verification.
        if (hasPurchased.element && !isInappPurchased) {
            String orderId = purchase.getOrderId();
            LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
            // Intrinsics.areEqual accepts nulls, so a null order id matches only a null
            // lastInvalidOrderId.
            if (!Intrinsics.areEqual(orderId, LingoSkillApplication.getEnvInstance().lastInvalidOrderId)) {
                CompositeDisposable disposables = billingPurchaseManager.disposables;
                LifetimeMembershipTask task = new LifetimeMembershipTask(subOriginalJson);
                // Acknowledged once recorded, so the server's answer comes after the local record.
                disposables.add(new CompletableFromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> billingPurchaseManager.acknowledgePurchase(purchase)));
                // Returning here stops the branches below from acknowledging the same purchase a
                // second time.
                return;
            }
        }
        LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
        // Both direct acknowledgements need purchase state 0. For example, when hasSyncSubInfo is
        // false and the state is 0, the purchase is acknowledged even if the in-app check returned
        // true.
        if (!LingoSkillApplication.getEnvInstance().hasSyncSubInfo && subOriginalJson.getPurchaseState() == 0) {
            billingPurchaseManager.acknowledgePurchase(purchase);
        } else if (!isInappPurchased && subOriginalJson.getPurchaseState() == 0) {
            billingPurchaseManager.acknowledgePurchase(purchase);
        } else {
            // Every other case, such as a nonzero purchase state, reads CacheLoadCallable's value
            // on an io thread and passes it to LocalPurchaseConsumer on the main thread.
            CompositeDisposable disposables = billingPurchaseManager.disposables;
            CacheLoadCallable singleSource = CacheLoadCallable.INSTANCE;
            disposables.add(new ObservableFromCallable<>(singleSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocalPurchaseConsumer(billingPurchaseManager, purchase), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }
}
