package app.lesson.ui;

import android.view.View;

import app.info.AutoDisposeHelper;
import com.quavovia.kids.ui.LdDebugActivity;

/**
 * Debug button that runs DebugProgressCallable and passes its result to SuccessToastConsumer.
 */
public final class DebugClickListener implements View.OnClickListener {
    public final LdDebugActivity activity;

    public DebugClickListener(LdDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdDebugActivity activity = this.activity;
        DebugProgressCallable callable = DebugProgressCallable.INSTANCE;
        f.c.n.b_2 disposable = new f.c.p.e.c.g_2<>(callable).o(f.c.s.a.b_4).k(f.c.m.a.a.a())
                .m(new SuccessToastConsumer(activity), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d);
        // The subscription is bound to the activity's holder so it is disposed with it.
        AutoDisposeHelper.bind(disposable, activity.holder);
    }
}
