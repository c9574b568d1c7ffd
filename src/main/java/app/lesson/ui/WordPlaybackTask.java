/*
 * When the fragment's first SoundPlayer finishes, plays a word's Lottie animation from a JSON file
 * together with audio on the fragment's second SoundPlayer. WordImageAnimListener then receives
 * the animation's events, and WordPlayErrorConsumer receives animation load failures. If the JSON
 * file does not exist, it falls back to the fragment's delayPlayFlexBody with the same view, word
 * and audio path.
 */
package app.lesson.ui;

import android.view.View;

import app.audio.SoundPlayer;
import app.util.AppHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.quavovia.kids.object.LdWord;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;

public final class WordPlaybackTask implements SoundPlayer.PlaybackListener {

    /**
     * Fragment that supplies both SoundPlayers and the fallback delayPlayFlexBody.
     */
    public final WordModelTestFragment owner;
    public final String jsonFilePath;
    public final LottieAnimationView animationView;
    public final String jsonAudioFile;
    public final View itemView;
    public final LdWord word;
    public final String audioPath;
    public final String imageFile;

    public WordPlaybackTask(WordModelTestFragment fragment, String jsonFilePath, LottieAnimationView animationView, String jsonAudioFile, View itemView, LdWord word, String audioPath, String imageFile) {
        this.owner = fragment;
        this.jsonFilePath = jsonFilePath;
        this.animationView = animationView;
        this.jsonAudioFile = jsonAudioFile;
        this.itemView = itemView;
        this.word = word;
        this.audioPath = audioPath;
        this.imageFile = imageFile;
    }

    @Override
    public final void onPlaybackFinished() {
        try {
            final WordModelTestFragment owner2 = owner ;
            final String jsonFilePath = this.jsonFilePath;
            final LottieAnimationView animationView = this.animationView;
            final String jsonAudioFile = this.jsonAudioFile;
            final View itemView = this.itemView;
            final LdWord word = this.word;
            final String audioPath = this.audioPath;
            final String imageFile = this.imageFile;

            // The listener is cleared from the first player before any work begins.
            SoundPlayer soundPlayer = owner2.firstPage;
            soundPlayer.clearListener();
            if (new File(jsonFilePath).exists()) {
                // The failure listener is set before the JSON is handed to the view, so a failed
                // animation load reaches WordPlayErrorConsumer.
                animationView.setFailureListener(new WordPlayErrorConsumer(owner2,itemView,word,audioPath));
                FileInputStream fis = new FileInputStream(new File(jsonFilePath));
                // The buffer is sized by available(), which for a local FileInputStream is the
                // number of bytes left in the file. readCharset receives both, and the charset it
                // returns decodes the buffer.
                byte[] buffer = new byte[fis.available()];
                Charset charset = AppHelpers.readCharset(fis, buffer, "UTF-8", "forName(\"UTF-8\")");
                // A null cache key is passed, so this animation is not stored in Lottie's cache.
                animationView.setAnimationFromJson(new String(buffer, charset), (String)null);

                animationView.playAnimation();
                SoundPlayer soundPlayer2 = owner2.secondPage;
                // The second player's assetFd is reset and its path is set to the word's audio
                // file before play(), so its source is this file.
                soundPlayer2.assetFd = null;
                soundPlayer2.path = jsonAudioFile;
                soundPlayer2.play();
                // Added after playAnimation so that later animation events carry on with the image
                // file, view, word and audio path.
                WordImageAnimListener wiml= new WordImageAnimListener(animationView, imageFile, owner2, itemView, word, audioPath);
                animationView.addAnimatorListener(wiml);
            } else {
                owner2.delayPlayFlexBody(itemView, word, audioPath);
            }
        } catch (Throwable thrown) {
            // Any failure, including an IOException from opening the file, leaves this callback
            // with its original type, because onPlaybackFinished cannot declare checked
            // exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from FileInputStream) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no cast check runs and any Throwable is thrown unchanged.
        // The method never returns, and its RuntimeException return type lets callers write
        // "throw".
        throw (T) thrown;
    }
}
