package app.lesson.audio

import android.view.View
import app.util.AppHelpers

// The lesson animations of app.audio under the package some exercises import them from.

fun slideTitleAndLavUp(rootParent: View, titleView: View, lavView: View) = app.audio.slideTitleAndLavUp(rootParent, titleView, lavView)

/** Fades the view out over 600 ms, starting after [startDelay] ms. */
fun fadeOutView(view: View, startDelay: Long) = AppHelpers.animateDurationAndDelay(view.animate().alpha(0f), 600L, startDelay)
