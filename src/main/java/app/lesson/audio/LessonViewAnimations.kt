package app.lesson.audio

import android.view.View
import java.util.ArrayList

// The lesson animations of app.audio in the forms some exercises call them: on the root view.

@JvmName("slideTitleAndLavUpOnRoot")
fun View.slideTitleAndLavUp(titleView: View, lavView: View) = app.audio.slideTitleAndLavUp(this, titleView, lavView)

fun <T : View> View.hideOptions(optionViews: ArrayList<T>) = app.audio.hideOptions(this, optionViews)

fun slideTitleAndLavUp(rootParent: View, titleView: View, lavView: View) = app.audio.slideTitleAndLavUp(rootParent, titleView, lavView)

/** Fades the view out over 600 ms, starting after [startDelay] ms. */
fun fadeOutView(view: View, startDelay: Long) {
    view.animate().alpha(0f).setStartDelay(startDelay).setDuration(600).start()
}
