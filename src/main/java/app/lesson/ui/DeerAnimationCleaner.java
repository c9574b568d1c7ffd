/*
 * Once a Lottie composition finishes loading, this finds lav_deer in the fragment's view, removes
 * every composition-loaded listener from it, and starts playback. Nothing happens when the
 * fragment has no view or that view has no lav_deer.
 */
package app.lesson.ui;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

public final class DeerAnimationCleaner implements LottieOnCompositionLoadedListener {
    public final WordModelTestFragment fragment;

    public DeerAnimationCleaner(WordModelTestFragment wordModelTestFragment) {
        this.fragment = wordModelTestFragment;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        WordModelTestFragment wordModelTestFragment = this.fragment;
        Intrinsics.checkNotNullParameter(wordModelTestFragment, "this$0");
        View view = wordModelTestFragment.getView();
        Object obj = null;
        // The view is looked up through getView() three times. This null check guards the two
        // later casts.
        if (((LottieAnimationView) (view == null ? null : view.findViewById(R.id.lav_deer))) != null) {
            View view2 = wordModelTestFragment.getView();
            ((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.lav_deer))).removeAllLottieOnCompositionLoadedListener();
            View view3 = wordModelTestFragment.getView();
            if (view3 != null) {
                obj = view3.findViewById(R.id.lav_deer);
            }
            ((LottieAnimationView) obj).playAnimation();
        }
    }
}
