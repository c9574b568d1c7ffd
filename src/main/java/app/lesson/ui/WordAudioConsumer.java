/*
 * RxJava Consumer fired by a Long timer value, which is unused, for a sentence test fragment. It
 * looks up the lav_word animation view and tv_word text view. It then passes them to
 * playSentenceAnimation with both sound players, the sentence and the audio controller, plus a
 * PlayWordAnimationAction that carries the given audio path.
 */
package app.lesson.ui;

import android.view.View;
import io.reactivex.functions.Consumer;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdSentence;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class WordAudioConsumer implements Consumer {
    public final String $audioPath;
    public final SentenceTestFragment fragment;

    public WordAudioConsumer(SentenceTestFragment sentenceTestFragment, String audioPath) {
        this.fragment = sentenceTestFragment;
        this.$audioPath = audioPath;
    }

    @Override
    public final void accept(Object obj) {
        SentenceTestFragment fragment = this.fragment;
        String audioPath = this.$audioPath;
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The audio path is checked on entry even though only PlayWordAnimationAction uses it.
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        View wordRoot = fragment.getView();
        View lavWord = wordRoot == null ? null : wordRoot.findViewById(R.id.lav_word);
        // A fragment without a view gives null here, so this check fails before any player is
        // examined.
        Intrinsics.checkNotNullExpressionValue(lavWord, "lav_word");
        View textRoot = fragment.getView();
        View tvWord = textRoot == null ? null : textRoot.findViewById(R.id.tv_word);
        Intrinsics.checkNotNullExpressionValue(tvWord, "tv_word");
        // questionInfo, answerInfo and ldSentence must all be set; for a null one,
        // throwUninitializedPropertyAccessException is called with its name and throws.
        SoundPlayer player = fragment.questionInfo;
        // The reported names differ from the fields: a null questionInfo is reported as "player"
        // and a null answerInfo as "exoAudioPlayer".
        if (player != null) {
            SoundPlayer exoAudioPlayer = fragment.answerInfo;
            if (exoAudioPlayer != null) {
                LdSentence ldSentence = fragment.ldSentence;
                if (ldSentence != null) {
                    // questionInfo is passed as the first player and answerInfo as the second.
                    LessonAnimationsKt.playSentenceAnimation((LottieAnimationView) lavWord, tvWord, player, exoAudioPlayer, ldSentence, new PlayWordAnimationAction(fragment, audioPath), fragment.audioController);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
    }
}
