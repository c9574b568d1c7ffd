/*
 * Click handler that ends the lesson test screen by finishing the activity it was built with.
 * Which view was clicked makes no difference.
 */
package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdLessonTestActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LessonTestCloseListener implements View.OnClickListener {
    public final LdLessonTestActivity activity;

    public LessonTestCloseListener(LdLessonTestActivity ldLessonTestActivity) {
        this.activity = ldLessonTestActivity;
    }

    @Override
    public final void onClick(View view) {
        LdLessonTestActivity ldLessonTestActivity = this.activity;
        Intrinsics.checkNotNullParameter(ldLessonTestActivity, "this$0");
        ldLessonTestActivity.finish();
    }
}
