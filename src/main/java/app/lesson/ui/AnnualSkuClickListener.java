/*
 * Handles a click on the annual subscription option: it marks the dialog as processing, then
 * starts the billing flow for the captured SkuDetails from the dialog's host activity.
 */
package app.lesson.ui;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.quavovia.kids.util.BillingClientLifecycle;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AnnualSkuClickListener implements View.OnClickListener {
    public final SkuDetails $annualSku;
    public final BaseDialogFragment this$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialogFragment baseDialogFragment = this.this$0;
        SkuDetails skuDetails = this.$annualSku;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(skuDetails, "$annualSku");
        // The processing flag is set before the billing manager is checked, so it is already true
        // if the missing-manager exception below is thrown.
        baseDialogFragment.processing.set(true);
        BillingClientLifecycle billingClientLifecycle = baseDialogFragment.mBillingManager;
        if (billingClientLifecycle != null) {
            FragmentActivity requireActivity = baseDialogFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            billingClientLifecycle.launchBillingFlow(requireActivity, skuDetails);
            return;
        }
        // This is reached only when mBillingManager was never assigned; the call throws, so the
        // throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("mBillingManager");
        throw null;
    }

    public AnnualSkuClickListener(BaseDialogFragment baseDialogFragment, SkuDetails skuDetails) {
        this.this$0 = baseDialogFragment;
        this.$annualSku = skuDetails;
    }
}
