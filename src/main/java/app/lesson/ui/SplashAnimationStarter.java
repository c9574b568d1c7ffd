package app.lesson.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdSplashAnimationActivity;

import app.audio.SoundPlayer;
import h.m.c.h_2;

public final class SplashAnimationStarter implements b.b.a.q {
    public final LdSplashAnimationActivity activity;

    public SplashAnimationStarter(LdSplashAnimationActivity act) {
        this.activity = act;
    }

    /**
     * Sets the launch sound and registers SplashEndListener on the logo once a composition
     * arrives.
     */
    @Override
    public final void a(b.b.a.g_2 composition) {
        LdSplashAnimationActivity activity = this.activity;
        int i = LdSplashAnimationActivity.zeroIndex;
        h_2.e(activity, "this$0");
        ((LottieAnimationView) activity.findViewById(R.id.lav_logo)).h();
        SoundPlayer exoAudioPlayer = activity.audioPlayer;
        if (exoAudioPlayer != null) {
            exoAudioPlayer.setRawResource(R.raw.logolaunch_audio);
            LottieAnimationView lavLogo = (LottieAnimationView) activity.findViewById(R.id.lav_logo);
            SplashEndListener listener = new SplashEndListener(activity);
            lavLogo.u.o.n.add(listener);
            return;
        }
        // Reached only when audioPlayer is null, after h() on the logo has already run.
        h_2.k("exoAudioPlayer");
        throw null;
    }
}
