package app.lesson.ui;

import com.android.billingclient.api.Purchase;

import app.data.parse.PurchaseService;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PurchaseStartRunnable implements Action {
    public final BaseDialogFragment billingManager;
    public final Purchase purchase;

    public PurchaseStartRunnable(BaseDialogFragment subscriptionFragment, Purchase purchase) {
        this.billingManager = subscriptionFragment;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        BaseDialogFragment subscriptionFragment = this.billingManager;
        Purchase purchase = this.purchase;
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        // Sends only element 0 of purchase.getSkus(), and an empty list throws first. The
        // subscription is kept only in purchaseDisposable, not in the fragment's disposables, so the
        // next assignment replaces the reference.
        subscriptionFragment.purchaseDisposable = new PurchaseService().verifyPurchase((String) purchase.getSkus().get(0), purchase.getPurchaseToken(), purchase.getOrderId()).map(BillingStatusParser.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginStatusConsumer(subscriptionFragment), new ErrorDismissConsumer(subscriptionFragment));
    }
}
