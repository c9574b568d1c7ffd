package app.lesson.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies an Int animator's value as the left and right padding of a word item, so the items of
 * the closing word sequence close up.
 */
class ItemViewUpdateListener(private val itemView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val padding = animation.animatedValue as Int
        itemView.setPadding(padding, itemView.paddingTop, padding, itemView.paddingBottom)
    }
}

typealias WordTestItemUpdater = ItemViewUpdateListener

typealias ViewScaleListener = ItemViewUpdateListener
