/*
 * Runs the step that follows the word test. A 300 ms animator between two dimension resources
 * drives ValueAnimatorUpdate for the owner. Each word in flex_body gets its own 300 ms size
 * animator through TextSizeUpdate and is greyed out. Then the owner's option views are shown
 * staggered and set up.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.widget.TextView
import app.audio.showOptionsStaggered
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import app.base.BaseApplication as ContextHolder

class WordAnimationAction(val owner: WordTestFragment2) : Function0<Unit> {

  override operator fun invoke() {
    val va = ValueAnimator.ofInt(
        LingoSkillApplication.applicationContext().resources
            .getDimension(R.dimen.ld_test_word_anim_size).toInt(),
        LingoSkillApplication.applicationContext().resources.getDimension(
            R.dimen.ld_test_word_anim_size_middle
        ).toInt()
    )
        .apply {
          addUpdateListener(ValueAnimatorUpdate(owner))
          duration = 300
          start()
        }

    val childCount = owner.requireView().findViewById<FlexboxLayout>(R.id.flex_body)
        .childCount

    // The count check keeps the do-while from calling getChildAt(0) on an empty layout.
    if (childCount > 0) {
      var i = 0
      do {
        // Each child is looked up by its tv_word TextView. With density 2.0, the animator below
        // runs from 0 to (2.0 * 8 + 0.5).toInt() = 16 px.
        val t = owner.requireView().findViewById<FlexboxLayout>(R.id.flex_body)
            .getChildAt(i).findViewById<TextView>(R.id.tv_word)
        // 8dp converted to pixels, rounded
        val valueAnimator = ValueAnimator.ofInt(
            0,
            (ContextHolder.context.resources.displayMetrics.density * 8f + 0.5f).toInt()
        )
            .apply {
              addUpdateListener(TextSizeUpdate(t))
              duration = 300
              start()
            }
        t.setTextColor(LingoSkillApplication.applicationContext().resources.getColor(R.color.color_E3E3E3, null))
        i++
      } while (i < childCount)
    }
    // The staggered reveal starts at index 0 of optionTextViews, with the owner's audio controller
    // and main player passed along.
    showOptionsStaggered(
        0,
        owner.optionTextViews,
        owner.audioController,
        owner.exoAudioPlayer,
    )

    owner.setupOptionViews()

  }
}
