/*
 * Shows the word's image, decoded from a file path, in the fragment's animation view, then plays
 * the word with its portions laid out in the flex body.
 */
package app.lesson.ui

import android.graphics.BitmapFactory
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import app.audio.playWordWithPortions

class ShowWordImageAction(
    private val fragment: WordPortionFragment,
    private val imagePath : String
) : () -> Unit {

    override fun invoke() {
        // If the file cannot be decoded, decodeFile returns null and the view gets no bitmap.
        fragment.requireView().findViewById<LottieAnimationView>(R.id.lav_word)
                .setImageBitmap(BitmapFactory.decodeFile(imagePath))
        playWordWithPortions(fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_body),
                fragment.word,
                fragment.primaryPlayer,
                PlaybackStopAction(
                        fragment
                ),
               fragment.compositeDisposable
        )
    }

}
