/*
 * On each emission fades the frame_empty layout of a WordPortionFragment to full opacity and,
 * alongside it, starts an integer ValueAnimator running from ld_test_word_anim_size to
 * ld_test_word_anim_size_middle. Both animations last 300 ms. Every animated value goes to a
 * WordSizeAnimatorListener bound to the same fragment.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import app.util.AppHelpers;

public final class FrameFadeConsumer implements io.reactivex.functions.Consumer {
    public final WordPortionFragment fragment;

    public FrameFadeConsumer(WordPortionFragment wordPortionFragment) {
        this.fragment = wordPortionFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        WordPortionFragment wordPortionFragment = this.fragment;
        // Throws ClassCastException for a non-Long emission; the value is otherwise ignored.
        Long tick = (Long) value;
        Intrinsics.checkNotNullParameter(wordPortionFragment, "this$0");
        View view = wordPortionFragment.getView();
        ((FrameLayout) (view == null ? null : view.findViewById(R.id.frame_empty))).animate().alpha(1.0f).setDuration(300L).start();
        LingoSkillApplication lingoSkillApplication = LingoSkillApplication.nullInstance;
        // The int cast truncates the dimension toward zero, for example 120.7 becomes 120.
        int startSize = (int) AppHelpers.dimensionOf(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources", R.dimen.ld_test_word_anim_size);
        ValueAnimator animator = ValueAnimator.ofInt(startSize, (int) AppHelpers.dimensionOf(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources", R.dimen.ld_test_word_anim_size_middle));
        animator.addUpdateListener(new WordSizeAnimatorListener(wordPortionFragment));
        animator.setDuration(300L);
        animator.start();
    }
}
