package app.lesson.ui;

import android.graphics.BitmapFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

/**
 * A callback for a failed load.  It prints the error and shows the still
 * image in the word animation view instead.
 */
public final class ImageLoadErrorCallback implements b.b.a.o_2 {
    public final SentenceModelFragment owner;
    public final String               imageFile;

    public ImageLoadErrorCallback(SentenceModelFragment owner, String imageFile) {
        this.owner     = owner;
        this.imageFile = imageFile;
    }

    @Override
    public void a(Object object) {
        Throwable throwable = (Throwable) object;
        throwable.printStackTrace();
        if (owner.getView() == null) return;
        ((LottieAnimationView) owner.getView().findViewById(R.id.lav_word)).setImageBitmap(BitmapFactory.decodeFile(imageFile));
    }
}
