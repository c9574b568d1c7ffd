/*
 * Reacts to each new list of SkuDetails. When the list is not empty, it takes the first entry and
 * formats its price in that entry's currency for the default locale. It puts the text in
 * tv_lifetime_price and makes card_lifetime start a PurchaseClickListener for the same SkuDetails.
 * An empty list changes nothing on screen.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.billingclient.api.SkuDetails;
import com.ideerkids.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import androidx.lifecycle.Observer;

// Lifetime price observer - formats SkuDetails price and sets up lifetime purchase button
public final class LifetimePriceObserver implements Observer {
    public final BaseDialogFragment fragment;

    public LifetimePriceObserver(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment fragment = this.fragment;
        List<SkuDetails> list = (List) obj;
        if (!list.isEmpty()) {
            SkuDetails skuDetails = list.get(0);
            NumberFormat instance = NumberFormat.getCurrencyInstance();
            Currency instance2 = Currency.getInstance(skuDetails.getPriceCurrencyCode());
            // Fraction digits come from the currency itself, so a currency with zero default
            // digits prints no decimals.
            instance.setMaximumFractionDigits(instance2.getDefaultFractionDigits());
            instance.setCurrency(instance2);
            // Prices arrive in micros, so 4990000 divided by 1000000.0 gives 4.99, which is
            // formatted with the currency set above.
            String format = instance.format(skuDetails.getPriceAmountMicros() / 1000000.0d);
            View view = fragment.getView();
            ((TextView) (view == null ? null : view.findViewById(R.id.tv_lifetime_price))).setText(format);
            View view2 = fragment.getView();
            ((CardView) (view2 == null ? null : view2.findViewById(R.id.card_lifetime))).setOnClickListener(new PurchaseClickListener(fragment, skuDetails));
        }
    }
}
