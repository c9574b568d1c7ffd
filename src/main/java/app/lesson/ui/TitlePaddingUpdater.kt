/*
 * Works like the hint updater but on a title: each animator frame's Int value becomes the title's
 * left and right padding, and top and bottom stay as they are.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.widget.TextView

class TitlePaddingUpdater(private val title : TextView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val padding = animation.animatedValue as Int
        title.setPadding(padding, title.paddingTop, padding, title.paddingBottom)
    }
}

typealias TextSizeUpdate = TitlePaddingUpdater
