/*
 * Lottie failure listener for the PictureTestFragment in this$0. When the animation cannot be
 * loaded, it prints the Throwable's stack trace and shows the correct answer directly. It passes
 * the captured view, animation view, image file and option views to showCorrectAnswer.
 */
package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LottieLoadErrorHandler implements LottieListener {
    public final PictureTestFragment this$0;

    public final View view;

    public final LottieAnimationView lottieView;

    public final String imageFile;

    public final ArrayList optionViews;

    /**
     * This captures everything showCorrectAnswer needs, since Lottie calls the listener later with
     * only the Throwable.
     */
    public LottieLoadErrorHandler(PictureTestFragment pictureTestFragment, View view, LottieAnimationView lottieAnimationView, String str, ArrayList arrayList) {
        this.this$0 = pictureTestFragment;
        this.view = view;
        this.lottieView = lottieAnimationView;
        this.imageFile = str;
        this.optionViews = arrayList;
    }

    @Override
    public final void onResult(Object obj) {
        PictureTestFragment pictureTestFragment = this.this$0;
        View view = this.view;
        LottieAnimationView lottieAnimationView = this.lottieView;
        String str = this.imageFile;
        ArrayList arrayList = this.optionViews;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(pictureTestFragment, "this$0");
        Intrinsics.checkNotNullParameter(lottieAnimationView, "$lav");
        Intrinsics.checkNotNullParameter(str, "$imageFile");
        Intrinsics.checkNotNullParameter(arrayList, "$optionViews");
        th.printStackTrace();
        // Only view is checked here, as the argument to showCorrectAnswer; a null view throws
        // before the answer is shown.
        Intrinsics.checkNotNullExpressionValue(view, "view");
        pictureTestFragment.showCorrectAnswer(view, lottieAnimationView, str, arrayList);
    }
}
