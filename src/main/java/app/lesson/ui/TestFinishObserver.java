/*
 * Observes progress for LdTestFinishActivity. For each new value it runs
 * TestFinishDatabaseCallable on an IO thread and passes the result through LessonProgressUpdater
 * with the received progress. The outcome goes on the main thread to ProgressIgnoringConsumer. The
 * subscription is added to the activity's disposables.
 */
package app.lesson.ui;

import com.quavovia.kids.object.LdProgress;
import com.quavovia.kids.ui.LdTestFinishActivity;

import app.info.AutoDisposeHelper;

import io.reactivex.internal.functions.Functions;

public final class TestFinishObserver implements androidx.lifecycle.Observer {
    public final LdTestFinishActivity activity;

    public TestFinishObserver(LdTestFinishActivity testFinishActivity) {
        this.activity = testFinishActivity;
    }

    @Override
    public final void onChanged(Object progress) {
        LdTestFinishActivity owner = this.activity;
        LdProgress ldProgress = (LdProgress) progress;
        TestFinishDatabaseCallable lessonLoader = new TestFinishDatabaseCallable(owner);
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.fromCallable(lessonLoader)
                .map(new LessonProgressUpdater(ldProgress, owner))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ProgressIgnoringConsumer.INSTANCE, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        AutoDisposeHelper.add(disposable, owner.disposables);
    }
}
