package app.lesson.ui;

import java.util.List;
import androidx.lifecycle.Observer;

/**
 * Observes the purchase list.  A non-empty list is handled once: the flag is
 * cleared, the wait dialog is shown and the purchases are processed.
 */
public final class PurchaseObserver implements Observer {
    public final BaseDialogFragment owner;

    public PurchaseObserver(BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object object) {
        final BaseDialogFragment owner = this.owner;
        List purchases = (List)object;

        // A null or empty list is ignored and leaves the processing flag unchanged.
        if (purchases == null || purchases.isEmpty()) {
            return;
        }

        if (owner.processing.get()) {
            try {
                // The flag is cleared before handling, so later lists are ignored until it is set
                // again. A thrown exception is only printed, and the flag stays false.
                owner.processing.set(false);
                owner.showWaitDialog();
                owner.handlePurchases((List)purchases);
            } catch (Exception expression) {
                expression.printStackTrace();
            }
        }
    }
}
