/*
 * Plays the correct-answer transition on a WordPortionFragment when a timer value arrives. It
 * looks up root_parent, lav_word and flex_body in the fragment's current view. It moves the option
 * views up, expands the word animation view over 300 ms, and slides the title and the animation
 * up. It then schedules ShowWordAnimationConsumer with the image path one second later. That
 * follow-up subscription is registered with the fragment's audioController through
 * AutoDisposeHelper.
 */
package app.lesson.ui;

import android.view.View;

import com.ideerkids.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.audio.LessonAnimationsKt;
import app.info.AutoDisposeHelper;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class CorrectAnimationSubscriber implements Consumer {
    public final WordPortionFragment fragment;

    public final ArrayList lavOptions;

    public final String imageFile;

    public CorrectAnimationSubscriber(WordPortionFragment wordPortionFragment, ArrayList arrayList, String str) {
        this.fragment = wordPortionFragment;
        this.lavOptions = arrayList;
        this.imageFile = str;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted Long is never read; only the moment the call happens matters.
        Long tick = (Long) obj;
        WordPortionFragment wordPortionFragment = this.fragment;
        ArrayList arrayList = this.lavOptions;
        String str = this.imageFile;
        Intrinsics.checkNotNullParameter(wordPortionFragment, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$lavOptions");
        Intrinsics.checkNotNullParameter(str, "$imageFile");
        View view = wordPortionFragment.getView();
        View view2 = null;
        // If the fragment has no view, the lookup yields null and the check below throws. The
        // fragment must therefore still have its view when the timer fires.
        View findViewById = view == null ? null : view.findViewById(R.id.root_parent);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root_parent");
        LessonAnimationsKt.moveOptionsUp(findViewById, arrayList);
        View view3 = wordPortionFragment.getView();
        View findViewById2 = view3 == null ? null : view3.findViewById(R.id.lav_word);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "lav_word");
        LessonAnimationsKt.expandLavView(findViewById2, 300L);
        View view4 = wordPortionFragment.getView();
        View findViewById3 = view4 == null ? null : view4.findViewById(R.id.root_parent);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "root_parent");
        View view5 = wordPortionFragment.getView();
        View findViewById4 = view5 == null ? null : view5.findViewById(R.id.flex_body);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "flex_body");
        View view6 = wordPortionFragment.getView();
        if (view6 != null) {
            view2 = view6.findViewById(R.id.lav_word);
        }
        Intrinsics.checkNotNullExpressionValue(view2, "lav_word");
        LessonAnimationsKt.slideTitleAndLavUp(findViewById3, findViewById4, view2);
        // The 1000 ms delay is counted on the io scheduler, and the result is delivered on the
        // main thread because ShowWordAnimationConsumer works with views.
        AutoDisposeHelper.autoDispose(Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShowWordAnimationConsumer(wordPortionFragment, str), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), wordPortionFragment.audioController);
    }
}
