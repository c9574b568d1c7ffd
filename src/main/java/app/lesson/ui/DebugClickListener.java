/*
 * On click, runs the shared DefaultProgressCallable on the io scheduler and delivers its result to
 * LessonSuccessConsumer on the main thread.
 */
package app.lesson.ui;

import android.view.View;

import app.info.AutoDisposeHelper;
import com.quavovia.kids.ui.LdDebugActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Debug button that runs DefaultProgressCallable and passes its result to LessonSuccessConsumer.
 */
public final class DebugClickListener implements View.OnClickListener {
    public final LdDebugActivity activity;

    public DebugClickListener(LdDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdDebugActivity activity = this.activity;
        DefaultProgressCallable callable = DefaultProgressCallable.INSTANCE;
        // Only a success consumer is given; errors go to Functions.ON_ERROR_MISSING, so no handler
        // in this class sees them.
        Disposable disposable = Observable.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LessonSuccessConsumer(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The returned Disposable is handed to AutoDisposeHelper with the activity's holder; this
        // listener keeps no reference to it.
        AutoDisposeHelper.bind(disposable, activity.holder);
    }
}
