/*
 * Fills the subscription dialog with prices when the LiveData SKU list changes. It runs only when
 * card_lifetime exists and the list has at least two entries. It reorders the SkuDetails to follow
 * the fragment's subItems ids, formats the first three prices in the first SKU's currency, and
 * writes them into the monthly, quarterly and annual price views. Each of the three cards then
 * gets a click listener holding its own SkuDetails.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.ideerkids.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuListObserver implements Observer {
    public final BaseDialogFragment fragment;

    public SkuListObserver(BaseDialogFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDialogFragment subscriptionFragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        View view = subscriptionFragment.getView();
        // A null list, a list with fewer than two entries, or a missing card_lifetime leaves the
        // dialog unchanged.
        if ((CardView) (view == null ? null : view.findViewById(R.id.card_lifetime)) != null && list != null && list.size() >= 2) {
            ArrayList arrayList = new ArrayList();
            List<String> list2 = subscriptionFragment.subItems;
            if (list2 != null) {
                // Order the SKUs as listed in subItems
                for (String str : list2) {
                    // For each id in subItems the whole list is scanned, and every SkuDetails
                    // whose getSku equals that id is appended, so the result follows subItems
                    // order. Example: subItems [a, b, c] with list [c, a, b] gives [a, b, c]. An
                    // id with no match adds nothing.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SkuDetails skuDetails = (SkuDetails) it.next();
                        skuDetails.toString();
                        if (Intrinsics.areEqual(str, skuDetails.getSku())) {
                            arrayList.add(skuDetails);
                        }
                    }
                }
                // Reading indexes 0, 1 and 2 requires at least three matched SKUs; with fewer, get
                // throws IndexOutOfBoundsException.
                Object obj2 = arrayList.get(0);
                Intrinsics.checkNotNullExpressionValue(obj2, "sortedList[0]");
                SkuDetails skuDetails2 = (SkuDetails) obj2;
                // The formatter starts from the default locale and then takes the first SKU's
                // currency and that currency's default fraction digits, for example 2 for USD and
                // 0 for JPY.
                NumberFormat instance = NumberFormat.getCurrencyInstance();
                Currency instance2 = Currency.getInstance(skuDetails2.getPriceCurrencyCode());
                instance.setMaximumFractionDigits(instance2.getDefaultFractionDigits());
                instance.setCurrency(instance2);
                // The value from getPriceAmountMicros() is divided by 1,000,000, so 4990000 becomes 4.99.
                View view2 = subscriptionFragment.getView();
                ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_monthly_price))).setText(String.valueOf(instance.format(((double) skuDetails2.getPriceAmountMicros()) / 1000000.0d)));
                // The same formatter is reused for the quarterly and annual prices, so all three
                // show the first SKU's currency.
                Object obj3 = arrayList.get(1);
                Intrinsics.checkNotNullExpressionValue(obj3, "sortedList[1]");
                SkuDetails skuDetails3 = (SkuDetails) obj3;
                View view3 = subscriptionFragment.getView();
                ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_quarterly_price))).setText(String.valueOf(instance.format(((double) skuDetails3.getPriceAmountMicros()) / 1000000.0d)));
                Object obj4 = arrayList.get(2);
                Intrinsics.checkNotNullExpressionValue(obj4, "sortedList[2]");
                SkuDetails skuDetails4 = (SkuDetails) obj4;
                View view4 = subscriptionFragment.getView();
                ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_annual_price))).setText(String.valueOf(instance.format(((double) skuDetails4.getPriceAmountMicros()) / 1000000.0d)));
                // Each card gets the SkuDetails shown in its price view: first to monthly, second
                // to quarterly, third to annual.
                View view5 = subscriptionFragment.getView();
                ((CardView) (view5 == null ? null : view5.findViewById(R.id.card_monthly))).setOnClickListener(new MonthlyPurchaseListener(subscriptionFragment, skuDetails2));
                View view6 = subscriptionFragment.getView();
                ((CardView) (view6 == null ? null : view6.findViewById(R.id.card_quarterly))).setOnClickListener(new PurchaseSkuClickListener(subscriptionFragment, skuDetails3));
                View view7 = subscriptionFragment.getView();
                ((CardView) (view7 == null ? null : view7.findViewById(R.id.card_annual))).setOnClickListener(new AnnualSkuClickListener(subscriptionFragment, skuDetails4));
                return;
            }
            // A null subItems throws UninitializedPropertyAccessException naming that property.
            Intrinsics.throwUninitializedPropertyAccessException("subItems");
            throw null;
        }
    }
}
