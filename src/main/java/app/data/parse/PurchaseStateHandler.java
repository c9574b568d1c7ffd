package app.data.parse;

import com.android.billingclient.api.Purchase;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.object.SubOriginalJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles one purchase's membership flag. It may re-record the purchase, then it either syncs it
 * or reloads membership state.
 */
public final class PurchaseStateHandler implements Consumer {
    public final Ref.BooleanRef tempHasPurchased;
    public final Purchase purchase;
    public final BillingPurchaseManager manager;
    public final SubOriginalJson subscription;

    public PurchaseStateHandler(Ref.BooleanRef tempHasPurchased, Purchase purchase, BillingPurchaseManager manager, SubOriginalJson subscription) {
        this.tempHasPurchased = tempHasPurchased;
        this.purchase = purchase;
        this.manager = manager;
        this.subscription = subscription;
    }

    @Override
    public final void accept(Object o) {
        Ref.BooleanRef tempHasPurchased = this.tempHasPurchased;
        Purchase purchase = this.purchase;
        BillingPurchaseManager manager = this.manager;
        SubOriginalJson subscription = this.subscription;
        Boolean isMember = (Boolean) o;
        // Record the purchase again unless its order was already marked invalid.
        if (tempHasPurchased.element && !isMember) {
            String orderId = purchase.getOrderId();
            LingoSkillApplication instance = LingoSkillApplication.nullInstance;
            // Intrinsics.areEqual treats two nulls as equal, so a null order id is skipped when
            // the last invalid id is also null.
            if (!Intrinsics.areEqual(orderId, LingoSkillApplication.getEnv().lastInvalidOrderId)) {
                CompositeDisposable disposables = manager.disposables;
                PurchaseSubscriptionTask task = new PurchaseSubscriptionTask(subscription, purchase);
                // Recording runs on a background scheduler and completes on the main thread. The
                // manager's disposables hold the subscription. The purchase is synced once it is
                // recorded, so the server's answer comes after the local record.
                disposables.add(new CompletableFromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> manager.syncPurchase(purchase)));
                return;
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        // Reached when nothing was re-recorded above. Both sync
        // branches need purchase state 0. The sync flag is checked first, so a member still syncs
        // until sync info exists.
        if (!LingoSkillApplication.getEnv().hasSyncSubInfo && subscription.getPurchaseState() == 0) {
            manager.syncPurchase(purchase);
        } else if (!isMember && subscription.getPurchaseState() == 0) {
            manager.syncPurchase(purchase);
        } else {
            CompositeDisposable disposables = manager.disposables;
            CacheLoadCallable loader = CacheLoadCallable.INSTANCE;
            disposables.add(new ObservableFromCallable(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocalPurchaseConsumer2(manager, purchase), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }
}
