/*
 * RxJava Consumer for the splash activity's Long trigger, whose value is unused. It opens the
 * splash animation activity with a fade and schedules the splash activity itself to finish 500 ms
 * later, so the two overlap briefly. The pending finish is bound to the activity's disposables.
 */
package app.lesson.ui;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;

import com.quavovia.kids.ui.LdSplashActivity;
import com.quavovia.kids.ui.LdSplashAnimationActivity;

import java.util.concurrent.TimeUnit;

import app.info.AutoDisposeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SplashDelayConsumer implements Consumer {
    public final LdSplashActivity activity;

    public SplashDelayConsumer(LdSplashActivity act) {
        this.activity = act;
    }

    @Override
    public final void accept(Object obj) {
        LdSplashActivity activity = this.activity;
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The timer waits on the io scheduler, but FinishSplashConsumer runs on the main thread.
        // Errors go to the missing-error handler, and completion and subscription are ignored.
        Disposable timerDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FinishSplashConsumer(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(timerDisposable, "timer(500L, TimeUnit.MILLISECONDS, Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe {\n                finish()\n            }");
        // Adding the subscription to activity.disposables lets disposal of that container cancel
        // the pending finish.
        AutoDisposeHelper.addTo(timerDisposable, activity.disposables);
        // overridePendingTransition is called right after startActivity, which is when it applies
        // the fade to that transition.
        activity.startActivity(new Intent(activity, LdSplashAnimationActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
