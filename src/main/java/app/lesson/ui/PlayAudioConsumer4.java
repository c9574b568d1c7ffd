/*
 * Handles a Long emission, whose value it ignores, by playing a word's audio file and highlighting
 * the word on screen. It points the fragment's shared player at the given path and starts it. It
 * scales the word text and its Lottie view up and back, and animates the text colour from the
 * accent colour to primary_black.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import app.audio.SoundPlayer;
import app.util.AppHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

public final class PlayAudioConsumer4 implements io.reactivex.functions.Consumer {
    public final WordTestFragment fragment;
    public final String audioPath;
    public final TextView tvWord;
    public final LottieAnimationView lavWord;

    @Override
    public final void accept(Object value) {
        WordTestFragment fragment = this.fragment;
        String audioPath = this.audioPath;
        TextView tvWord = this.tvWord;
        LottieAnimationView lavWord = this.lavWord;
        Long time = (Long) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        SoundPlayer player = fragment.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // assetFd and path are both public fields of the shared player; assetFd is cleared so no
        // earlier asset source is left set alongside the new path.
        player.assetFd = null;
        player.path = audioPath;
        player.play();
        // Pulse the word and its animation while the audio plays.
        View[] views = {tvWord, lavWord};
        int index = 0;
        // The loop covers exactly the two views, giving each the same 500 ms scale from 1.0 to 1.2
        // and back; the OvershootInterpolator makes each pulse run briefly past its target.
        while (index < 2) {
            View view = views[index];
            index++;
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.2F, 1.0F), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.2F, 1.0F));
            animator.setDuration(500L);
            animator.setInterpolator(new OvershootInterpolator());
            animator.start();
        }
        int[] colors = new int[2];
        LingoSkillApplication application = LingoSkillApplication.nullInstance;
        Resources resources = AppHelpers.getResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources");
        colors[0] = resources.getColor(R.color.colorAccent, null);
        colors[1] = AppHelpers.getColorFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources", R.color.primary_black, null);
        // ofArgb interpolates the colour in ARGB space over 500 ms and ends on the second colour,
        // so the text is left in primary_black when the pulse ends.
        ObjectAnimator animator = ObjectAnimator.ofArgb(tvWord, "textColor", colors);
        animator.setDuration(500L);
        animator.start();
    }

    public PlayAudioConsumer4(WordTestFragment fragment, String audioPath, TextView tvWord, LottieAnimationView lavWord) {
        this.fragment = fragment;
        this.audioPath = audioPath;
        this.tvWord = tvWord;
        this.lavWord = lavWord;
    }
}
