package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

import java.util.concurrent.TimeUnit;

import app.audio.SoundPlayer;
import app.info.AutoDisposeHelper;

/**
 * A click replays the word audio when iv_word_pic's f() is false and pulses tv_word. Once
 * sentenceId has reached 1, it also sets up the next step.
 */
public final class PlayWordClickListener implements View.OnClickListener {
    public final SentenceFragment fragment;
    public final h.m.c.n_2 hasAnimationJson;
    public final String jsonAudioFilePath;
    public final String audioPath;

    public PlayWordClickListener(SentenceFragment sentenceFragment, String str, h.m.c.n_2 hasAnimationJson, String str2) {
        this.fragment = sentenceFragment;
        this.audioPath = str;
        this.hasAnimationJson = hasAnimationJson;
        this.jsonAudioFilePath = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SentenceFragment sentenceFragment = this.fragment;
        String str = this.audioPath;
        h.m.c.n_2 hasAnimationJson = this.hasAnimationJson;
        String str2 = this.jsonAudioFilePath;
        int intValue = SentenceFragment.STATE_IDLE;
        h.m.c.h_2.e(sentenceFragment, "this$0");
        h.m.c.h_2.e(str, "$audioPath");
        h.m.c.h_2.e(hasAnimationJson, "$hasAnimationJson");
        h.m.c.h_2.e(str2, "$jsonAudioFilePath");
        View view2 = sentenceFragment.getView();
        // With no fragment view, the cast yields null and calling f() throws NullPointerException.
        if (!((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.iv_word_pic))).f()) {
            // Incremented before playback, so after any click that passes f() the check below sees
            // at least 1.
            sentenceFragment.sentenceId++;
            SoundPlayer soundPlayer = sentenceFragment.primaryPlayer;
            if (soundPlayer != null) {
                soundPlayer.assetFd = null;
                soundPlayer.path = str;
                soundPlayer.play();
                if (hasAnimationJson.m) {
                    SoundPlayer soundPlayer2 = sentenceFragment.primaryPlayer;
                    if (soundPlayer2 != null) {
                        // Attached after play() has started, and only when the animation flag is
                        // true.
                        soundPlayer2.listener = new PlaybackStopListener(sentenceFragment, str2);
                    } else {
                        h.m.c.h_2.k("player");
                        throw null;
                    }
                }
            } else {
                // Reached when primaryPlayer is null. If h_2.k returns, throw null raises
                // NullPointerException.
                h.m.c.h_2.k("player");
                throw null;
            }
        }
        View view3 = sentenceFragment.getView();
        // Scales tv_word 1.0 → 1.2 → 1.0 on both axes over 300 ms on every click, whether or not
        // any audio played.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view3 == null ? null : view3.findViewById(R.id.tv_word), PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f));
        ofPropertyValuesHolder.setDuration(300L);
        ofPropertyValuesHolder.start();
        // Runs on every click once sentenceId is 1 or more, including clicks where no audio
        // played. Each such click adds another listener or another 2000 ms callback.
        if (sentenceFragment.sentenceId >= 1) {
            if (hasAnimationJson.m) {
                View view4 = sentenceFragment.getView();
                LottieAnimationView wordPic = (LottieAnimationView) (view4 != null ? view4.findViewById(R.id.iv_word_pic) : null);
                PlaybackCompleteListener completeListener = new PlaybackCompleteListener(sentenceFragment);
                wordPic.u.o.n.add(completeListener);
                return;
            }
            // Without the animation flag, SubscriptionTimerCallback is passed with a 2000 ms
            // argument, and the result is kept in the fragment's dispose collection.
            f.c.n.b_2 disposable = f.c.g_2.p(2000L, TimeUnit.MILLISECONDS, f.c.s.a.b_4).k(f.c.m.a.a.a()).m(new SubscriptionTimerCallback(sentenceFragment), f.c.p.b.a.e, f.c.p.b.a.c, f.c.p.b.a.d);
            h.m.c.h_2.d(disposable, "timer(2000L, TimeUnit.MILLISECONDS, Schedulers.io())\n                        .observeOn(AndroidSchedulers.mainThread())\n                        .subscribe {\n                            ldTestResultInterface?.onShowNext()\n                        }");
            AutoDisposeHelper.addTo(disposable, sentenceFragment.dispose);
        }
    }
}
