package app.lesson.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.lesson.base.PlayerHolder;

/**
 * When the word card's picture animation has played to its end, the lesson moves on.
 */
public final class WordPicAnimationListener extends AnimatorListenerAdapter {
    public final WordModelFragment fragment;

    public WordPicAnimationListener(WordModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        PlayerHolder playerHolder = fragment.playerHolder;
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }
}
