/*
 * On an emission, this consumer points the fragment's shared SoundPlayer at audioPath and plays
 * it. It then pulses the flex_body view for 300 ms. Finally it installs a WordPlaybackTask built
 * from all eight captured values as the player's listener, so the player's next callback goes to
 * that task.
 */
package app.lesson.ui;

import io.reactivex.functions.Consumer;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import app.audio.SoundPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

// Plays the word audio, pulses the body view and sets the next playback listener
public final class PlayAudioConsumer3 implements Consumer {
    public final WordModelTestFragment fragment;
    public final String audioPath;
    public final String jsonFile;
    public final LottieAnimationView animationView;
    public final String jsonAudioFile;
    public final View view;
    public final LdWord curWord;
    public final String imageFile;

    public PlayAudioConsumer3(WordModelTestFragment fragment, String audioPath, String jsonFile, LottieAnimationView animationView, String jsonAudioFile, View view, LdWord curWord, String imageFile) {
        this.fragment = fragment;
        this.audioPath = audioPath;
        this.jsonFile = jsonFile;
        this.animationView = animationView;
        this.jsonAudioFile = jsonAudioFile;
        this.view = view;
        this.curWord = curWord;
        this.imageFile = imageFile;
    }

    @Override
    public final void accept(Object obj) {
        WordModelTestFragment fragment = this.fragment;
        String audioPath = this.audioPath;
        String jsonFile = this.jsonFile;
        LottieAnimationView animationView = this.animationView;
        String jsonAudioFile = this.jsonAudioFile;
        View view = this.view;
        LdWord curWord = this.curWord;
        String imageFile = this.imageFile;
        // The emitted Long is cast but not otherwise used, so only the timing of the emission
        // matters.
        Long it = (Long) obj;
        SoundPlayer soundPlayer = fragment.player;
        // The player is shared through fragment.player. Clearing assetFd and setting path replaces
        // whatever source the last caller set, and WordPicClickListener2 uses the same sequence.
        soundPlayer.assetFd = null;
        soundPlayer.path = audioPath;
        soundPlayer.play();
        View findViewById = fragment.getView();
        int bodyId = R.id.flex_body;
        Object target = (findViewById == null ? null : findViewById.findViewById(bodyId));
        PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.4f, 1.0f);
        PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.4f, 1.0f);
        // The three scale keyframes are spread evenly over 300 ms: 1.0 at 0 ms, 1.4 at 150 ms and
        // back to 1.0 at 300 ms.
        long first = 300;
        ObjectAnimator start = ObjectAnimator.ofPropertyValuesHolder(target, ofFloat, ofFloat2).setDuration(first);
        start.start();
        SoundPlayer soundPlayer2 = fragment.player;
        // The listener is assigned after play() has been called and overwrites any earlier
        // listener on the shared player.
        soundPlayer2.listener = new WordPlaybackTask(fragment, jsonFile, animationView, jsonAudioFile, view, curWord, audioPath, imageFile);
    }
}
