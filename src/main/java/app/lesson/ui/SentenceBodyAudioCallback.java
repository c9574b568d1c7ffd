/*
 * Rx consumer of a Long stream (the value is unused) that starts the sentence animation in a
 * TestFragment. It finds the lav_word Lottie view and the flex_body container inside the
 * fragment's view and checks that both sound players and the sentence are set. It then hands these
 * to LessonAnimationsKt.startAnimatedAction, together with an AudioPlaybackAction for the stored
 * audio path and the fragment's disposables.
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

public final class SentenceBodyAudioCallback implements Consumer {

    public final TestFragment fragment;
    public final String audioPath;

    @Override
    public final void accept(Object obj) {
        TestFragment this$0 = fragment;
        String $audioPath = audioPath;
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($audioPath, "$audioPath");
        // getView() returns null once the fragment's view is gone; the lookup then yields null,
        // and the checkNotNullExpressionValue below throws before the cast runs.
        View rootView = this$0.getView();
        View lavWord = rootView == null ? null : rootView.findViewById(R.id.lav_word);
        Intrinsics.checkNotNullExpressionValue(lavWord, "lav_word");
        LottieAnimationView lottieView = (LottieAnimationView) lavWord;
        View rootView2 = this$0.getView();
        View flexBody = rootView2 == null ? null : rootView2.findViewById(R.id.flex_body);
        Intrinsics.checkNotNullExpressionValue(flexBody, "flex_body");
        View view = flexBody;
        SoundPlayer soundPlayer = this$0.player;

        // Each missing player, and a missing sentence, throws an uninitialized-property exception
        // named after a property; the second player is reported as exoAudioPlayer.
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        SoundPlayer soundPlayer2 = this$0.secondPlayer;

        if (soundPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
            throw null;
        }
        LdSentence sentence = this$0.sentence;

        if (sentence != null) {
            // The disposables container goes to the animation helper, so subscriptions it adds can
            // be cleared together with the fragment's other subscriptions.
            LessonAnimationsKt.startAnimatedAction(lottieView, view, soundPlayer, soundPlayer2, sentence, new AudioPlaybackAction(this$0, $audioPath), this$0.disposables);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
        throw null;
    }

    public SentenceBodyAudioCallback(TestFragment testFragment, String audioPath) {
        super();
        fragment = testFragment;
        this.audioPath = audioPath;
    }
}
