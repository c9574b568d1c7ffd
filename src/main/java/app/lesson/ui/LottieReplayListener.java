/*
 * Starts the deer animation on the word model test fragment once its Lottie composition has
 * loaded, and attaches a DeerAnimationListener to follow its playback.
 */
package app.lesson.ui;

import android.view.View;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

import kotlin.jvm.internal.Intrinsics;

public final class LottieReplayListener implements LottieOnCompositionLoadedListener {
    public final WordModelTestFragment owner;

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        WordModelTestFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View rootView = fragment.getView();
        // If the fragment has no view, or its view lacks lav_deer, nothing happens and this
        // listener stays registered.
        if ((LottieAnimationView) (rootView == null ? null : rootView.findViewById(R.id.lav_deer)) != null) {
            View rootView2 = fragment.getView();
            ((LottieAnimationView) (rootView2 == null ? null : rootView2.findViewById(R.id.lav_deer))).removeAllLottieOnCompositionLoadedListener();
            View rootView3 = fragment.getView();
            ((LottieAnimationView) (rootView3 == null ? null : rootView3.findViewById(R.id.lav_deer))).playAnimation();
            View rootView4 = fragment.getView();
            LottieAnimationView deerView = (LottieAnimationView) (rootView4 == null ? null : rootView4.findViewById(R.id.lav_deer));
            DeerAnimationListener listener = new DeerAnimationListener(fragment);
            deerView.addAnimatorListener(listener);
        }
    }

    public LottieReplayListener(WordModelTestFragment owner) {
        this.owner = owner;
    }
}
