package app.lesson.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdLessonTestActivity;

import h.m.c.h_2;

public final class LessonDownloadListener implements b.b.a.q {
    public final LdLessonTestActivity activity;

    public LessonDownloadListener(LdLessonTestActivity act) {
        this.activity = act;
    }

    /**
     * The composition argument is unused; lav_download is set to repeat without end (-1) before
     * h() is called on it.
     */
    @Override
    public final void a(b.b.a.g_2 composition) {
        d.b.c.f_2 activity = this.activity;
        int i = LdLessonTestActivity.DEFAULT_INDEX;
        h_2.e(activity, "this$0");
        ((LottieAnimationView) activity.findViewById(R.id.lav_download)).setRepeatCount(-1);
        ((LottieAnimationView) activity.findViewById(R.id.lav_download)).h();
    }
}
