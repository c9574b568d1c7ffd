/*
 * Plays a word's audio in a WordModelTestFragment and pulses its flex_body view. The fragment's
 * firstPage player is pointed at the file path and started, and flex_body scales 1 → 1.4 → 1 over
 * 300 ms. The player is then given a BubbleTimeoutHandler for the stored bubble view.
 */
package app.lesson.ui;

import io.reactivex.functions.Consumer;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.ideerkids.R;

import app.audio.SoundPlayer;

public final class PlayAudioConsumer implements Consumer {
    public final WordModelTestFragment fragment;
    public final String audioPath;
    public final View bubbleView;

    public PlayAudioConsumer(WordModelTestFragment sentenceFragment, String path, View bubbleView) {
        this.fragment = sentenceFragment;
        this.audioPath = path;
        this.bubbleView = bubbleView;
    }

    @Override
    public final void accept(Object ignored) {
        WordModelTestFragment owner = this.fragment;
        String filePath = this.audioPath;
        View view = this.bubbleView;
        SoundPlayer soundPlayer = owner.firstPage;
        // Both source fields are set before play, so no asset descriptor from an earlier call
        // stays set next to the new path.
        soundPlayer.assetFd = null;
        soundPlayer.path = filePath;
        soundPlayer.play();
        View view2 = owner.getView();
        ObjectAnimator.ofPropertyValuesHolder(view2 == null ? null : view2.findViewById(R.id.flex_body), PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.4f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.4f, 1.0f)).setDuration(300L).start();
        SoundPlayer soundPlayer2 = owner.firstPage;
        // The listener is attached only after play has already been called.
        soundPlayer2.listener = new BubbleTimeoutHandler(owner, view);
    }
}
