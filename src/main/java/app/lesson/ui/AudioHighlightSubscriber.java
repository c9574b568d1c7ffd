/*
 * Runs on the result screen when an earlier RxJava timer ticks: it animates the options and title
 * area of the ResultFragment in this$0. It then starts a one-second timer whose tick runs
 * VocabAudioCallback with the captured audio path on the main thread. The three fields are set
 * once in the constructor and read on every accept call.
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

public final class AudioHighlightSubscriber implements Consumer {
    public final ArrayList $audioViews;
    public final String $audioPath;
    public final ResultFragment this$0;

    @Override
    public final void accept(Object obj) {
        ResultFragment resultFragment = this.this$0;
        ArrayList arrayList = this.$audioViews;
        String str = this.$audioPath;
        Long l2 = (Long) obj;
        Intrinsics.checkNotNullParameter(resultFragment, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$audioViews");
        Intrinsics.checkNotNullParameter(str, "$audioPath");
        // moveOptionsUp and expandLavView get null when the fragment has no view, but the three
        // lookups below throw on null, so accept must run while the fragment's view exists.
        View view = resultFragment.getView();
        LessonAnimationsKt.moveOptionsUp(view == null ? null : view.findViewById(R.id.root_parent), arrayList);
        View view2 = resultFragment.getView();
        LessonAnimationsKt.expandLavView(view2 == null ? null : view2.findViewById(R.id.frame_empty), 300L);
        View view4 = resultFragment.getView();
        // root_parent, tv_word and lav_word are each checked before slideTitleAndLavUp gets them
        // in that order; a missing view throws here, not inside the animation.
        View findViewById = view4 == null ? null : view4.findViewById(R.id.root_parent);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root_parent");
        View view5 = resultFragment.getView();
        View findViewById2 = view5 == null ? null : view5.findViewById(R.id.tv_word);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "tv_word");
        View view6 = resultFragment.getView();
        View findViewById3 = view6 != null ? view6.findViewById(R.id.lav_word) : null;
        Intrinsics.checkNotNullExpressionValue(findViewById3, "lav_word");
        LessonAnimationsKt.slideTitleAndLavUp(findViewById, findViewById2, findViewById3);
        // after one second, continue on the main thread
        Disposable disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VocabAudioCallback(resultFragment, str), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The long literal is only the message used if subscribe returns null; what runs on the
        // tick is VocabAudioCallback. Timer errors go to Functions.ON_ERROR_MISSING, which hands
        // them to RxJavaPlugins, and the completion and subscription hooks do nothing.
        Intrinsics.checkNotNullExpressionValue(disposable, "timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io())\n                                    .observeOn(AndroidSchedulers.mainThread())\n                                    .subscribe {\n                                        LdTestModelHelper.showCorrectLavAnimation(\n                                            lav_word,\n                                            tv_word,\n                                            player,\n                                            exoAudioPlayer,\n                                            ldSentence,\n                                            {\n                                                LdTestModelHelper.playAudioWithScaleTitle(\n                                                    player,\n                                                    audioPath,\n                                                    tv_word\n                                                )\n                                                player.setCompletionListener {\n                                                    ldTestResultInterface?.onShowNext()\n                                                }\n                                            },\n                                            dispose\n                                        )\n                                    }");
        // Storing the Disposable in resultFragment.disposables lets the pending timer be disposed
        // along with the fragment's other subscriptions.
        AutoDisposeHelper.addTo(disposable, resultFragment.disposables);
    }

    /**
     * Nothing is checked here; the null checks on the fragment, the option views and the audio
     * path happen on each accept.
     */
    public AudioHighlightSubscriber(ResultFragment resultFragment, ArrayList arrayList, String str) {
        this.this$0 = resultFragment;
        this.$audioViews = arrayList;
        this.$audioPath = str;
    }
}
