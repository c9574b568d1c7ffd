package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Disables the tapped view and shows the still image in its animation view.
 * Once no word image view is enabled any more, the fragment moves on.
 */
public final class ImageReadyCallback implements io.reactivex.functions.Consumer {
    /**
     * The view is disabled before the loop below, so when it is one of the owner's image views it
     * already counts as done on its own tap.
     */
    public final View                   view;
    public final LottieAnimationView    lottieView;
    public final String                 imageFile;
    public final TimerTestFragment      owner;

    public ImageReadyCallback(View view, LottieAnimationView lottieView, String imageFile, TimerTestFragment owner) {
        this.view      = view;
        this.lottieView= lottieView;
        this.imageFile = imageFile;
        this.owner     = owner;
    }

    @Override
    public void accept(Object o) {
        Long id = (Long) o;

        view.setEnabled(false);
        lottieView.setImageBitmap(BitmapFactory.decodeFile(imageFile));
        // Move on only when every word image view has been disabled.
        boolean done = true;
        // An empty imageViews list leaves done true, so the word sequence plays at once.
        for (ImageView imageView: owner.imageViews) {
            if (imageView.isEnabled()) {
                done = false;
                break;
            }
        }
        if (done) {
            owner.playWordSequence();
        }
    }
}
