package app.lesson.ui

import android.graphics.BitmapFactory
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.ideerkids.R

/**
 * The sentence's animation could not be read: prints the error and shows its picture instead.
 */
class LottieFailureListener(private val fragment: TestFragment, private val picPath: String) : LottieListener<Throwable> {
    override fun onResult(error: Throwable) {
        error.printStackTrace()
        fragment.view?.findViewById<LottieAnimationView>(R.id.lav_word)?.setImageBitmap(BitmapFactory.decodeFile(picPath))
    }
}
