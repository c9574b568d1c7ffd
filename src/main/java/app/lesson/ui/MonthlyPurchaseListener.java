package app.lesson.ui;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.quavovia.kids.util.BillingClientLifecycle;

import h.m.c.h_2;

/**
 * Click handler for the monthly plan card. It keeps the fragment and the SKU that was bound to
 * this card when the price list was built.
 */
public final class MonthlyPurchaseListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public final SkuDetails monthlySku;

    public MonthlyPurchaseListener(SubscriptionFragment subscriptionFragment, SkuDetails skuDetails) {
        this.fragment = subscriptionFragment;
        this.monthlySku = skuDetails;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment subscriptionFragment = this.fragment;
        SkuDetails skuDetails = this.monthlySku;
        int requestNone = SubscriptionFragment.REQUEST_NONE;
        h_2.e(subscriptionFragment, "this$0");
        h_2.e(skuDetails, "$monthlySku");
        // The processing flag is raised before the billing flow is launched, and it is raised even
        // when billingManager is null.
        subscriptionFragment.processing.set(true);
        BillingClientLifecycle billingClientLifecycle = subscriptionFragment.billingManager;
        if (billingClientLifecycle != null) {
            BillingClientLifecycle.launchBillingFlow$default(billingClientLifecycle, subscriptionFragment.requireActivity(), skuDetails, null, 4);
        } else {
            h_2.k("mBillingManager");
            throw null;
        }
    }
}
