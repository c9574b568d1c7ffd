/*
 * Finishes the splash activity when a Long emission, such as a timer tick, arrives. A non-Long
 * value fails the cast and throws before finish is called.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import android.app.Activity;

import com.quavovia.kids.ui.LdSplashActivity;

public final class FinishSplashConsumer implements Consumer
{
    public final LdSplashActivity activity;

    @Override
    public final void accept(Object o)
    {
        Activity activity = this.activity;
        Long value = (Long) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public FinishSplashConsumer(LdSplashActivity activity)
    {
        this.activity = activity;
    }
}
