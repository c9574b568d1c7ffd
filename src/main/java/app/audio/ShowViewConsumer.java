/*
 * On each emission, makes a view visible and slides it from its current vertical offset back to
 * translation 0 with an overshoot over the configured duration. It then plays the raw sound
 * resource optionshow through the shared SoundPlayer.
 */
package app.audio;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.ideerkids.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ShowViewConsumer implements Consumer<Long> {
    public final long duration;
    public final View imageView;
    public final SoundPlayer player;

    public ShowViewConsumer(View view, SoundPlayer soundPlayer, long duration) {
        this.imageView = view;
        this.player = soundPlayer;
        this.duration = duration;
    }

    @Override
    public final void accept(Long tick) {
        View view = this.imageView;
        SoundPlayer soundPlayer = this.player;
        long duration = this.duration;
        Intrinsics.checkNotNullParameter(view, "$imageView");
        Intrinsics.checkNotNullParameter(soundPlayer, "$exoAudioPlayer");
        // Visibility is set before the animator starts, so the slide is visible from its first
        // frame. A view already at translation 0 just appears, with no movement.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f);
        translationYAnimator.setDuration(duration);
        translationYAnimator.setInterpolator(new OvershootInterpolator());
        translationYAnimator.start();
        soundPlayer.setRawResource(R.raw.optionshow);
    }
}
