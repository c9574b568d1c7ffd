/*
 * When its timer ticks, gathers what a CorrectTestFragment's sentence animation needs. These are
 * the word Lottie view, flex_body, both sound players, the current sentence and the disposables.
 * It passes them to LessonAnimationsKt.playSentenceAnimation together with a PlayAudioAction built
 * from the stored audio path.
 */
package app.lesson.ui;

import android.view.View;
import io.reactivex.functions.Consumer;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdSentence;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;

/**
 * Sentence audio consumer for CorrectTestFragment which plays sentence audio and animation
 */
public final class SentenceAudioConsumer implements Consumer {
    public final CorrectTestFragment fragment;
    public final String audioPath;

    public SentenceAudioConsumer(CorrectTestFragment correctTestFragment, String str) {
        this.fragment = correctTestFragment;
        this.audioPath = str;
    }

    @Override
    public final void accept(Object timerObj) {
        CorrectTestFragment owner = this.fragment;
        String audioPath = this.audioPath;
        // Both views come from the fragment's current root; if the fragment has no view, null is
        // passed on for each.
        View view = owner.getView();
        View lav_word = view == null ? null : view.findViewById(R.id.lav_word);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) lav_word;
        View view2 = owner.getView();
        View flex_body = view2 == null ? null : view2.findViewById(R.id.flex_body);
        SoundPlayer soundPlayer = owner.mainPlayer;
        SoundPlayer soundPlayer2 = owner.answerPlayer;
        LdSentence ldSentence = owner.ldSentence;
        LessonAnimationsKt.playSentenceAnimation(lottieAnimationView, flex_body, soundPlayer, soundPlayer2, ldSentence, new PlayAudioAction(owner, audioPath), owner.disposables);
    }
}
