package app.lesson.ui;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.quavovia.kids.util.BillingClientLifecycle;

import h.m.c.h_2;

/**
 * Starts the purchase flow for the SKU captured when this listener was built.
 */
public final class PurchaseSkuClickListener implements View.OnClickListener {
    public final BaseDialogFragment fragment;

    public PurchaseSkuClickListener(BaseDialogFragment baseDialogFragment, SkuDetails skuDetails) {
        this.fragment = baseDialogFragment;
        this.quarterlySku = skuDetails;
    }

    public final SkuDetails quarterlySku;

    @Override
    public final void onClick(View view) {
        BaseDialogFragment baseDialogFragment = this.fragment;
        SkuDetails skuDetails = this.quarterlySku;
        int requestNone = BaseDialogFragment.REQUEST_NONE;
        h_2.e(baseDialogFragment, "this$0");
        h_2.e(skuDetails, "$quarterlySku");
        // Marks the fragment as processing before the flow starts. Nothing here resets the flag.
        baseDialogFragment.processing.set(true);
        BillingClientLifecycle lifecycle = baseDialogFragment.billingManager;
        // A null billing manager ends in the throw below, so no flow is launched.
        if (lifecycle == null) {
            h_2.k("mBillingManager");
            throw null;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached when
        // clicked.
        d.n.b.o_2 requireActivity = baseDialogFragment.requireActivity();
        h_2.d(requireActivity, "requireActivity()");
        BillingClientLifecycle.launchBillingFlow$default(lifecycle, requireActivity, skuDetails, null, 4);
    }
}
