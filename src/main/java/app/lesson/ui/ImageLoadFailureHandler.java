/*
 * This Lottie failure listener receives the Throwable, prints its stack trace and, if
 * SentenceTestFragment2 still has a view, sets the bitmap decoded from imageFile on lav_word
 * instead of the animation.
 */
package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import com.airbnb.lottie.LottieListener;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

// Image load error handler for SentenceTestFragment2 - prints the error and shows the image file instead
public final class ImageLoadFailureHandler implements LottieListener<Throwable> {
    public final SentenceTestFragment2 fragment;
    public final String imageFile;

    public ImageLoadFailureHandler(SentenceTestFragment2 fragment, String imageFile) {
        this.fragment = fragment;
        this.imageFile = imageFile;
    }

    @Override
    public final void onResult(Throwable obj) {
        Fragment fragment = this.fragment;
        String imageFile = this.imageFile;
        Throwable it = (Throwable) obj;
        it.printStackTrace();
        View view = fragment.getView();
        // A fragment without a view only prints the error.
        if (view == null) {
            return;
        }
        ((LottieAnimationView) view.findViewById(R.id.lav_word)).setImageBitmap(BitmapFactory.decodeFile(imageFile));
    }
}
