/*
 * Styles one lesson cell once the lesson's LdUnit is delivered to accept, working on the cell view
 * already held by the view holder. It splits the unit's lesson list to find the lesson's position,
 * then picks the number image and the dots visibility. Comparing unit and lesson sort indexes with
 * the adapter's styleConfig gives open, current or locked images and a click listener. Last, the
 * star count in the adapter's indexMap may replace those images, and the cell may be handed to
 * starAnimationListener. It reads and writes adapter fields shared across cells: starAnimator,
 * animating and starView.
 */
package app.lesson.ui2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ideerkids.R;
import com.quavovia.kids.object.LdLesson;
import com.quavovia.kids.object.LdUnit;
import com.quavovia.kids.ui.adapter.LdMainSectionAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LessonCellBinder implements Consumer {

    public final LdMainSectionAdapter adapter;
    public final BaseViewHolder helper;
    public final LdLesson lesson;

    /**
     * Stores the adapter, the cell's holder and the lesson; accept pairs them with the unit it
     * receives.
     */
    public LessonCellBinder(LdMainSectionAdapter adapter, BaseViewHolder helper, LdLesson lesson) {
        this.adapter = adapter;
        this.helper = helper;
        this.lesson = lesson;
    }

    @Override
    public final void accept(Object obj) {
        LdMainSectionAdapter ldMainSectionAdapter = this.adapter;
        BaseViewHolder baseViewHolder = this.helper;
        LdLesson ldLesson = this.lesson;
        // The emitted value must be an LdUnit, or the cast throws ClassCastException.
        LdUnit ldUnit = (LdUnit) obj;
        Intrinsics.checkNotNullParameter(ldMainSectionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(baseViewHolder, "$helper");
        // Limit 0 means no limit, so "12;34;" splits into "12", "34" and "", and the loop below
        // drops the empty piece.
        List<String> lessonIds = StringsKt.split((CharSequence) ldUnit.getLessonList(), new String[]{";"}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (String str : lessonIds) {
            if (str.length() > 0) {
                arrayList.add(str);
            }
        }
        final View view = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "helper.itemView");
        Intrinsics.checkNotNullExpressionValue(ldLesson, "ldLesson");
        // The id is compared as a string with the list entries; an id missing from the list gives
        // -1, so the number image is looked up as "ld_lesson_number_0".
        int indexOf = arrayList.indexOf(String.valueOf(ldLesson.getLessonId()));
        Intrinsics.checkNotNullExpressionValue(ldUnit, "ldUnit");
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_lesson_icon);
        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_icon);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_index);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_dots);
        // getIdentifier returns 0 when no drawable has the built name, e.g. for a position past
        // the provided number images.
        imageView2.setImageResource(ldMainSectionAdapter.mContext.getResources().getIdentifier(Intrinsics.stringPlus("ld_lesson_number_", Integer.valueOf(indexOf + 1)), "drawable", ldMainSectionAdapter.mContext.getPackageName()));
        // The last lesson of a unit has no trailing dots
        if (indexOf == arrayList.size() - 1) {
            imageView3.setVisibility(View.INVISIBLE);
        } else {
            imageView3.setVisibility(View.VISIBLE);
        }
        // Lessons of earlier units are open, later units are locked; in the current unit
        // lessons up to the current one are open and the current one pulses
        if (ldUnit.getSortIndex() < ldMainSectionAdapter.styleConfig.currentUnitIndex) {
            imageView.setImageResource(R.drawable.ld_lesson_open_btn);
            imageView3.setImageResource(R.drawable.ld_lesson_cell_dots_star_0);
            imageView.setOnClickListener(new LessonOpenClickListener(ldMainSectionAdapter, ldLesson));
        } else if (ldUnit.getSortIndex() == ldMainSectionAdapter.styleConfig.currentUnitIndex) {
            if (ldLesson.getSortIndex() <= ldMainSectionAdapter.styleConfig.currentLessonIndex) {
                imageView.setImageResource(R.drawable.ld_lesson_open_btn);
                imageView3.setImageResource(R.drawable.ld_lesson_cell_dots_star_0);
                imageView.setOnClickListener(new LessonOpenClickListener(ldMainSectionAdapter, ldLesson));
                if (ldLesson.getSortIndex() == ldMainSectionAdapter.styleConfig.currentLessonIndex) {
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "flIcon");
                    // The adapter keeps a single pulse animator, so the previous one is cancelled
                    // before a new one starts and only the current lesson keeps pulsing.
                    final ObjectAnimator objectAnimator = ldMainSectionAdapter.starAnimator;
                    if (objectAnimator != null) {
                        objectAnimator.cancel();
                    }
                    // Scales the icon frame from 1.0 to 1.15 and back over 2000 ms; a repeat count
                    // of -1 repeats it forever.
                    ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(frameLayout, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.15f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.15f, 1.0f));
                    ofPropertyValuesHolder.setRepeatCount(-1);
                    ofPropertyValuesHolder.setDuration(2000);
                    ofPropertyValuesHolder.start();
                    ldMainSectionAdapter.starAnimator = ofPropertyValuesHolder;
                }
            } else {
                imageView.setImageResource(R.drawable.ld_lesson_lock_btn);
                imageView3.setImageResource(R.drawable.ld_lesson_cell_dots_lock);
                imageView.setOnClickListener(new LockedLessonClickListener(ldMainSectionAdapter, ldLesson));
            }
        } else {
            imageView.setImageResource(R.drawable.ld_lesson_lock_btn);
            imageView3.setImageResource(R.drawable.ld_lesson_cell_dots_lock);
            imageView.setOnClickListener(new LockedLessonClickListener(ldMainSectionAdapter, ldLesson));
        }
        // Lessons with no entry count as 0 stars, and then the open or locked images set above
        // stay.
        int i3 = ldMainSectionAdapter.indexMap.get((int) ldLesson.getLessonId(), 0);
        // Fires only when this lesson's id equals lastClickTime while animating is set; clearing
        // the flag makes it fire once per click. The listener gets the cell view and the stored
        // count, and the count is then lowered by one, so 3 stars shows the 2-star images and 1
        // star keeps the plain ones.
        if (ldMainSectionAdapter.lastClickTime == ldLesson.getLessonId() && ldMainSectionAdapter.animating) {
            ldMainSectionAdapter.animating = false;
            ldMainSectionAdapter.starView = view;
            Intrinsics.checkNotNull(view);
            ldMainSectionAdapter.starAnimationListener.invoke(view, Integer.valueOf(i3));
            i3--;
        }
        // Star count decides the button and dots images
        if (i3 != 1) {
            if (i3 != 2) {
                if (i3 == 3) {
                    imageView.setImageResource(R.drawable.ld_lesson_open_star_3_btn);
                    imageView3.setImageResource(R.drawable.ld_lesson_cell_dots_star_3);
                    imageView.setOnClickListener(new LessonReplayClickListener(ldMainSectionAdapter, ldLesson));
                }
            } else {
                imageView.setImageResource(R.drawable.ld_lesson_open_star_2_btn);
                imageView3.setImageResource(R.drawable.ld_lesson_cell_dots_star_2);
                imageView.setOnClickListener(new LessonReplayClickListener(ldMainSectionAdapter, ldLesson));
            }
        } else {
            imageView.setImageResource(R.drawable.ld_lesson_open_star_1_btn);
            imageView3.setImageResource(R.drawable.ld_lesson_cell_dots_star_1);
            imageView.setOnClickListener(new LessonReplayClickListener(ldMainSectionAdapter, ldLesson));
        }
    }
}
