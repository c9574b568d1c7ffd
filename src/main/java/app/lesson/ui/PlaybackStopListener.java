/*
 * Playback listener for SentenceFragment that chains media. When the first sound finishes, it
 * stops fragment.player, starts the Lottie animation in iv_word_pic, and plays the animation's
 * audio file on the separate exo audio player.
 */
package app.lesson.ui;

import android.view.View;

import app.audio.SoundPlayer;
import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

public final class PlaybackStopListener implements SoundPlayer.PlaybackListener {
    public final SentenceFragment fragment;

    public final String jsonAudioFilePath;

    public PlaybackStopListener(SentenceFragment fragment, String jsonAudioFilePath) {
        this.fragment = fragment;
        this.jsonAudioFilePath = jsonAudioFilePath;
    }

    @Override
    public final void onPlaybackFinished() {
        SentenceFragment fragment = this.fragment;
        String jsonAudioFilePath = this.jsonAudioFilePath;
        SoundPlayer player = fragment.player;
        player.stop();
        View view = fragment.getView();
        ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.iv_word_pic))).playAnimation();
        SoundPlayer exoAudioPlayer = fragment.exoAudioPlayer;
        exoAudioPlayer.listener = null;
        exoAudioPlayer.assetFd = null;
        exoAudioPlayer.path = jsonAudioFilePath;
        exoAudioPlayer.play();
    }
}
