/*
 * Click listener for the lesson test screen that only calls finish() on the LdLessonTestActivity
 * it was built with, which closes that screen and uncovers whatever lies beneath it on the back
 * stack.
 */
package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdLessonTestActivity;

public final class FinishClickListener2 implements View.OnClickListener {
    public final LdLessonTestActivity activity;

    @Override
    public final void onClick(View view) {
        LdLessonTestActivity this$0 = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public FinishClickListener2(LdLessonTestActivity activity) {
        super();
        this.activity = activity;
    }
}
