/*
 * On every frame of an animation, moves a view by a fresh random offset so that it appears to
 * shake.
 */
package app.ui.explosion

import android.animation.ValueAnimator
import android.view.View
import java.util.Random

/**
 * 控件抖动监听
 */
internal class ShakeUpdateListener(private val v: View) : ValueAnimator.AnimatorUpdateListener {

    private var r: Random

    init {
        r = Random()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The offset stays within ±2.5% of the size: for a 200px-wide view, (nextFloat − 0.5) ×
        // 200 × 0.05 falls between −5 and +5px.
        v.translationX = (r.nextFloat() - 0.5f) * v.width * 0.05f
        v.translationY = (r.nextFloat() - 0.5f) * v.height * 0.05f
    }
}
