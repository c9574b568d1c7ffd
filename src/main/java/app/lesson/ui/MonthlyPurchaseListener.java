/*
 * Starts the purchase flow for one SkuDetails when clicked. It first sets the fragment's
 * processing flag to true. It then asks the fragment's BillingClientLifecycle to launch billing
 * from the host activity.
 */
package app.lesson.ui;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.quavovia.kids.util.BillingClientLifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class MonthlyPurchaseListener implements View.OnClickListener {
    public final BaseDialogFragment fragment;

    public final SkuDetails monthlySku;

    public MonthlyPurchaseListener(BaseDialogFragment subscriptionFragment, SkuDetails skuDetails) {
        this.fragment = subscriptionFragment;
        this.monthlySku = skuDetails;
    }

    @Override
    public final void onClick(View view) {
        BaseDialogFragment subscriptionFragment = this.fragment;
        SkuDetails skuDetails = this.monthlySku;
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        Intrinsics.checkNotNullParameter(skuDetails, "$monthlySku");
        // The flag is set before the launch, so it is already true even if the launch fails.
        subscriptionFragment.processing.set(true);
        BillingClientLifecycle billingClientLifecycle = subscriptionFragment.mBillingManager;
        if (billingClientLifecycle != null) {
            billingClientLifecycle.launchBillingFlow(subscriptionFragment.requireActivity(), skuDetails);
        } else {
            // An unassigned mBillingManager throws UninitializedPropertyAccessException naming
            // that property, so the throw null line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mBillingManager");
            throw null;
        }
    }
}
