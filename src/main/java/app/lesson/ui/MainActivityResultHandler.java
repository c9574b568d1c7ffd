/*
 * Handles a result object. Only when its code is -1 and its intent has extra_boolean set to true
 * does it create a SubscriptionFragment, give it DialogFragmentFullscreenTheme and pass it the
 * activity's l().
 */
package app.lesson.ui;

import android.content.Intent;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdMainActivity;

// Shows the subscription dialog when an OK result carries the boolean extra
public final class MainActivityResultHandler implements d.a.e.b_2 {
    public final LdMainActivity activity;

    public MainActivityResultHandler(LdMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        d.n.b.o_2 activity = this.activity;
        d.a.e.a result = (d.a.e.a) obj;
        // -1 is the value of Android's Activity.RESULT_OK.
        if (result.m == -1) {
            Intent intent = result.n;
            // A missing intent or a missing extra is treated as false, because false is the
            // default value.
            if (intent != null && intent.getBooleanExtra("extra_boolean", false)) {
                d.n.b.l_2 subscriptionFragment = new SubscriptionFragment();
                subscriptionFragment.e(0, R.style.DialogFragmentFullscreenTheme);
                subscriptionFragment.f(activity.l(), "");
            }
        }
    }
}
