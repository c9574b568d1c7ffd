package app.lesson.ui;

import com.quavovia.kids.object.LdProgress;
import com.quavovia.kids.ui.LdTestFinishActivity;

import app.info.AutoDisposeHelper;

public final class TestFinishObserver implements d.q.u {
    public final LdTestFinishActivity activity;

    public TestFinishObserver(LdTestFinishActivity testFinishActivity) {
        this.activity = testFinishActivity;
    }

    /**
     * Runs the database load, applies the observed progress, and discards the final result. The
     * chain is registered with the activity's disposables.
     */
    @Override
    public final void a(Object progress) {
        LdTestFinishActivity owner = this.activity;
        LdProgress ldProgress = (LdProgress) progress;
        TestFinishDatabaseCallable lessonLoader = new TestFinishDatabaseCallable(owner);
        f.c.n.b_2 disposable = new f.c.p.e.c.g_2<>(lessonLoader)
                .j(new LessonProgressUpdater(ldProgress, owner))
                .o(f.c.s.a.b_4).k(f.c.m.a.a.a())
                .m(ProgressIgnoringConsumer.instance, f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d);
        AutoDisposeHelper.add(disposable, owner.disposables);
    }
}
