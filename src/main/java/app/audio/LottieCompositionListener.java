/*
 * Once a Lottie composition is available in the view, starts the animation and its sound together
 * and arranges for the finish callback to run when the animation ends. LottieLoadTask builds this
 * listener and either calls it at once or registers it with the view.
 */
package app.audio;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LottieCompositionListener implements LottieOnCompositionLoadedListener {
    public final Function0 animationFinish;
    public final String jsonAudio;
    public final LottieAnimationView lavView;
    public final SoundPlayer player;

    public LottieCompositionListener(LottieAnimationView lottieAnimationView, SoundPlayer soundPlayer, String jsonAudio, Function0 animationFinish) {
        this.lavView = lottieAnimationView;
        this.player = soundPlayer;
        this.jsonAudio = jsonAudio;
        this.animationFinish = animationFinish;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        LottieAnimationView lavView = this.lavView;
        SoundPlayer exoAudioPlayer = this.player;
        String jsonAudio = this.jsonAudio;
        Function0 animationFinish = this.animationFinish;
        Intrinsics.checkNotNullParameter(lavView, "$lavView");
        Intrinsics.checkNotNullParameter(exoAudioPlayer, "$exoAudioPlayer");
        Intrinsics.checkNotNullParameter(jsonAudio, "$jsonAudio");
        Intrinsics.checkNotNullParameter(animationFinish, "$animationFinish");
        // Every composition-loaded listener is removed first, including this one, so a later
        // composition load on the same view does not start the animation and sound a second time.
        lavView.removeAllLottieOnCompositionLoadedListener();
        lavView.playAnimation();
        exoAudioPlayer.assetFd = null;
        exoAudioPlayer.path = jsonAudio;
        exoAudioPlayer.play();
        // CallbackOnAnimEndAlt wraps the finish callback. addAnimatorListener appends it to the
        // view's animator listeners; it does not replace the ones already there.
        CallbackOnAnimEndAlt animEndAlt = new CallbackOnAnimEndAlt(animationFinish);
        lavView.addAnimatorListener(animEndAlt);
    }
}
