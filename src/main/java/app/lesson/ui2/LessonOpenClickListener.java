/*
 * Forwards a click on an open lesson to the adapter's lessonClickListener with TRUE and FALSE as
 * the two flags.
 */
package app.lesson.ui2;

import android.view.View;

import com.quavovia.kids.object.LdLesson;
import com.quavovia.kids.ui.adapter.LdMainSectionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LessonOpenClickListener implements View.OnClickListener {

    public final LdMainSectionAdapter adapter;
    public final LdLesson lesson;

    public LessonOpenClickListener(LdMainSectionAdapter adapter, LdLesson lesson) {
        this.adapter = adapter;
        this.lesson = lesson;
    }

    @Override
    public final void onClick(View view) {
        LdMainSectionAdapter ldMainSectionAdapter = this.adapter;
        LdLesson ldLesson = this.lesson;
        Intrinsics.checkNotNullParameter(ldMainSectionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(ldLesson, "$ldLesson");
        ldMainSectionAdapter.lessonClickListener.invoke(ldLesson, Boolean.TRUE, Boolean.FALSE);
    }
}
