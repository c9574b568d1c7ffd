/*
 * Rx consumer that ignores the value it receives and shows a word's Lottie animation from a JSON
 * file on disk with its sound, or falls back to a static image. When the JSON file exists, it
 * installs LottieErrorHandler, reads the file as UTF-8 and plays it. It then plays jsonAudioFile
 * on the fragment's exo audio player and adds ImageRevealListener to the animation. Otherwise
 * fragment.showStaticImage gets the view, animation view and image path.
 */
package app.lesson.ui;

import android.view.View;

import app.audio.SoundPlayer;
import app.util.AppHelpers;
import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;

public final class JsonLoadConsumer implements io.reactivex.functions.Consumer {
    public final String jsonFile;

    public final LottieAnimationView lav;

    public final TimerTestFragment fragment;

    public final String jsonAudioFile;

    public final View view;

    public final String imageFile;

    public JsonLoadConsumer(String jsonFile, LottieAnimationView lav, TimerTestFragment fragment, String jsonAudioFile, View view, String imageFile) {
        this.jsonFile = jsonFile;
        this.lav = lav;
        this.fragment = fragment;
        this.jsonAudioFile = jsonAudioFile;
        this.view = view;
        this.imageFile = imageFile;
    }

    @Override
    public final void accept(Object o) {
        try {
            String jsonFile = this.jsonFile;
            LottieAnimationView lav = this.lav;
            TimerTestFragment fragment = this.fragment;
            String jsonAudioFile = this.jsonAudioFile;
            View view = this.view;
            String imageFile = this.imageFile;
            if (new File(jsonFile).exists()) {
                // Set before the JSON is loaded so that a parse failure in setAnimationFromJson
                // reaches LottieErrorHandler rather than the default listener.
                lav.setFailureListener(new LottieErrorHandler(fragment, view, lav, imageFile));
                FileInputStream stream = new FileInputStream(new File(jsonFile));
                // The buffer is sized from available() and filled by AppHelpers.readWithCharset,
                // which also returns the UTF-8 charset used to decode it.
                byte[] bytes = new byte[stream.available()];
                Charset charset = AppHelpers.readWithCharset(stream, bytes, "UTF-8", "forName(\"UTF-8\")");
                lav.setAnimationFromJson(new String(bytes, charset), null);
                lav.playAnimation();
                SoundPlayer exoAudioPlayer = fragment.getExoAudioPlayer();
                // Listener and asset descriptor are cleared so that nothing from an earlier
                // playback carries over; only the path is set for this one.
                exoAudioPlayer.listener = null;
                exoAudioPlayer.assetFd = null;
                exoAudioPlayer.path = jsonAudioFile;
                exoAudioPlayer.play();
                ImageRevealListener imageRevealListener = new ImageRevealListener(view, lav, imageFile, fragment);
                // The reveal listener gets the same view, animation view and image path as the
                // failure handler.
                lav.addAnimatorListener(imageRevealListener);
            } else {
                fragment.showStaticImage(view, lav, imageFile);
            }
        } catch (Throwable thrown) {
            // Any failure, including FileNotFoundException or IOException, propagates unchecked
            // into the Rx pipeline.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged from a method that cannot declare them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
