package app.lesson.ui;

import android.content.Intent;

import com.quavovia.kids.ui.LdSplashActivity;
import com.quavovia.kids.ui.LdSplashAnimationActivity;

import java.util.concurrent.TimeUnit;

import app.info.AutoDisposeHelper;
import h.m.c.h_2;

public final class SplashDelayConsumer implements f.c.o.b_2 {
    public final LdSplashActivity activity;

    public SplashDelayConsumer(LdSplashActivity act) {
        this.activity = act;
    }

    @Override
    public final void d(Object obj) {
        LdSplashActivity activity = this.activity;
        Long it = (Long) obj;
        int i = LdSplashActivity.zeroIndex;
        h_2.e(activity, "this$0");
        // FinishSplashConsumer runs 500 ms after this call, after the animation activity below has
        // been started.
        f.c.n.b_2 timerDisposable = f.c.g_2.p(500L, TimeUnit.MILLISECONDS, f.c.s.a.b_4).k(f.c.m.a.a.a()).m(new FinishSplashConsumer(activity), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d);
        h_2.d(timerDisposable, "timer(500L, TimeUnit.MILLISECONDS, Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe {\n                finish()\n            }");
        // Tied to activity.disposables, so the pending finish can be dropped along with them.
        AutoDisposeHelper.addTo(timerDisposable, activity.disposables);
        // Started before the delay ends; fade in and fade out replace the default transition.
        activity.startActivity(new Intent(activity, LdSplashAnimationActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
