/*
 * Lottie composition listener for the lesson test activity. Once the composition has loaded, it
 * sets lav_download's repeat count to -1, Lottie's value for endless repetition, and then starts
 * playback, so the first run already loops.
 */
package app.lesson.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdLessonTestActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LessonDownloadListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {
    public final LdLessonTestActivity activity;

    public LessonDownloadListener(LdLessonTestActivity act) {
        this.activity = act;
    }

    @Override
    public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition composition) {
        LdLessonTestActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((LottieAnimationView) activity.findViewById(R.id.lav_download)).setRepeatCount(-1);
        ((LottieAnimationView) activity.findViewById(R.id.lav_download)).playAnimation();
    }
}
