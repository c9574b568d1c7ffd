/*
 * When the animation ends, the Lottie view shows a bitmap decoded from imagePath, and then the
 * owner plays the word's portions for this item. A file that cannot be decoded gives a null
 * bitmap, and playback still starts.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.quavovia.kids.`object`.LdWord

internal class WordImageAnimListener(
    private val animView: LottieAnimationView,
    private val imagePath: String,
    private val owner: WordModelTestFragment,
    private val itemView: View,
    private val word: LdWord,
    private val wordText: String
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
        owner.playWordPortions(itemView, word, wordText)
    }
}
