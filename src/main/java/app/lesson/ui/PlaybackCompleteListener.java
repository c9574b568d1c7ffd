package app.lesson.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.lesson.base.PlayerHolder;

/**
 * The sentence card's animation has ended: the lesson moves on to the next exercise.
 */
public final class PlaybackCompleteListener extends AnimatorListenerAdapter {
    public final SentenceFragment fragment;

    public PlaybackCompleteListener(SentenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The card moves on once: a later replay of the animation ends without this listener.
        animation.removeListener(this);
        PlayerHolder playerHolder = fragment.playerHolder;
        if (playerHolder != null) {
            BaseQuizFragmentKt.onShowNext(playerHolder);
        }
    }
}
