/*
 * Reacts to a Boolean billing-ready value by querying in-app SKU details for the fragment's
 * lifeItems and subscription SKU details for its subItems, then asking for current purchases.
 * Results go to LifetimePriceObserver and SkuListObserver, observed on the fragment's view
 * lifecycle.
 */
package app.lesson.ui;

import com.quavovia.kids.util.BillingClientLifecycle;

import java.util.List;
import androidx.lifecycle.Observer;

public final class BillingStateObserver implements Observer {
    public final BaseDialogFragment fragment;

    public BillingStateObserver(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        BaseDialogFragment fragment = this.fragment;
        // A null or false value does nothing; only true starts the queries.
        Boolean ready = (Boolean) o;
        if (ready != null) {
            if (ready) {
                // getViewLifecycleOwner throws without a view, so the SKU queries are skipped
                // then, while queryPurchases below still runs.
                if (fragment.getView() != null) {
                    BillingClientLifecycle billingManager = fragment.mBillingManager;
                    List<String> lifeItems = fragment.lifeItems;
                    billingManager.querySkuDetails("inapp", lifeItems).observe(fragment.getViewLifecycleOwner(), new LifetimePriceObserver(fragment));
                    BillingClientLifecycle billingManager2 = fragment.mBillingManager;
                    List<String> subItems = fragment.subItems;
                    billingManager2.querySkuDetails("subs", subItems).observe(fragment.getViewLifecycleOwner(), new SkuListObserver(fragment));
                }
                BillingClientLifecycle billingManager = fragment.mBillingManager;
                billingManager.queryPurchases();
            }
        }
    }
}
