/*
 * Plays one audio file through the word model fragment's SoundPlayer when the view is clicked, and
 * pulses the fragment's flex_body view as visual feedback. The audio path is fixed at
 * construction, so each click replays the same file.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.ideerkids.R;

import app.audio.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayAudioClickListener implements View.OnClickListener {
    public final WordModelFragment2 owner;
    public final String audioPath;

    @Override
    public final void onClick(View it) {
        WordModelFragment2 fragment = this.owner;
        String audioPath = this.audioPath;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        // The player must be set before the first click; otherwise
        // UninitializedPropertyAccessException is thrown.
        SoundPlayer player = fragment.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        View rootView = fragment.getView();
        View titleView;
        // When the fragment's view is gone, titleView stays null and the check below throws
        // instead of animating.
        if (rootView == null) {
            titleView = null;
        } else {
            titleView = rootView.findViewById(R.id.flex_body);
        }
        Intrinsics.checkNotNullExpressionValue(titleView, "flex_body");
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(audioPath, "audioPath");
        Intrinsics.checkNotNullParameter(titleView, "titleView");
        // Clearing assetFd before setting the path leaves the path as the player's only source for
        // play().
        player.assetFd = null;
        player.path = audioPath;
        player.play();
        // The string property names resolve to setScaleX and setScaleY, and the view grows to 1.2
        // and returns to 1.0 over 300 ms.
        PropertyValuesHolder[] values = new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", 1.0F, 1.2F, 1.0F), PropertyValuesHolder.ofFloat("scaleY", 1.0F, 1.2F, 1.0F)};
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(titleView, values);
        animator.setDuration(300L);
        animator.start();
    }

    public PlayAudioClickListener(WordModelFragment2 owner, String audioPath) {
        this.owner = owner;
        this.audioPath = audioPath;
    }
}
