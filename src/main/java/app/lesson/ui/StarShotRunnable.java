package app.lesson.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdMainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plays the star-shot animation starting from the lesson icon in the item view at the given
 * position.
 */
public final class StarShotRunnable implements Runnable {
    public final LdMainActivity activity;
    public final View view;
    public final int position;

    @Override
    public final void run() {
        LdMainActivity activity = this.activity;
        View view = this.view;
        int position = this.position;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_lesson_icon);
        ImageView dotsView = (ImageView) view.findViewById(R.id.iv_dots);
        int[] location = new int[2];
        // The icon's window coordinates are captured now and handed to the listener. The star
        // view's scale and translation from any earlier shot are reset instantly with a 0 ms
        // duration.
        iconView.getLocationInWindow(location);
        ((LottieAnimationView) activity.findViewById(R.id.lav_star_shot)).animate().scaleX(1.0F).scaleY(1.0F)
                .translationX(0.0F).translationY(0.0F).setDuration(0L).start();
        ((FrameLayout) activity.findViewById(R.id.frame_stat_show)).setVisibility(View.VISIBLE);
        // The last shot's listener stays registered when it was called at once (below): it goes
        // first, so the composition this shot loads reaches this shot's listener alone.
        ((LottieAnimationView) activity.findViewById(R.id.lav_star_shot)).removeAllLottieOnCompositionLoadedListener();
        ((LottieAnimationView) activity.findViewById(R.id.lav_star_shot)).setAnimation(R.raw.lesson_star_shot);
        LottieAnimationView starAnimationView = (LottieAnimationView) activity.findViewById(R.id.lav_star_shot);
        // The listener gets the icon location, the icon and dots views, and the position.
        StarShotAnimationListener listener = new StarShotAnimationListener(activity, location, iconView, position, dotsView);
        // an already loaded composition is delivered at once
        // The listener is also registered, so a composition delivered later reaches it as well.
        starAnimationView.addLottieOnCompositionLoadedListener(listener);
    }

    public StarShotRunnable(LdMainActivity activity, View view, int position) {
        this.activity = activity;
        this.view = view;
        this.position = position;
    }
}
