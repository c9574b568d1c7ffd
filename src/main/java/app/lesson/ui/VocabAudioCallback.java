/*
 * Rx consumer of a Long stream (the value is unused) that starts the word animation in a
 * ResultFragment. It finds the lav_word Lottie view and the tv_word text view in the fragment's
 * view and checks that both players and ldSentence are set. It then passes them to
 * LessonAnimationsKt.startAnimatedAction, together with a PlayAudioAction2 for the stored audio
 * path and the fragment's disposables.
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

public final class VocabAudioCallback implements Consumer {

    public final ResultFragment fragment;
    public final String audioPath;

    @Override
    public final void accept(Object obj) {
        ResultFragment this$0 = fragment;
        String $audioPath = audioPath;
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($audioPath, "$audioPath");
        View rootView = this$0.getView();
        // When the fragment has no view, this lookup yields null, and the check below throws
        // before the cast.
        View lavWord = rootView == null ? null : rootView.findViewById(R.id.lav_word);
        Intrinsics.checkNotNullExpressionValue(lavWord, "lav_word");
        LottieAnimationView lottieView = (LottieAnimationView) lavWord;
        View rootView2 = this$0.getView();
        View tvWord = rootView2 == null ? null : rootView2.findViewById(R.id.tv_word);

        Intrinsics.checkNotNullExpressionValue(tvWord, "tv_word");
        SoundPlayer primaryPlayer = this$0.player;

        // A missing player, exoAudioPlayer or ldSentence each throws an uninitialized-property
        // exception named after that property, and no animation starts.
        if (primaryPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        SoundPlayer secondaryPlayer = this$0.exoAudioPlayer;

        if (secondaryPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
            throw null;
        }
        LdSentence ldSentence = this$0.ldSentence;

        if (ldSentence != null) {
            // Unlike SentenceBodyAudioCallback, this passes tv_word rather than flex_body as the
            // second view, and the follow-up action is PlayAudioAction2.
            LessonAnimationsKt.startAnimatedAction(lottieView, tvWord, primaryPlayer, secondaryPlayer, ldSentence, new PlayAudioAction2(this$0, $audioPath), this$0.disposables);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
        throw null;
    }

    public VocabAudioCallback(ResultFragment resultFragment, String audioPath) {
        super();
        fragment = resultFragment;
        this.audioPath = audioPath;
    }
}
