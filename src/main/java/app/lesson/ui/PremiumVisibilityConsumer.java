/*
 * RxJava consumer that takes a Boolean and hides the left menu's get-premium row and its companion
 * view when the value is true, or shows both when it is false, so the two views always change
 * together.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdLeftMenuActivity;

import io.reactivex.functions.Consumer;

public final class PremiumVisibilityConsumer implements Consumer {
    public final LdLeftMenuActivity activity;

    public PremiumVisibilityConsumer(LdLeftMenuActivity ldLeftMenuActivity) {
        this.activity = ldLeftMenuActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        LdLeftMenuActivity ldLeftMenuActivity = this.activity;
        // The cast expects the stream to emit Booleans, and a null value would throw when it is
        // unboxed below.
        Boolean bool = (Boolean) obj;
        // The get-premium entry is hidden when the flag is set
        if (bool.booleanValue()) {
            ((LinearLayout) ldLeftMenuActivity.findViewById(R.id.ll_get_premium)).setVisibility(View.GONE);
            ldLeftMenuActivity.findViewById(R.id.view_get_premium).setVisibility(View.GONE);
            // The early return skips the VISIBLE branch, so exactly one of the two visibility
            // settings is applied on each call.
            return;
        }
        ((LinearLayout) ldLeftMenuActivity.findViewById(R.id.ll_get_premium)).setVisibility(View.VISIBLE);
        ldLeftMenuActivity.findViewById(R.id.view_get_premium).setVisibility(View.VISIBLE);
    }
}
