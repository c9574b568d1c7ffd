/*
 * Rx consumer of a Long stream whose emitted value is ignored. Each call hides the frame_stat_show
 * overlay on the main activity, then sets the lesson cell's star image and dots image to match the
 * star count fixed at construction.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdMainActivity;

public final class LessonStarCallback implements io.reactivex.functions.Consumer {

    public final LdMainActivity activity;
    public final int starCount;
    public final ImageView starImage;
    public final ImageView dotsImage;

    @Override
    public final void accept(Object obj) {
        LdMainActivity this$0 = activity;
        int $starCount = starCount;
        ImageView $starImage = starImage;
        ImageView $dotsImage = dotsImage;
        Long it = (Long) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((FrameLayout) this$0.findViewById(R.id.frame_stat_show)).setVisibility(View.INVISIBLE);
        // The nested checks map counts 1, 2 and 3 to matching drawable pairs; for example,
        // starCount 2 sets ld_lesson_open_star_2 and ld_lesson_cell_dots_star_2. Any other count,
        // including 0 or 4, only hides the overlay and leaves both images unchanged.
        if ($starCount != 1) {
            if ($starCount != 2) {
                if ($starCount == 3) {
                    $starImage.setImageResource(R.drawable.ld_lesson_open_star_3);
                    $dotsImage.setImageResource(R.drawable.ld_lesson_cell_dots_star_3);
                    return;
                }
                return;
            }
            $starImage.setImageResource(R.drawable.ld_lesson_open_star_2);
            $dotsImage.setImageResource(R.drawable.ld_lesson_cell_dots_star_2);
            return;
        }
        $starImage.setImageResource(R.drawable.ld_lesson_open_star_1);
        $dotsImage.setImageResource(R.drawable.ld_lesson_cell_dots_star_1);
    }

    public LessonStarCallback(LdMainActivity activity, int starCount, ImageView starImage, ImageView dotsImage) {
        super();
        this.activity = activity;
        this.starCount = starCount;
        this.starImage = starImage;
        this.dotsImage = dotsImage;
    }
}
