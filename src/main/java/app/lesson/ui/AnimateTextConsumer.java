/*
 * Reacts to an Rx emission by playing one audio file and giving visual feedback on a text view and
 * a Lottie view. The emitted Long is only cast and never read, so every tick triggers the same
 * effect. Sound goes through the owning fragment's shared SoundPlayer. Both views get the same 500
 * ms pulse, and over the same span the text color fades from the accent color to black.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import app.audio.SoundPlayer;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AnimateTextConsumer implements io.reactivex.functions.Consumer {
    public final PictureTestFragment owner;
    public final String audioPath;
    public final TextView textView;
    public final LottieAnimationView lottieView;

    @Override
    public final void accept(Object obj) {
        PictureTestFragment fragment = this.owner;
        String audioPath = this.audioPath;
        TextView textView = this.textView;
        LottieAnimationView lottieView = this.lottieView;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        // Reading the player before it is assigned throws UninitializedPropertyAccessException, so
        // this consumer must only be subscribed after the fragment has set its player.
        SoundPlayer player = fragment.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // The assetFd is nulled and the path is set before play(), so the path is the only source
        // left on the player.
        player.assetFd = null;
        player.path = audioPath;
        player.play();
        View[] views = {textView, lottieView};
        int index = 0;
        while (index < 2) {
            View view = views[index];
            index++;
            // Each view scales from 1.0 to 1.2 and back, and the OvershootInterpolator lets the
            // motion pass each target before it settles.
            ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.2F, 1.0F),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.2F, 1.0F));
            scaleAnimator.setDuration(500L);
            scaleAnimator.setInterpolator(new OvershootInterpolator());
            scaleAnimator.start();
        }
        int[] colors = new int[2];
        LingoSkillApplication companion = LingoSkillApplication.companion;
        Resources resources = AppHelpers.resourcesOf(LingoSkillApplication.instance,
                "LingoSkillApplication.applicationContext().resources");
        colors[0] = resources.getColor(R.color.colorAccent, null);
        colors[1] = AppHelpers.getColor(LingoSkillApplication.instance, "LingoSkillApplication.applicationContext().resources",
                R.color.primary_black, null);
        // ofArgb blends the two colors channel by channel, and the textColor property drives
        // TextView.setTextColor(int), so the text ends on black.
        ObjectAnimator colorAnimator = ObjectAnimator.ofArgb(textView, "textColor", colors);
        colorAnimator.setDuration(500L);
        colorAnimator.start();
    }

    public AnimateTextConsumer(PictureTestFragment owner, String audioPath, TextView textView, LottieAnimationView lottieView) {
        this.owner = owner;
        this.audioPath = audioPath;
        this.textView = textView;
        this.lottieView = lottieView;
    }
}
