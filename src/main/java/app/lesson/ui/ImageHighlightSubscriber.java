/*
 * Runs in WordModelFragment2 when an earlier RxJava timer ticks: it moves the answer options and
 * the body area up. One second later it hands the captured image file to WordImageCallback on the
 * main thread. It mirrors AudioHighlightSubscriber step for step, with flex_body in place of
 * tv_word and an image file passed on instead of an audio path. Fields are set once and read on
 * each call.
 */
package app.lesson.ui;

import android.view.View;

import com.ideerkids.R;

import app.audio.LessonAnimationsKt;
import app.info.AutoDisposeHelper;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ImageHighlightSubscriber implements Consumer {
    public final ArrayList $audioViews;
    public final String $imageFile;
    public final WordModelFragment2 this$0;

    @Override
    public final void accept(Object obj) {
        WordModelFragment2 listenTestFragment = this.this$0;
        ArrayList arrayList = this.$audioViews;
        String str = this.$imageFile;
        Long l2 = (Long) obj;
        Intrinsics.checkNotNullParameter(listenTestFragment, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$audioViews");
        Intrinsics.checkNotNullParameter(str, "$imageFile");
        // The first two animations accept a null view and receive null when the fragment has no
        // view. The three lookups that follow throw instead, so this runs correctly only while the
        // view exists.
        View view = listenTestFragment.getView();
        LessonAnimationsKt.moveOptionsUp(view == null ? null : view.findViewById(R.id.root_parent), arrayList);
        View view2 = listenTestFragment.getView();
        LessonAnimationsKt.expandLavView(view2 == null ? null : view2.findViewById(R.id.frame_empty), 300L);
        View view4 = listenTestFragment.getView();
        // slideTitleAndLavUp receives root_parent, flex_body and lav_word in that order, each
        // verified non-null first, so a layout missing one of these ids fails here.
        View findViewById = view4 == null ? null : view4.findViewById(R.id.root_parent);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root_parent");
        View view5 = listenTestFragment.getView();
        View findViewById2 = view5 == null ? null : view5.findViewById(R.id.flex_body);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "flex_body");
        View view6 = listenTestFragment.getView();
        View findViewById3 = view6 != null ? view6.findViewById(R.id.lav_word) : null;
        Intrinsics.checkNotNullExpressionValue(findViewById3, "lav_word");
        LessonAnimationsKt.slideTitleAndLavUp(findViewById, findViewById2, findViewById3);
        // after one second, continue on the main thread
        Disposable disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WordImageCallback(listenTestFragment, str), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The long string is only the message used if the Disposable is null; the tick handler is
        // WordImageCallback with the fragment and imageFile. Timer errors reach
        // Functions.ON_ERROR_MISSING, which forwards them to RxJavaPlugins; the completion and
        // subscription hooks are empty.
        Intrinsics.checkNotNullExpressionValue(disposable, "timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io())\n                                    .observeOn(AndroidSchedulers.mainThread())\n                                    .subscribe {\n                                        LdTestModelHelper.showCorrectLavAnimation(\n                                            lav_word,\n                                            flex_body,\n                                            player,\n                                            exoAudioPlayer,\n                                            ldWord,\n                                            {\n                                                lav_word.setImageBitmap(\n                                                    BitmapFactory.decodeFile(\n                                                        imageFile\n                                                    )\n                                                )\n                                                LdTestModelHelper.playFlexBody(\n                                                    flex_body,\n                                                    ldWord,\n                                                    player,\n                                                    { ldTestResultInterface?.onShowNext() },\n                                                    dispose\n                                                )\n                                            },\n                                            dispose\n                                        )\n                                    }");
        // Keeping the Disposable in the fragment's disposables collection lets the one-second
        // timer be disposed together with the fragment's other subscriptions.
        AutoDisposeHelper.addTo(disposable, listenTestFragment.disposables);
    }

    /**
     * The constructor stores the fragment, the option views and the image path unchecked; nulls
     * are caught only on the next accept call.
     */
    public ImageHighlightSubscriber(WordModelFragment2 listenTestFragment, ArrayList arrayList, String str) {
        this.this$0 = listenTestFragment;
        this.$audioViews = arrayList;
        this.$imageFile = str;
    }
}
