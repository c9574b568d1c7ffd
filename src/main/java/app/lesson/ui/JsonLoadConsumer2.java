/*
 * On each RxJava timer tick, this plays a Lottie animation read from jsonFile together with its
 * audio. When that file does not exist, it instead shows the correct answer at once through
 * PictureTestFragment.showCorrectAnswer. In the animated path, a LottieLoadErrorHandler is set as
 * the failure listener before the JSON is handed over. The fragment's answerInfo player then plays
 * jsonAudioFile, and a LottieEndListener is added to the view. Any exception, checked or not,
 * leaves accept unchanged through sneakyThrow.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

import app.audio.SoundPlayer;
import app.util.AppHelpers;

public final class JsonLoadConsumer2 implements io.reactivex.functions.Consumer {
    public final String imageFile;
    public final String jsonAudioFile;
    public final String jsonFile;
    public final LottieAnimationView lottieView;
    public final ArrayList optionViews;
    public final PictureTestFragment owner;
    public final View view;

    public JsonLoadConsumer2(String str, LottieAnimationView lottieAnimationView, PictureTestFragment wordTestFragment3, String str2, View view, String str3, ArrayList arrayList) {
        this.jsonFile = str;
        this.lottieView = lottieAnimationView;
        this.owner = wordTestFragment3;
        this.jsonAudioFile = str2;
        this.view = view;
        this.imageFile = str3;
        this.optionViews = arrayList;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // file access throws checked exceptions that the consumer interface does not declare
        try {
            String str = this.jsonFile;
            LottieAnimationView lottieAnimationView = this.lottieView;
            PictureTestFragment wordTestFragment3 = this.owner;
            String str2 = this.jsonAudioFile;
            View view = this.view;
            String str3 = this.imageFile;
            ArrayList arrayList = this.optionViews;
            Long tick = (Long) obj;
            Intrinsics.checkNotNullParameter(str, "$jsonFile");
            Intrinsics.checkNotNullParameter(lottieAnimationView, "$lav");
            Intrinsics.checkNotNullParameter(wordTestFragment3, "this$0");
            Intrinsics.checkNotNullParameter(str2, "$jsonAudioFile");
            Intrinsics.checkNotNullParameter(str3, "$imageFile");
            Intrinsics.checkNotNullParameter(arrayList, "$optionViews");
            if (new File(str).exists()) {
                // Set before setAnimationFromJson, so a failure reported by that call reaches this
                // handler.
                lottieAnimationView.setFailureListener(new LottieLoadErrorHandler(wordTestFragment3, view, lottieAnimationView, str3, arrayList));
                Intrinsics.checkNotNullParameter(str, "jsonFilePath");
                FileInputStream fileInputStream = new FileInputStream(new File(str));
                // The buffer size comes from available() on the new stream. The buffer and the
                // charset name go to AppHelpers.readAndGetCharset, whose returned Charset decodes
                // the bytes below.
                byte[] bArr = new byte[fileInputStream.available()];
                Charset charset = AppHelpers.readAndGetCharset(fileInputStream, bArr, "UTF-8", "forName(\"UTF-8\")");
                lottieAnimationView.setAnimationFromJson(new String(bArr, charset), null);
                lottieAnimationView.playAnimation();
                SoundPlayer soundPlayer = wordTestFragment3.answerInfo;
                if (soundPlayer != null) {
                    soundPlayer.assetFd = null;
                    soundPlayer.path = str2;
                    soundPlayer.play();
                    // The end listener gets the same view, image path and option list that
                    // showCorrectAnswer gets in the no-file path.
                    LottieEndListener endListener = new LottieEndListener(view, lottieAnimationView, str3, arrayList, wordTestFragment3);
                    lottieAnimationView.addAnimatorListener(endListener);
                    return;
                }
                // Reached when answerInfo is null. throwUninitializedPropertyAccessException throws, so
                // throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
                throw null;
            }
            // view must be non-null here. Otherwise checkNotNullExpressionValue throws
            // NullPointerException.
            Intrinsics.checkNotNullExpressionValue(view, "view");
            wordTestFragment3.showCorrectAnswer(view, lottieAnimationView, str3, arrayList);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets any Throwable leave accept without a throws clause. The cast to T is
     * erased, so the original exception object is thrown as is. The RuntimeException return type
     * only lets callers write throw, and that throw is never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
