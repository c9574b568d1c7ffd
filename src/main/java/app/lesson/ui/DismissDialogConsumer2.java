/*
 * Handles an error signal for the subscription fragment by hiding its wait dialog, first through
 * dismissWaitDialog and then directly through the waitDialog field if it is still set. The cast to
 * Throwable runs before either step, so a non-Throwable value throws ClassCastException with the
 * dialog left showing.
 */
package app.lesson.ui;

import android.app.Dialog;

public final class DismissDialogConsumer2 implements f.c.o.b_2
{
    public final SubscriptionFragment fragment;

    @Override
    public final void d(Object o)
    {
        SubscriptionFragment fragment = this.fragment;
        Throwable error = (Throwable) o;
        h.m.c.h_2.e(fragment, "this$0");
        fragment.dismissWaitDialog();
        Dialog waitDialog = fragment.waitDialog;
        if (waitDialog != null)
        {
            waitDialog.dismiss();
        }
    }

    public DismissDialogConsumer2(SubscriptionFragment fragment)
    {
        this.fragment = fragment;
    }
}
