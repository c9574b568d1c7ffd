/*
 * Runs on each emission of a timer-like Long stream, whose value is not used. It disables the
 * given option view and shows imageFile's bitmap in the animation view. It then checks the
 * fragment's textViews, and calls playSequence only when none of them is enabled.
 */
package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Iterator;

// Disables the option, shows its image and continues once every option is disabled
public final class OptionImageConsumer implements io.reactivex.functions.Consumer {
    public final View view;
    public final LottieAnimationView animationView;
    public final String imageFile;
    public final WordTestFragment fragment;

    public OptionImageConsumer(View view, LottieAnimationView animationView, String imageFile, WordTestFragment fragment) {
        this.view = view;
        this.animationView = animationView;
        this.imageFile = imageFile;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        View view = this.view;
        final LottieAnimationView lav = this.animationView;
        final String imageFile = this.imageFile;
        WordTestFragment it = this.fragment;
        final Long second = (Long) obj;
        view.setEnabled(false);
        lav.setImageBitmap(BitmapFactory.decodeFile(imageFile));
        ArrayList<TextView> arrayList = it.textViews;
        // This int is used as a flag. It starts at 1 and drops to 0 when any text view is still
        // enabled. An empty list keeps it at 1, so playSequence still runs.
        int allDisabled = 1;
        Iterator<TextView> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            // The loop has no break, so every view is checked even after an enabled one is found.
            if (iterator.next().isEnabled()) {
                allDisabled = 0;
            }
        }
        if (allDisabled != 0) {
            it.playSequence();
        }
    }
}
