package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavovia.kids.ui.LdChooseAgeActivity;

import app.info.AutoDisposeHelper;

/**
 * A click listener for an age choice.  It stores the chosen age index in the
 * profile and then either hands the profile back to the caller or saves it.
 */
public final class AgeChoiceClickListener implements View.OnClickListener {
    public final int                        age;
    public final LdChooseAgeActivity        activity;

    public AgeChoiceClickListener(LdChooseAgeActivity activity, int age) {
        this.activity   = activity;
        this.age        = age;                  // age choice index
    }

    @Override
    public void onClick(View view) {
        final LdChooseAgeActivity activity = this.activity;
        final int age     = this.age;
        // The age index is set before either branch, so both the returned profile and the saved
        // one carry it.
        activity.ldProfile.setAge_index(age);

        if (activity.extraFlag) {
            // Return the profile to the caller.
            activity.setIntent(new Intent());
            activity.getIntent().putExtra("extra_object", activity.ldProfile);
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        } else {
            // Save the profile in the background and continue on the main thread.
            io.reactivex.disposables.Disposable disposable =
                    new io.reactivex.internal.operators.observable.ObservableFromCallable<>(new InsertProfileCallable(activity))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    new ChooseAgeProfileConsumer(activity), 
                                    io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, 
                                    io.reactivex.internal.functions.Functions.EMPTY_ACTION, 
                                    io.reactivex.internal.functions.Functions.emptyConsumer());

            // The subscription is kept in the activity's disposables rather than dropped.
            AutoDisposeHelper.addDisposable(disposable, this.activity.disposables);
        }
    }
}
