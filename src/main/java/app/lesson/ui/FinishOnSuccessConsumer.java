/*
 * Closes the splash screen when any value arrives from the stream it is subscribed to. The emitted
 * Long is cast but otherwise ignored, so the first emission finishes the activity.
 */
package app.lesson.ui;

import io.reactivex.functions.Consumer;

import com.quavovia.kids.ui.LdSplashAnimationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnSuccessConsumer implements Consumer {
    public final LdSplashAnimationActivity activity;

    public FinishOnSuccessConsumer(LdSplashAnimationActivity ldSplashAnimationActivity) {
        this.activity = ldSplashAnimationActivity;
    }

    @Override
    public final void accept(Object obj) {
        LdSplashAnimationActivity ldSplashAnimationActivity = this.activity;
        // A non-Long emission makes this cast throw ClassCastException before finish() is reached.
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(ldSplashAnimationActivity, "this$0");
        ldSplashAnimationActivity.finish();
    }
}
