/*
 * Starts the sentence animation of a SentenceTestFragment5 each time a value is emitted, by
 * handing LessonAnimationsKt.playSentenceAnimation the fragment's current views, both sound
 * players, its sentence and its audio controller. The fragment and audio path are fixed at
 * construction. The emitted value is only cast to Long and is not read again. A PlayAudioAction3
 * holding the same fragment and path goes to the animation helper as one of its arguments.
 */
package app.lesson.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdSentence;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;

public final class AudioAnimationStarter implements Consumer {
    public final SentenceTestFragment5 fragment;
    public final String audioPath;

    public AudioAnimationStarter(SentenceTestFragment5 sentenceTestFragment5, String audioPath) {
        this.fragment = sentenceTestFragment5;
        this.audioPath = audioPath;
    }

    @Override
    public final void accept(Object value) {
        SentenceTestFragment5 sentenceTestFragment5 = this.fragment;
        String audioPath = this.audioPath;
        // The cast throws ClassCastException for any emission that is not a Long, even though tick
        // is never used afterwards.
        Long tick = (Long) value;
        Intrinsics.checkNotNullParameter(sentenceTestFragment5, "this$0");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        View view = sentenceTestFragment5.getView();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.lav_word));
        // Throws NullPointerException when the fragment has no view or the layout lacks lav_word,
        // so emissions must only arrive while the fragment's view exists.
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lav_word");
        View view2 = sentenceTestFragment5.getView();
        View flexBody = view2 != null ? view2.findViewById(R.id.flex_body) : null;
        Intrinsics.checkNotNullExpressionValue(flexBody, "flex_body");
        // player, exoAudioPlayer and ldSentence must all be assigned on the fragment before the
        // first emission; a null one ends accept with UninitializedPropertyAccessException before
        // any animation starts.
        SoundPlayer player = sentenceTestFragment5.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        SoundPlayer exoAudioPlayer = sentenceTestFragment5.exoAudioPlayer;
        if (exoAudioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
            throw null;
        }
        LdSentence ldSentence = sentenceTestFragment5.ldSentence;
        if (ldSentence != null) {
            LessonAnimationsKt.playSentenceAnimation(lottieAnimationView, flexBody, player, exoAudioPlayer, ldSentence, new PlayAudioAction3(sentenceTestFragment5, audioPath), sentenceTestFragment5.audioController);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
            throw null;
        }
    }
}
