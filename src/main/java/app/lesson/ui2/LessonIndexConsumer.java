/*
 * Rebuilds a FlexboxLayout from a list of lessons delivered to accept, one inflated
 * ld_item_lesson_index cell per lesson in list order. Each cell gets a number image built from its
 * 1-based position, and its dots are hidden on the last cell. An empty list leaves the layout with
 * no children.
 */
package app.lesson.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.object.LdLesson;
import com.quavovia.kids.object.LdUnit;
import com.quavovia.kids.ui.adapter.LdMainAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class LessonIndexConsumer implements Consumer {

    public final FlexboxLayout flexboxLayout;
    public final LdMainAdapter adapter;
    public final LdUnit unit;

    public LessonIndexConsumer(FlexboxLayout flexboxLayout, LdMainAdapter adapter, LdUnit unit) {
        this.flexboxLayout = flexboxLayout;
        this.adapter = adapter;
        this.unit = unit;
    }

    @Override
    public final void accept(Object obj) {
        FlexboxLayout flexboxLayout = this.flexboxLayout;
        LdMainAdapter ldMainAdapter = this.adapter;
        LdUnit ldUnit = this.unit;
        // The emitted value must be an ArrayList of LdLesson, or the casts throw
        // ClassCastException.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(ldMainAdapter, "this$0");
        Intrinsics.checkNotNullParameter(ldUnit, "$item");
        // Old children are cleared first, so a repeated emission replaces the cells instead of
        // appending a second set.
        flexboxLayout.removeAllViews();
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        Iterator it = arrayList.iterator();
        // Counts positions alongside the iterator; it drives the number image, the last-cell check
        // and the get below, which returns the same element as the iterator.
        int index = 0;
        while (it.hasNext()) {
            LdLesson currentLesson = (LdLesson) it.next();
            // Inflated against the flexbox for its layout params but not attached; addView below
            // attaches it.
            View inflate = LayoutInflater.from(ldMainAdapter.mContext).inflate(R.layout.ld_item_lesson_index, flexboxLayout, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "lessonItem");
            Object obj2 = arrayList.get(index);
            Intrinsics.checkNotNullExpressionValue(obj2, "it[index]");
            LdLesson ldLesson = (LdLesson) obj2;
            ImageView lessonIcon = (ImageView) inflate.findViewById(R.id.iv_lesson_icon);
            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl_icon);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_index);
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_dots);
            // Builds the drawable name from the 1-based position, "ld_lesson_number_1" for the
            // first lesson; getIdentifier returns 0 when no drawable has that name.
            imageView.setImageResource(ldMainAdapter.mContext.getResources().getIdentifier(Intrinsics.stringPlus("ld_lesson_number_", Integer.valueOf(index + 1)), "drawable", ldMainAdapter.mContext.getPackageName()));
            // The last lesson of a unit has no trailing dots
            if (arrayList.size() - 1 == index) {
                imageView2.setVisibility(View.INVISIBLE);
            } else {
                imageView2.setVisibility(View.VISIBLE);
            }
            ldUnit.getSortIndex();
            // Cells are added in list order, so position 0 is the first child.
            flexboxLayout.addView(inflate);
            index++;
        }
    }
}
