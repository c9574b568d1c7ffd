/*
 * On click, runs FirstProfileLoader as a callable on the io scheduler. Its result is delivered on
 * the main thread to a ProfileCreateConsumer bound to the profile manager activity. The
 * subscription is added to the activity's dispose container, and errors go to RxJava's
 * missing-error handler.
 */
package app.lesson.ui;

import android.view.View;

import app.info.AutoDisposeHelper;
import com.quavovia.kids.ui.LdManagerProfileActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

public final class EditProfileClickListener2 implements View.OnClickListener {
    public final LdManagerProfileActivity $this_onCreate;

    public EditProfileClickListener2(final LdManagerProfileActivity ldManagerProfileActivity) {
        this.$this_onCreate = ldManagerProfileActivity;
    }

    @Override
    public final void onClick(final View view) {
        // A new subscription is made on every click, so each tap runs the loader again.
        final Disposable disposable = new ObservableFromCallable(FirstProfileLoader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileCreateConsumer($this_onCreate), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        AutoDisposeHelper.addTo(disposable, this.$this_onCreate.dispose);
    }
}
