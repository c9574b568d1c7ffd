/*
 * Shows the image file at imagePath on the fragment's lav_word view, then passes the flex_body
 * layout, word, player, a CallbackInvokeAction and the fragment's disposables to
 * playWordWithPortions.
 */
package app.lesson.ui

import android.graphics.BitmapFactory
import android.view.View
import app.audio.playWordWithPortions
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R

class LayoutFillAction(val fragment: ListenTestFragment, val imagePath: String) : () -> Unit
{
    override fun invoke()
    {
        // 显示图片
        val view = fragment.view
        // Both casts throw when the fragment has no view, so invoke must run while its view
        // exists.
        val lottie = view?.findViewById<View>(R.id.lav_word) as LottieAnimationView
        lottie.setImageBitmap(BitmapFactory.decodeFile(imagePath))
        playWordWithPortions(fragment.view?.findViewById<View>(R.id.flex_body) as FlexboxLayout,
            fragment.ldWord,
            fragment.player,
            CallbackInvokeAction(fragment),
            fragment.disposables
        )
    }
}
