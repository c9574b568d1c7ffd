/*
 * Starts the word animation in a QuizFragment once a Lottie composition has loaded; the loaded
 * composition itself is not used.
 */
package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

/**
 * Composition listener for QuizFragment that calls on the word animation view once loaded
 */
public final class LottieResultListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final QuizFragment fragment;

    public LottieResultListener(QuizFragment quizFragment) {
        this.fragment = quizFragment;
    }

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition result) {
        QuizFragment owner = this.fragment;
        View view = owner.getView();
        // getView is null before the fragment's view is created or after it is destroyed, and the
        // call is then skipped.
        if (view == null) return;
        ((LottieAnimationView) view.findViewById(R.id.lav_word)).playAnimation();
    }
}
