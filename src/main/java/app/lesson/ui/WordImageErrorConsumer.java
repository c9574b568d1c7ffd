package app.lesson.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.lottie.LottieListener;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

public final class WordImageErrorConsumer implements LottieListener<Throwable> {
    public final SentenceTestFragment5 fragment;
    public final String imageFile;

    public WordImageErrorConsumer(SentenceTestFragment5 sentenceTestFragment5, String str) {
        this.fragment = sentenceTestFragment5;
        this.imageFile = str;
    }

    @Override
    public final void onResult(Throwable obj) {
        SentenceTestFragment5 sentenceTestFragment5 = this.fragment;
        String str = this.imageFile;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(sentenceTestFragment5, "this$0");
        Intrinsics.checkNotNullParameter(str, "$imageFile");
        th.printStackTrace();
        // Given a Throwable, it logs it and shows the still image at imageFile in lav_word. With
        // no fragment view there is nothing to show it in, and an unreadable file decodes to null
        // and shows nothing.
        View view = sentenceTestFragment5.getView();
        if (view == null) {
            return;
        }
        ((LottieAnimationView) view.findViewById(R.id.lav_word)).setImageBitmap(BitmapFactory.decodeFile(str));
    }
}
