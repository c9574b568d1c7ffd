package app.lesson.ui

import android.graphics.BitmapFactory
import app.audio.playWordWithPortions
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R

/**
 * After the rebuilt word's animation: shows its picture, reads it part by part once more, then the
 * lesson moves on (ReleaseAction).
 */
class CorrectAnswerCallback(
    private val fragment: WordTestFragment2,
    private val imagePath: String
) : () -> Unit {

    override fun invoke() {
        fragment.requireView().findViewById<LottieAnimationView>(R.id.lav_word)
            .setImageBitmap(BitmapFactory.decodeFile(imagePath))
        playWordWithPortions(
            fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_body),
            fragment.ldWord,
            fragment.player,
            ReleaseAction(fragment),
            fragment.audioController
        )
    }
}
