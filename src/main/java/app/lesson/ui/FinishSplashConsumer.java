package app.lesson.ui;

import android.app.Activity;

import com.quavovia.kids.ui.LdSplashActivity;

/**
 * Finishes the splash activity on each emitted value; the Long is not read.
 */
public final class FinishSplashConsumer implements f.c.o.b_2
{
    public final LdSplashActivity activity;

    @Override
    public final void d(Object o)
    {
        Activity activity = this.activity;
        Long value = (Long) o;
        int zeroIndex = LdSplashActivity.zeroIndex;
        h.m.c.h_2.e(activity, "this$0");
        activity.finish();
    }

    public FinishSplashConsumer(LdSplashActivity activity)
    {
        this.activity = activity;
    }
}
