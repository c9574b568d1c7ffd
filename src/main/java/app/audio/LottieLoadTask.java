/*
 * Runs after a first sound on player finishes, then shows either a Lottie animation read from a
 * JSON file or, if that file is absent, a still image. With the JSON file, the animation and a
 * second sound on exoAudioPlayer start once a composition is ready, and animationFinish is tied to
 * the end of the animation. Without it, the image is shown and animationFinish runs after a
 * two-second timer on the main thread. Any exception, checked I/O exceptions included, passes out
 * unchanged through sneakyThrow.
 */
package app.audio;

import android.graphics.BitmapFactory;

import app.info.AutoDisposeHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LottieLoadTask implements SoundPlayer.PlaybackListener {
    public final Function0 animationFinish;
    public final SoundPlayer exoAudioPlayer;
    public final DisposableHolder holder;
    public final String imageFile;
    public final String jsonAudio;
    public final String jsonFile;
    public final LottieAnimationView lavView;
    public final SoundPlayer player;

    public LottieLoadTask(SoundPlayer soundPlayer, String jsonFile, LottieAnimationView lottieAnimationView, String imageFile, DisposableHolder disposableHolder, SoundPlayer soundPlayer2, String jsonAudio, Function0 animationFinish) {
        this.player = soundPlayer;
        this.jsonFile = jsonFile;
        this.lavView = lottieAnimationView;
        this.imageFile = imageFile;
        this.holder = disposableHolder;
        this.exoAudioPlayer = soundPlayer2;
        this.jsonAudio = jsonAudio;
        this.animationFinish = animationFinish;
    }

    @Override
    public final void onPlaybackFinished() {
        try {
            SoundPlayer player = this.player;
            String jsonFile = this.jsonFile;
            LottieAnimationView lavView = this.lavView;
            String imageFile = this.imageFile;
            DisposableHolder holder = this.holder;
            SoundPlayer exoAudioPlayer = this.exoAudioPlayer;
            String jsonAudio = this.jsonAudio;
            Function0 animationFinish = this.animationFinish;
            Intrinsics.checkNotNullParameter(player, "$player");
            Intrinsics.checkNotNullParameter(jsonFile, "$jsonFile");
            Intrinsics.checkNotNullParameter(lavView, "$lavView");
            Intrinsics.checkNotNullParameter(imageFile, "$imageFile");
            Intrinsics.checkNotNullParameter(holder, "$dispose");
            Intrinsics.checkNotNullParameter(exoAudioPlayer, "$exoAudioPlayer");
            Intrinsics.checkNotNullParameter(jsonAudio, "$jsonAudio");
            Intrinsics.checkNotNullParameter(animationFinish, "$animationFinish");
            player.clearListener();
            // The existence of the JSON file alone chooses the path: present means animation,
            // absent means still image.
            if (new File(jsonFile).exists()) {
                // Composition load failures the view reports are printed, not left to the view's
                // default handling.
                lavView.setFailureListener(Throwable::printStackTrace);
                Intrinsics.checkNotNullParameter(jsonFile, "jsonFilePath");
                File file = new File(jsonFile);
                FileInputStream fileInputStream = new FileInputStream(file);
                // The buffer is sized from available(), filled by one read() call, and then
                // decoded as UTF-8 text.
                byte[] buffer = new byte[fileInputStream.available()];
                fileInputStream.read(buffer);
                fileInputStream.close();
                Charset forName = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName, "forName(\"UTF-8\")");
                // The second argument is Lottie's cache key; null means this JSON is parsed
                // without caching.
                lavView.setAnimationFromJson(new String(buffer, forName), null);
                LottieCompositionListener listener = new LottieCompositionListener(lavView, exoAudioPlayer, jsonAudio, animationFinish);
                // If getComposition() already returns one, the listener runs at once; otherwise it is
                // added to the view's composition-loaded listeners.
                LottieComposition composition = lavView.getComposition();
                if (composition != null) {
                    listener.onCompositionLoaded(composition);
                } else {
                    lavView.addLottieOnCompositionLoadedListener(listener);
                }
                return;
            }
            // If the image cannot be decoded, BitmapFactory.decodeFile returns null, and that null
            // is what the view receives.
            lavView.setImageBitmap(BitmapFactory.decodeFile(imageFile));
            // The timer emits once after 2000 ms on the io scheduler. The emission is moved to the
            // main thread before AnimationFinishConsumer runs, and errors go to RxJava's
            // missing-error handler.
            Disposable subscribe = Observable.timer(2000L, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnimationFinishConsumer(animationFinish), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Intrinsics.checkNotNullExpressionValue(subscribe, "timer(2000L, TimeUnit.MILLISECONDS, Schedulers.io())\n                    .observeOn(AndroidSchedulers.mainThread())\n                    .subscribe {\n                        animationFinish()\n                    }");
            // The subscription is handed to holder through AutoDisposeHelper.addTo rather than
            // kept in this task.
            AutoDisposeHelper.addTo(subscribe, holder);
        } catch (Throwable throwable) {
            // sneakyThrow lets the checked IOException from the file reads escape
            // onPlaybackFinished, whose signature declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
