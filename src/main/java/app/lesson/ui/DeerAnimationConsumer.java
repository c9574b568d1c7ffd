/*
 * On a timer tick, calls the fragment's resetLottieView2 and loads the R.raw.zhuanzheng animation
 * into the lav_deer view. It then registers a LottieReplayListener for the fragment, which acts
 * once that composition has loaded.
 */
package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

import io.reactivex.functions.Consumer;

public final class DeerAnimationConsumer implements Consumer<Long> {
    public final WordModelTestFragment $fragment;

    public DeerAnimationConsumer(final WordModelTestFragment wordModelTestFragment) {
        this.$fragment = wordModelTestFragment;
    }

    @Override
    public final void accept(final Long value) {
        this.$fragment.resetLottieView2();
        View view = this.$fragment.getView();
        ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.lav_deer))).setAnimation(R.raw.zhuanzheng);
        view = this.$fragment.getView();
        ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.lav_deer))).addLottieOnCompositionLoadedListener(new LottieReplayListener(this.$fragment));
    }
}
