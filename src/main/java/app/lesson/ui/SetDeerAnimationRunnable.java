/*
 * When run, reloads the deer Lottie view in the fragment. It resets the view, sets the first
 * scene's raw animation, and attaches listeners for composition load and animation end. Nothing
 * happens if the fragment has no view or the deer view is absent.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

public final class SetDeerAnimationRunnable implements Runnable {
    public final WordModelTestFragment fragment;

    @Override
    public final void run() {
        WordModelTestFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        View view1 = null;
        if ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.lav_deer)) != null) {
            fragment.resetLottieView2();
            // sceneRawIds must have at least one entry, because index 0 selects the animation; the
            // view is looked up again for each step, and presence is checked only once, before the
            // reset.
            View view2 = fragment.getView();
            ((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.lav_deer))).setAnimation(fragment.sceneRawIds[0].intValue());
            View view3 = fragment.getView();
            LottieAnimationView view4 = (LottieAnimationView) (view3 == null ? null : view3.findViewById(R.id.lav_deer));
            DeerAnimationResetListener resetListener = new DeerAnimationResetListener(fragment);
            // Notifies at once if the composition is already loaded, and on later loads.
            view4.addLottieOnCompositionLoadedListener(resetListener);
            View view5 = fragment.getView();
            LottieAnimationView view6 = (LottieAnimationView) (view5 != null ? view5.findViewById(R.id.lav_deer) : view1);
            DeerAnimationEndListener endListener = new DeerAnimationEndListener(fragment);
            view6.addAnimatorListener(endListener);
        }
    }

    public SetDeerAnimationRunnable(WordModelTestFragment fragment) {
        this.fragment = fragment;
    }
}
