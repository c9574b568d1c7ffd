/*
 * LiveData observer that asks the manager's billing helper to query purchases each time the
 * observed Boolean value is true.
 */
package app.data.parse;

import androidx.lifecycle.Observer;

public final class SubscriptionObserver implements Observer {
    public final BillingPurchaseManager manager;

    public SubscriptionObserver(BillingPurchaseManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onChanged(Object o) {
        BillingPurchaseManager manager = this.manager;
        Boolean it = (Boolean) o;
        // A null or false value is ignored; only true starts a query.
        if (it != null) {
            it.booleanValue();
            if (it) {
                manager.billingHelper.queryPurchases();
            }
        }
    }
}
