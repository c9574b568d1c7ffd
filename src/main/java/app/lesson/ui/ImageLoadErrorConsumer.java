/*
 * Handles a Lottie load failure by printing the error and showing a static image instead. The file
 * at the captured path is decoded and placed in the lav_word view.
 */
package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadErrorConsumer implements com.airbnb.lottie.LottieListener {
    public final QuizFragment fragment;

    public ImageLoadErrorConsumer(QuizFragment quizFragment, String imageFilePath) {
        this.fragment = quizFragment;
        this.imageFilePath = imageFilePath;
    }

    public final String imageFilePath;

    @Override
    public final void onResult(Object obj) {
        QuizFragment quizFragment = this.fragment;
        String imageFilePath = this.imageFilePath;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(quizFragment, "this$0");
        Intrinsics.checkNotNullParameter(imageFilePath, "$imageFilePath");
        th.printStackTrace();
        View view = quizFragment.getView();
        // If the fragment's view is already gone, the fallback is skipped because there is nothing
        // to update. BitmapFactory.decodeFile returns null for a file it can't decode, which
        // leaves the view with no bitmap.
        if (view == null) {
            return;
        }
        ((LottieAnimationView) view.findViewById(R.id.lav_word)).setImageBitmap(BitmapFactory.decodeFile(imageFilePath));
    }
}
