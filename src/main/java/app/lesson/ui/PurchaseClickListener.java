/*
 * Purchase button handler. It sets the dialog fragment's processing flag to true, then launches
 * the billing flow for the held SkuDetails through the fragment's BillingClientLifecycle, using
 * the host activity.
 */
package app.lesson.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.SkuDetails;
import com.quavovia.kids.util.BillingClientLifecycle;

public final class PurchaseClickListener implements View.OnClickListener {
    public final BaseDialogFragment fragment;
    public final SkuDetails skuDetails;

    public PurchaseClickListener(BaseDialogFragment subscriptionFragment, SkuDetails skuDetails) {
        this.fragment = subscriptionFragment;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void onClick(View view) {
        BaseDialogFragment this$0 = this.fragment;
        this$0.processing.set(true);
        BillingClientLifecycle billingClientLifecycle = this$0.mBillingManager;
        // requireActivity throws IllegalStateException if the fragment is not attached, and the
        // processing flag is already set by then.
        FragmentActivity requireActivity = this$0.requireActivity();
        billingClientLifecycle.launchBillingFlow(requireActivity, this.skuDetails);
    }
}
