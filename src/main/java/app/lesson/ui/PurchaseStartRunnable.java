package app.lesson.ui;

import com.android.billingclient.api.Purchase;

import app.data.parse.PurchaseService;

public final class PurchaseStartRunnable implements f.c.o.a {
    public final SubscriptionFragment billingManager;
    public final Purchase purchase;

    public PurchaseStartRunnable(SubscriptionFragment subscriptionFragment, Purchase purchase) {
        this.billingManager = subscriptionFragment;
        this.purchase = purchase;
    }

    @Override // f.c.o.a
    public final void run() {
        SubscriptionFragment subscriptionFragment = this.billingManager;
        Purchase purchase = this.purchase;
        int intValue = SubscriptionFragment.FRAGMENT_STATE_NONE;
        h.m.c.h_2.e(subscriptionFragment, "this$0");
        h.m.c.h_2.e(purchase, "$purchase");
        // Sends only element 0 of purchase.d(), and an empty list throws first. The subscription
        // is kept only in purchaseDisposable, not in the fragment's disposables, so the next
        // assignment replaces the reference.
        subscriptionFragment.purchaseDisposable = new PurchaseService().verifyPurchase((String) purchase.d().get(0), purchase.c(), purchase.a()).j(BillingStatusParser.instance).o(f.c.s.a.b_4).k(f.c.m.a.a.a()).l(new LoginStatusConsumer(subscriptionFragment), new DismissDialogConsumer2(subscriptionFragment));
    }
}
