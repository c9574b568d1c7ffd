/*
 * Callback for a word fragment: shows the image decoded from imagePath in the lav_word view, then
 * hands the flex_body layout, the word, the player and a PlayerReleaseAction to
 * playWordWithPortions.
 */
package app.lesson.ui

import android.graphics.BitmapFactory
import android.view.View
import app.audio.playWordWithPortions
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R

class WordBodyRenderer(
    private val fragment: WordOptionsFragment,
    private val imagePath: String
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            // view!! throws if the fragment has no view when this runs.
            view!!.findViewById<LottieAnimationView>(R.id.lav_word)
                .setImageBitmap(
                    BitmapFactory.decodeFile(imagePath)
                )

            playWordWithPortions(
                view?.findViewById<View>(R.id.flex_body) as FlexboxLayout,
                ldWord,
                player,
                PlayerReleaseAction(this),
                audioController
            )
        }
    }
}
