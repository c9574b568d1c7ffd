/*
 * Runs the correct-answer sequence of the sentence test when a timer fires. It fades out the empty
 * frame and the given animation view over 200 ms, shows the word animation, moves the options up,
 * expands the word view over 300 ms and reveals the correct word through LessonAnimationsKt
 * helpers. It then starts a one-second timer whose tick goes to WordAudioConsumer on the main
 * thread with the stored audio path. That subscription is kept in the fragment's disposables.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.FrameLayout;
import io.reactivex.functions.Consumer;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.audio.LessonAnimationsKt;
import app.info.AutoDisposeHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Correct answer animation consumer for SentenceTestFragment which triggers the animation
 */
public final class CorrectAnimConsumer implements Consumer {
    /**
     * Owner fragment; accept calls getView on it before each lookup, so every findViewById runs
     * against the fragment's current root view.
     */
    public final SentenceTestFragment fragment;
    public final LottieAnimationView animationView;
    /**
     * Option views, passed unchanged to LessonAnimationsKt.moveOptionsUp.
     */
    public final ArrayList options;
    /**
     * Path given to WordAudioConsumer when the follow-up timer fires.
     */
    public final String audioPath;

    public CorrectAnimConsumer(SentenceTestFragment sentenceTestFragment,
                        LottieAnimationView lottieAnimationView,
                        ArrayList optionList, String filePath) {
        this.fragment = sentenceTestFragment;
        this.animationView = lottieAnimationView;
        this.options = optionList;
        this.audioPath = filePath;
    }

    @Override
    public final void accept(Object timerObj) {
        SentenceTestFragment owner = this.fragment;
        LottieAnimationView lottieAnimationView = this.animationView;
        ArrayList lavOptions = this.options;
        String filePath = this.audioPath;
        View view = owner.getView();
        ((FrameLayout) (view == null ? null : view.findViewById(R.id.frame_empty))).animate().alpha(0.0f).setDuration(200L).start();
        lottieAnimationView.animate().alpha(0.0f).setDuration(200L).start();
        View view2 = owner.getView();
        ((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.lav_word))).setVisibility(View.VISIBLE);
        View lav_word2 = null;
        View view3 = owner.getView();
        View root_parent = view3 == null ? null : view3.findViewById(R.id.root_parent);
        // Runs right after the fades are started; those 200 ms animations are asynchronous and do
        // not hold back this or the later calls.
        LessonAnimationsKt.moveOptionsUp(root_parent, lavOptions);
        View view4 = owner.getView();
        View lav_word = view4 == null ? null : view4.findViewById(R.id.lav_word);
        LessonAnimationsKt.expandLavView(lav_word, 300L);
        View view5 = owner.getView();
        View root_parent2 = view5 == null ? null : view5.findViewById(R.id.root_parent);
        View view6 = owner.getView();
        View tv_word = view6 == null ? null : view6.findViewById(R.id.tv_word);
        View view7 = owner.getView();
        if (view7 != null) {
            lav_word2 = view7.findViewById(R.id.lav_word);
        }
        LessonAnimationsKt.showCorrectWord(root_parent2, tv_word, lav_word2);
        // The 1000 ms delay counts from this call, so it ends 700 ms after the 300 ms expansion.
        // WordAudioConsumer then runs with the audio path.
        Observable timer = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io());
        Disposable disposable = timer
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WordAudioConsumer(owner, filePath), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Storing the subscription with the fragment's disposables lets it be disposed together
        // with the fragment's other work.
        AutoDisposeHelper.add(disposable, owner.disposables);
    }
}
