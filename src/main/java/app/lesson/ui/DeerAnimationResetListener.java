/*
 * When a Lottie composition finishes loading, this listener finds the lav_deer view in the
 * fragment's current layout. It removes all composition-loaded listeners registered on that view
 * and starts the animation. Nothing happens if the fragment has no view or its layout has no
 * lav_deer.
 */
package app.lesson.ui;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

// Once loaded, clears the deer view's listener set and plays its animation
public final class DeerAnimationResetListener implements LottieOnCompositionLoadedListener {
    public final WordModelTestFragment fragment;

    public DeerAnimationResetListener(WordModelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition resetEvent) {
        Fragment fragment = this.fragment;
        View view = fragment.getView();
        // The view is looked up three times, but only the first lookup is null-checked. The two
        // casts below rely on getView() still returning the same non-null layout.
        if ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.lav_deer)) != null) {
            View view2 = fragment.getView();
            ((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.lav_deer))).removeAllLottieOnCompositionLoadedListener();
            View view3 = fragment.getView();
            ((LottieAnimationView) (view3 == null ? null : view3.findViewById(R.id.lav_deer))).playAnimation();
        }
    }
}
