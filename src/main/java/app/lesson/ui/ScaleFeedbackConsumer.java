/*
 * Feedback step run on a timer tick in a timed test. It plays the given audio file through the
 * owner's SoundPlayer and pops both the text view and the Lottie view to 1.2 and back. It also
 * fades the text colour from the accent colour to black. All three animations last 500 ms, and no
 * listener or follow-up step is attached.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.audio.SoundPlayer;
import app.util.AppHelpers;
import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import io.reactivex.functions.Consumer;

public final class ScaleFeedbackConsumer implements Consumer<Long> {
    public final TimerTestFragment $owner;
    public final String $audioPath;
    public final TextView $textView;
    public final LottieAnimationView $lottieView;

    public ScaleFeedbackConsumer(final TimerTestFragment primaryModel, final String audioPath, final TextView textView, final LottieAnimationView lavView) {
        this.$owner = primaryModel;
        this.$audioPath = audioPath;
        this.$textView = textView;
        this.$lottieView = lavView;
    }

    @Override
    public final void accept(final Long n) {
        final SoundPlayer player = this.$owner.player;
        // Clearing assetFd and then setting path makes the file path the source for this play.
        player.assetFd = null;
        player.path = this.$audioPath;
        player.play();
        // A separate animator is built for each of the two views, with the same scale keyframes.
        for (final View target : new View[] { this.$textView, this.$lottieView }) {
            final ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(target , new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{1.0f, 1.2f, 1.0f}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{1.0f, 1.2f, 1.0f}) }).setDuration(500L);
            // Near the end, the overshoot pushes past the last keyframe, so the scale briefly
            // drops below 1.0 before it settles.
            duration.setInterpolator(new OvershootInterpolator());
            duration.start();
        }
        // Both colours are read from application resources, not from the fragment's context.
        Resources resources = AppHelpers.getResources(LingoSkillApplication.instance, "LingoSkillApplication.applicationContext().resources");
        ObjectAnimator.ofArgb(this.$textView, "textColor", new int[] { ResourcesCompat.getColor(resources, R.color.colorAccent, null), AppHelpers.getColorFromResources(LingoSkillApplication.instance, "LingoSkillApplication.applicationContext().resources", R.color.primary_black, null) }).setDuration(500L).start();
    }
}
