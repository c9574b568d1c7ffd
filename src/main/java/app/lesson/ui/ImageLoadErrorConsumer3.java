/*
 * Handles a Lottie load failure in SentenceFragment. It prints the error, falls back to the still
 * image at imageFilePath in iv_word_pic, and clears the shared hasAnimationJson flag.
 */
package app.lesson.ui;

import com.airbnb.lottie.LottieListener;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.BitmapFactory;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

public final class ImageLoadErrorConsumer3 implements LottieListener {
    public final SentenceFragment fragment;
    public final String imageFilePath;
    /**
     * This is a shared Ref.BooleanRef box, so setting element here is seen by every other holder
     * of the same box.
     */
    public final Ref.BooleanRef hasAnimationJson;

    public ImageLoadErrorConsumer3(SentenceFragment sentenceFragment, String str, Ref.BooleanRef hasAnimationJson) {
        this.fragment = sentenceFragment;
        this.imageFilePath = str;
        this.hasAnimationJson = hasAnimationJson;
    }

    @Override
    public final void onResult(Object obj) {
        SentenceFragment sentenceFragment = this.fragment;
        String str = this.imageFilePath;
        Ref.BooleanRef hasAnimationJson = this.hasAnimationJson;
        // The result is cast to Throwable, so any other value type throws ClassCastException here.
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(sentenceFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$imageFilePath");
        Intrinsics.checkNotNullParameter(hasAnimationJson, "$hasAnimationJson");
        th.printStackTrace();
        // With no fragment view, there is nothing to show the still image in. decodeFile returns
        // null for an unreadable file, which leaves no image.
        View view = sentenceFragment.getView();
        if (view != null) {
            ((LottieAnimationView) view.findViewById(R.id.iv_word_pic)).setImageBitmap(BitmapFactory.decodeFile(str));
        }
        // Cleared even when there was no view, so code reading the shared flag afterwards treats
        // this item as having no animation.
        hasAnimationJson.element = false;
    }
}
