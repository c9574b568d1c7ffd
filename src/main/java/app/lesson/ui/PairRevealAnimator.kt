package app.lesson.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.OvershootInterpolator
import io.reactivex.functions.Consumer

/**
 * On a tick of the word-matching screen, plays the word's audio and springs its slot and picture
 * to full opacity and normal scale.
 */
class PairRevealAnimator(
    private val owner: WordTestFragment,
    private val audioPath: String,
    private val pair: Pair<View, View>
) : Consumer<Long> {
    override fun accept(tick: Long) {
        owner.player.assetFd = null
        owner.player.path = audioPath
        owner.player.play()
        for (target in arrayOf(pair.first, pair.second)) {
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f)
            )
            animator.duration = 400
            animator.interpolator = OvershootInterpolator()
            animator.start()
        }
    }
}
