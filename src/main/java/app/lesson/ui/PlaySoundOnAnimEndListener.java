package app.lesson.ui;

import app.audio.SoundPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.quavovia.kids.ui.LdLessonTestActivity;

/**
 * Runs once a Lottie composition is delivered: calls h() on the view, then sets the sound effect
 * resource from pair.n.
 */
public final class PlaySoundOnAnimEndListener implements b.b.a.q
{
    public final LottieAnimationView lottieView;
    public final LdLessonTestActivity activity;
    public final h.d_2 pair;

    @Override
    public final void a(b.b.a.g_2 composition)
    {
        LottieAnimationView lottieView = this.lottieView;
        LdLessonTestActivity activity = this.activity;
        h.d_2 pair = this.pair;
        h.m.c.h_2.e(lottieView, "$lottieAnimaitonView");
        h.m.c.h_2.e(activity, "this$0");
        h.m.c.h_2.e(pair, "$pair");
        lottieView.h();
        SoundPlayer soundEffectPlayer = activity.soundEffectPlayer;
        // h() on the view has already run when a missing player stops this with throw null.
        if (soundEffectPlayer == null)
        {
            h.m.c.h_2.k("soundEffectPlayer");
            throw null;
        }
        // pair.n must be a Number, or the cast throws ClassCastException.
        soundEffectPlayer.setRawResource(((Number)pair.n).intValue());
    }

    public PlaySoundOnAnimEndListener(LottieAnimationView lottieView, LdLessonTestActivity activity, h.d_2 pair)
    {
        this.lottieView = lottieView;
        this.activity = activity;
        this.pair = pair;
    }
}
