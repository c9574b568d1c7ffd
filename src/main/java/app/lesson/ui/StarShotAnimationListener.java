/*
 * Lottie composition-loaded listener for the main screen's lav_star_shot animation. Once the
 * composition is ready, it removes every composition listener from that view, itself included, and
 * starts playback. It then attaches a StarShotEndListener that carries the activity, the target
 * location array, the source and target images and the count.
 */
package app.lesson.ui;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdMainActivity;

public final class StarShotAnimationListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final LdMainActivity activity;
    public final int[] targetLocation;
    public final ImageView sourceView;
    public final int count;
    public final ImageView targetView;

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition it) {
        LdMainActivity this$0 = activity;
        int[] $targetLoc = targetLocation;
        ImageView $sourceView = sourceView;
        int $count = count;
        ImageView $targetView = targetView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the activity and targetLoc are checked for null here; the two image views and the
        // count are passed on unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($targetLoc, "$targetLoc");
        ((LottieAnimationView) this$0.findViewById(R.id.lav_star_shot)).removeAllLottieOnCompositionLoadedListener();
        ((LottieAnimationView) this$0.findViewById(R.id.lav_star_shot)).playAnimation();
        // The listener is added after the clear and the playAnimation() call above, so it is not removed by
        // them.
        LottieAnimationView view = (LottieAnimationView) this$0.findViewById(R.id.lav_star_shot);
        StarShotEndListener endListener = new StarShotEndListener(this$0, $targetLoc, $sourceView, $count, $targetView);
        // End listeners of earlier shots go first: they hold cells the list may since have recycled.
        view.removeAllAnimatorListeners();
        // Clearing before adding leaves exactly one animator listener on the view, so a repeated
        // load cannot fire several end listeners for one shot.
        view.addAnimatorListener(endListener);
    }

    public StarShotAnimationListener(LdMainActivity activity, int[] targetLocation, ImageView sourceView, int count, ImageView targetView) {
        super();
        this.activity = activity;
        this.targetLocation = targetLocation;
        this.sourceView = sourceView;
        this.count = count;
        this.targetView = targetView;
    }
}
