package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

import h.m.c.h_2;

/**
 * Runs when loading the word image fails. It falls back to decoding the file directly into the
 * Lottie view.
 */
public final class ImageLoadErrorConsumer implements b.b.a.o_2 {
    public final QuizFragment fragment;

    public ImageLoadErrorConsumer(QuizFragment quizFragment, String imageFilePath) {
        this.fragment = quizFragment;
        this.imageFilePath = imageFilePath;
    }

    public final String imageFilePath;

    @Override
    public final void a(Object obj) {
        QuizFragment quizFragment = this.fragment;
        String imageFilePath = this.imageFilePath;
        Throwable th = (Throwable) obj;
        int initialIndex = QuizFragment.INITIAL_INDEX;
        h_2.e(quizFragment, "this$0");
        h_2.e(imageFilePath, "$imageFilePath");
        // The error is only printed. The fallback below runs whatever the cause.
        th.printStackTrace();
        View view = quizFragment.getView();
        ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.lav_word))).setImageBitmap(BitmapFactory.decodeFile(imageFilePath));
    }
}
