/*
 * Stores a view and an image path at construction and uses them only in onResult, which Lottie
 * calls when loading fails.
 */
package app.lesson.ui;

import android.graphics.BitmapFactory;
import com.airbnb.lottie.LottieListener;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie failure listener that prints the error and shows the image option file as a bitmap instead
 */
public final class ImageLoadErrorConsumer2 implements LottieListener<Throwable> {
    public final LottieAnimationView animationView;
    public final String imageOptionFile;

    public ImageLoadErrorConsumer2(LottieAnimationView animationView, String filePath) {
        this.animationView = animationView;
        this.imageOptionFile = filePath;
    }

    @Override
    public final void onResult(Throwable errorObj) {
        LottieAnimationView view = this.animationView;
        String imageOptionFile = this.imageOptionFile;
        Throwable th = (Throwable) errorObj;
        th.printStackTrace();
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // in that case the view is given a null bitmap.
        view.setImageBitmap(BitmapFactory.decodeFile(imageOptionFile));
    }
}
