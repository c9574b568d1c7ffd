package app.lesson.ui;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

import java.util.concurrent.TimeUnit;

import app.audio.SoundPlayer;
import app.info.AutoDisposeHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * A click replays the word audio when iv_word_pic's isAnimating() is false and pulses tv_word. Once
 * sentenceId has reached 1, it also sets up the next step.
 */
public final class PlayWordClickListener implements View.OnClickListener {
    public final SentenceFragment fragment;
    public final Ref.BooleanRef hasAnimationJson;
    public final String jsonAudioFilePath;
    public final String audioPath;
    private boolean nextStepScheduled;

    public PlayWordClickListener(SentenceFragment sentenceFragment, String str, Ref.BooleanRef hasAnimationJson, String str2) {
        this.fragment = sentenceFragment;
        this.audioPath = str;
        this.hasAnimationJson = hasAnimationJson;
        this.jsonAudioFilePath = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SentenceFragment sentenceFragment = this.fragment;
        String str = this.audioPath;
        Ref.BooleanRef hasAnimationJson = this.hasAnimationJson;
        String str2 = this.jsonAudioFilePath;
        Intrinsics.checkNotNullParameter(sentenceFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$audioPath");
        Intrinsics.checkNotNullParameter(hasAnimationJson, "$hasAnimationJson");
        Intrinsics.checkNotNullParameter(str2, "$jsonAudioFilePath");
        View view2 = sentenceFragment.getView();
        // With no fragment view, the cast yields null and calling isAnimating() throws NullPointerException.
        if (!((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.iv_word_pic))).isAnimating()) {
            // Incremented before playback, so after any click that passes isAnimating() the check
            // below sees at least 1.
            sentenceFragment.sentenceId++;
            SoundPlayer soundPlayer = sentenceFragment.primaryPlayer;
            if (soundPlayer != null) {
                soundPlayer.assetFd = null;
                soundPlayer.path = str;
                soundPlayer.play();
                if (hasAnimationJson.element) {
                    SoundPlayer soundPlayer2 = sentenceFragment.primaryPlayer;
                    if (soundPlayer2 != null) {
                        // Attached after play() has started, and only when the animation flag is
                        // true.
                        soundPlayer2.listener = new PlaybackStopListener(sentenceFragment, str2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                }
            } else {
                // Reached when primaryPlayer is null. throwUninitializedPropertyAccessException throws,
                // so throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        }
        View view3 = sentenceFragment.getView();
        // Scales tv_word 1.0 → 1.2 → 1.0 on both axes over 300 ms on every click, whether or not
        // any audio played.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view3 == null ? null : view3.findViewById(R.id.tv_word), PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f));
        ofPropertyValuesHolder.setDuration(300L);
        ofPropertyValuesHolder.start();
        // Runs on the first click that finds sentenceId at 1 or more, including a click where no
        // audio played. Later clicks add no further listener or 2000 ms callback.
        if (sentenceFragment.sentenceId >= 1 && !this.nextStepScheduled) {
            this.nextStepScheduled = true;
            if (hasAnimationJson.element) {
                View view4 = sentenceFragment.getView();
                LottieAnimationView wordPic = (LottieAnimationView) (view4 != null ? view4.findViewById(R.id.iv_word_pic) : null);
                PlaybackCompleteListener completeListener = new PlaybackCompleteListener(sentenceFragment);
                wordPic.addAnimatorListener(completeListener);
                return;
            }
            // Without the animation flag, SubscriptionTimerCallback is passed with a 2000 ms
            // argument, and the result is kept in the fragment's dispose collection.
            Disposable disposable = Observable.timer(2000L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriptionTimerCallback(sentenceFragment), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Intrinsics.checkNotNullExpressionValue(disposable, "timer(2000L, TimeUnit.MILLISECONDS, Schedulers.io())\n                        .observeOn(AndroidSchedulers.mainThread())\n                        .subscribe {\n                            ldTestResultInterface?.onShowNext()\n                        }");
            AutoDisposeHelper.addTo(disposable, sentenceFragment.dispose);
        }
    }
}
