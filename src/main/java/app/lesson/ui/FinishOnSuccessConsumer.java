package app.lesson.ui;

import com.quavovia.kids.ui.LdSplashAnimationActivity;

import h.m.c.h_2;

/**
 * Finishes the splash screen as soon as any value is emitted. The value itself is ignored.
 */
public final class FinishOnSuccessConsumer implements f.c.o.b_2 {
    public final LdSplashAnimationActivity activity;

    public FinishOnSuccessConsumer(LdSplashAnimationActivity ldSplashAnimationActivity) {
        this.activity = ldSplashAnimationActivity;
    }

    @Override
    public final void d(Object obj) {
        LdSplashAnimationActivity ldSplashAnimationActivity = this.activity;
        Long tick = (Long) obj;
        h_2.e(ldSplashAnimationActivity, "this$0");
        ldSplashAnimationActivity.finish();
    }
}
