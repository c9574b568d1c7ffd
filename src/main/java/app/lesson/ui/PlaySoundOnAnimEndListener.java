package app.lesson.ui;

import app.audio.SoundPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.quavovia.kids.ui.LdLessonTestActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once a Lottie composition is delivered: calls playAnimation() on the view, then sets the
 * sound effect resource from pair.getSecond().
 */
public final class PlaySoundOnAnimEndListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener
{
    public final LottieAnimationView lottieView;
    public final LdLessonTestActivity activity;
    public final kotlin.Pair pair;

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition composition)
    {
        LottieAnimationView lottieView = this.lottieView;
        LdLessonTestActivity activity = this.activity;
        kotlin.Pair pair = this.pair;
        Intrinsics.checkNotNullParameter(lottieView, "$lottieAnimaitonView");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(pair, "$pair");
        lottieView.playAnimation();
        SoundPlayer soundEffectPlayer = activity.soundEffectPlayer;
        // playAnimation() on the view has already run when a missing player stops this with throw null.
        if (soundEffectPlayer == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("soundEffectPlayer");
            throw null;
        }
        // pair.getSecond() must be a Number, or the cast throws ClassCastException.
        soundEffectPlayer.setRawResource(((Number)pair.getSecond()).intValue());
    }

    public PlaySoundOnAnimEndListener(LottieAnimationView lottieView, LdLessonTestActivity activity, kotlin.Pair pair)
    {
        this.lottieView = lottieView;
        this.activity = activity;
        this.pair = pair;
    }
}
