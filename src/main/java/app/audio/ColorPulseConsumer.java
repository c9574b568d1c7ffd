/*
 * On each emission, points the shared SoundPlayer at one audio path, starts playback, and runs two
 * animations on a TextView at the same time. One is a float pulse fed to TextPulseUpdateListener;
 * the other sweeps the text color from one color to the accent color and back. Both use one
 * duration: the configured duration plus 300 ms.
 */
package app.audio;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPulseConsumer implements Consumer<Long> {
    public final long duration;
    public final String portionAudioPath;
    public final SoundPlayer player;
    public final TextView view;

    public ColorPulseConsumer(SoundPlayer soundPlayer, String audioPath, TextView textView, long duration) {
        this.player = soundPlayer;
        this.portionAudioPath = audioPath;
        this.view = textView;
        this.duration = duration;
    }

    @Override
    public final void accept(Long tick) {
        SoundPlayer soundPlayer = this.player;
        String audioPath = this.portionAudioPath;
        TextView view = this.view;
        long duration = this.duration;
        Intrinsics.checkNotNullParameter(soundPlayer, "$player");
        Intrinsics.checkNotNullParameter(audioPath, "$portionAudioPath");
        // Clearing assetFd before setting path leaves path as the only source stored on the player
        // when play() is called.
        soundPlayer.assetFd = null;
        soundPlayer.path = audioPath;
        soundPlayer.play();
        // The animated value goes 1.0, 1.1, 1.0, so the listener sees a ten percent rise and a
        // return to the start.
        ValueAnimator pulse = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f);
        pulse.addUpdateListener(new TextPulseUpdateListener(view));
        pulse.setInterpolator(new AccelerateDecelerateInterpolator());
        // The extra 300 ms stretches both animations past the given duration; with a duration of
        // 700, the pulse and the color sweep each run for 1000 ms.
        long animDuration = duration + 300;
        pulse.setDuration(animDuration);
        pulse.start();
        LingoSkillApplication companion = LingoSkillApplication.INSTANCE;
        Resources resources = LingoSkillApplication.instance2.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "LingoSkillApplication.applicationContext().resources");
        Resources resources2 = LingoSkillApplication.instance2.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "LingoSkillApplication.applicationContext().resources");
        Resources resources3 = LingoSkillApplication.instance2.getResources();
        Intrinsics.checkNotNullExpressionValue(resources3, "LingoSkillApplication.applicationContext().resources");
        // ofArgb blends the colors channel by channel and reaches the view through its
        // setTextColor setter. The first and last colors use the same resource, so the text ends
        // on the color it started with.
        ObjectAnimator animator = ObjectAnimator.ofArgb(view, "textColor", resources.getColor(R.color.primary_black, null), resources2.getColor(R.color.colorAccent, null), resources3.getColor(R.color.primary_black, null));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(animDuration);
        animator.start();
    }
}
