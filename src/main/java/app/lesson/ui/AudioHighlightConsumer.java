/*
 * On each emitted tick, plays one audio portion through the host fragment's player and pulses a
 * text view so the sound and the highlight start together. The tick value is cast but never read;
 * only the captured path, view and delay matter. A size pulse and a colour pulse run side by side
 * with the same length, so both finish at the same moment.
 */
package app.lesson.ui;

import io.reactivex.functions.Consumer;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import app.audio.SoundPlayer;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AudioHighlightConsumer implements Consumer {
    public final WordModelTestFragment host;

    /**
     * Captures the fragment, the audio path, the view to animate and the extra delay. None of them
     * is checked here; the fragment and path are checked only when accept runs.
     */
    public AudioHighlightConsumer(WordModelTestFragment sentenceFragment, String portionAudioPath, TextView textView, long delay) {
        this.host = sentenceFragment;
        this.audioPath = portionAudioPath;
        this.textView = textView;
        this.duration = delay;
    }

    public final String audioPath;
    public final long duration;
    public final TextView textView;

    @Override
    public final void accept(Object obj) {
        WordModelTestFragment sentenceFragment = this.host;
        String portionAudioPath = this.audioPath;
        TextView textView = this.textView;
        long delay = this.duration;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(sentenceFragment, "this$0");
        Intrinsics.checkNotNullParameter(portionAudioPath, "$portionAudioPath");
        SoundPlayer player = sentenceFragment.firstPage;
        // If the fragment's player field is still null, this throws an uninitialized-property
        // exception and nothing is played or animated.
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // Resets the asset descriptor and sets the path, so this portion's file is the player's
        // source when play() runs.
        player.assetFd = null;
        player.path = portionAudioPath;
        player.play();
        // The scale goes from 1.0 up to 1.1 and back to 1.0, so the text ends at its normal size.
        // Each frame value goes to the listener built around the text view.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f);
        ofFloat.addUpdateListener(new app.audio.TextPulseUpdateListener(textView));
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        // Example: a delay of 500 ms gives an 800 ms animation. The colour animator below reuses
        // this same value, so the two animations stay in step.
        long animationDuration = delay + 300;
        ofFloat.setDuration(animationDuration);
        ofFloat.start();
        LingoSkillApplication companion = LingoSkillApplication.companion;
        // Colour resources are looked up through the application instance rather than through the
        // fragment.
        Resources resources = AppHelpers._contextReceivergetResources(LingoSkillApplication.instance,
                "LingoSkillApplication.applicationContext().resources");
        // The text colour goes from black to the accent colour and back to black. It is evaluated
        // as ARGB, so the blend runs per channel and the view ends in the primary black colour.
        ObjectAnimator ofArgb = ObjectAnimator.ofArgb(textView, "textColor", new int[]{resources.getColor(R.color.primary_black, null), AppHelpers._contextReceivergetColor(LingoSkillApplication.instance, "LingoSkillApplication.applicationContext().resources", R.color.colorAccent, null), AppHelpers._contextReceivergetColor(LingoSkillApplication.instance, "LingoSkillApplication.applicationContext().resources", R.color.primary_black, null)});
        ofArgb.setInterpolator(new AccelerateDecelerateInterpolator());
        ofArgb.setDuration(animationDuration);
        ofArgb.start();
    }
}
