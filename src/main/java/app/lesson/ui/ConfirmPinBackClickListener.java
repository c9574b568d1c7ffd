/*
 * Back handler for the PIN confirmation screen: a click only finishes the held
 * LdConfirmPinActivity and sets no result here.
 */
package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdConfirmPinActivity;

public final class ConfirmPinBackClickListener implements View.OnClickListener {
    public final LdConfirmPinActivity activity;

    public ConfirmPinBackClickListener(LdConfirmPinActivity ldConfirmPinActivity) {
        this.activity = ldConfirmPinActivity;
    }

    @Override
    public final void onClick(View view) {
        LdConfirmPinActivity this$0 = this.activity;
        this$0.finish();
    }
}
