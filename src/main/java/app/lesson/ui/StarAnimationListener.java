/*
 * Once the finish screen's Lottie composition has loaded, plays the five-star audio through the
 * activity's exoAudioPlayer and then starts the lottie_finish animation. The composition itself is
 * not read.
 */
package app.lesson.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdTestFinishActivity;

import app.audio.SoundPlayer;

// ==================== 动画监听器组件 ====================

/**
 * 星级动画加载完成监听器
 * 当星级动画资源加载完成后播放音频并启动动画
 */
public final class StarAnimationListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final LdTestFinishActivity activity;

    public StarAnimationListener(LdTestFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition composition) {
        LdTestFinishActivity activity = this.activity;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

        // 播放5星奖励音频
        SoundPlayer player = activity.exoAudioPlayer;
        // exoAudioPlayer must be initialized by this point. Otherwise
        // UninitializedPropertyAccessException is thrown and the animation never starts.
        if (player == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
            throw null;
        }
        player.playResource(R.raw.star_5_audio);

        // 启动星级动画
        ((LottieAnimationView) activity.findViewById(R.id.lottie_finish)).playAnimation();
    }
}
