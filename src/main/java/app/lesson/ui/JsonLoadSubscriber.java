/*
 * Consumes a timer tick to show the correct-answer Lottie animation for a WordTestFragment. When
 * the JSON file exists, it loads it into the animation view and plays it, along with the audio
 * file through the fragment's secondPlayer. Follow-up work goes to WordImageAnimListener2 as the
 * animator listener, and to LottieFailureConsumer if loading fails. Without the JSON file it goes
 * straight to showFeedback. Both paths pass on the same view, animation view and image file.
 */
package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.audio.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;

public final class JsonLoadSubscriber implements Consumer {
    public final String $audioFile;
    public final String $imageFile;
    public final String $jsonFile;
    public final LottieAnimationView $lav;
    public final WordTestFragment this$0;
    public final View view;

    /**
     * The argument order differs from the field order: str is the JSON path, str2 the audio path
     * and str3 the image path.
     */
    public JsonLoadSubscriber(String str, LottieAnimationView lottieAnimationView, WordTestFragment wordTestFragment, String str2, View view, String str3) {
        this.$jsonFile = str;
        this.$lav = lottieAnimationView;
        this.this$0 = wordTestFragment;
        this.$audioFile = str2;
        this.view = view;
        this.$imageFile = str3;
    }

    @Override
    public final void accept(Object obj) {
        try {
            String str = this.$jsonFile;
            LottieAnimationView lottieAnimationView = this.$lav;
            WordTestFragment wordTestFragment = this.this$0;
            String str2 = this.$audioFile;
            View view = this.view;
            String str3 = this.$imageFile;
            Long l2 = (Long) obj;
            Intrinsics.checkNotNullParameter(str, "$jsonFile");
            Intrinsics.checkNotNullParameter(lottieAnimationView, "$lav");
            Intrinsics.checkNotNullParameter(wordTestFragment, "this$0");
            Intrinsics.checkNotNullParameter(str2, "$jsonAudioFile");
            Intrinsics.checkNotNullParameter(str3, "$imageFile");
            if (new File(str).exists()) {
                // The failure listener is installed before setAnimationFromJson so that a
                // composition that fails to load falls back through LottieFailureConsumer, which
                // also receives the view and image file.
                lottieAnimationView.setFailureListener(new LottieFailureConsumer(wordTestFragment, view, lottieAnimationView, str3));
                Intrinsics.checkNotNullParameter(str, "jsonFilePath");
                // read the whole animation file as UTF-8 text
                FileInputStream stream = new FileInputStream(new File(str));
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                stream.close();
                Charset charset = Charset.forName("UTF-8");
                lottieAnimationView.setAnimationFromJson(new String(bytes, charset), null);
                lottieAnimationView.playAnimation();
                SoundPlayer soundPlayer = wordTestFragment.secondPlayer;
                // A null secondPlayer throws, reported under the name exoAudioPlayer, before any
                // audio source is set.
                if (soundPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
                    throw null;
                }
                soundPlayer.assetFd = null;
                soundPlayer.path = str2;
                soundPlayer.play();
                lottieAnimationView.addAnimatorListener(new WordImageAnimListener2(view, lottieAnimationView, str3, wordTestFragment));
                return;
            }
            // With no JSON file, the view is checked non-null and the feedback is shown with no
            // animation or audio.
            Intrinsics.checkNotNullExpressionValue(view, "view");
            wordTestFragment.showFeedback(view, lottieAnimationView, str3);
        } catch (Throwable thrown) {
            // Any failure, including an IOException from opening or reading the file, propagates
            // unchanged to the caller of accept.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from reading the file without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
