/*
 * Lottie composition listener for the splash animation activity. Once the logo composition has
 * loaded, it starts the logo animation. It then sets the launch sound as the audio player's raw
 * resource and registers SplashEndListener on the logo, so the end of the animation is handled
 * there.
 */
package app.lesson.ui;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdSplashAnimationActivity;

import app.audio.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAnimationStarter implements LottieOnCompositionLoadedListener {
    public final LdSplashAnimationActivity activity;

    public SplashAnimationStarter(LdSplashAnimationActivity act) {
        this.activity = act;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        LdSplashAnimationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((LottieAnimationView) activity.findViewById(R.id.lav_logo)).playAnimation();
        SoundPlayer exoAudioPlayer = activity.exoAudioPlayer;
        if (exoAudioPlayer != null) {
            // The end listener is added only in this branch, so a missing player leaves the
            // animation running with no end handler.
            exoAudioPlayer.setRawResource(R.raw.logolaunch_audio);
            LottieAnimationView lavLogo = (LottieAnimationView) activity.findViewById(R.id.lav_logo);
            SplashEndListener listener = new SplashEndListener(activity);
            lavLogo.addAnimatorListener(listener);
            return;
        }
        // Reached only when exoAudioPlayer is null, after the logo animation has already started.
        Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
        throw null;
    }
}
