package app.lesson.ui;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.quavovia.kids.util.BillingClientLifecycle;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

/**
 * Click handler that starts the purchase flow for the SKU captured at construction.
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
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(skuDetails, "$quarterlySku");
        // The processing flag is set to true first, so it is already true even when the
        // billing-manager check below throws.
        baseDialogFragment.processing.set(true);
        BillingClientLifecycle lifecycle = baseDialogFragment.mBillingManager;
        // A null mBillingManager throws an uninitialized-property exception and no purchase flow
        // starts.
        if (lifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingManager");
            throw null;
        }
        // requireActivity() throws IllegalStateException if the fragment is not attached, so the
        // click must arrive while it is.
        FragmentActivity requireActivity = baseDialogFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        lifecycle.launchBillingFlow(requireActivity, skuDetails);
    }
}
