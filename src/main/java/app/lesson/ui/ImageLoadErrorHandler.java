/*
 * This error callback takes a Throwable and prints its stack trace. If the ResultFragment still
 * has a view, it decodes imageFile into a bitmap and shows it in the lav_word animation view as a
 * still image.
 */
package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

// Image load error handler for ResultFragment - prints the error and shows the image file instead
public final class ImageLoadErrorHandler implements b.b.a.o_2 {
    public final ResultFragment fragment;
    public final String imageFile;

    public ImageLoadErrorHandler(ResultFragment fragment, String imageFile) {
        this.fragment = fragment;
        this.imageFile = imageFile;
    }

    @Override
    public final void a(Object obj) {
        Fragment fragment = this.fragment;
        String imageFile = this.imageFile;
        // The argument is cast without a check, so any non-Throwable value fails here with
        // ClassCastException.
        Throwable it = (Throwable) obj;
        it.printStackTrace();
        View view = fragment.getView();
        // With no view the fallback image is skipped, but the stack trace above has already been
        // printed.
        if (view == null) {
            return;
        }
        ((LottieAnimationView) view.findViewById(R.id.lav_word)).setImageBitmap(BitmapFactory.decodeFile(imageFile));
    }
}
