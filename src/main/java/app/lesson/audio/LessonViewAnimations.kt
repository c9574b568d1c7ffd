package app.lesson.audio

import android.view.View
import java.util.ArrayList

// The lesson animations of app.audio in the forms some exercises call them: on the root view.

fun View.slideTitleAndLavUp(titleView: View, lavView: View) = app.audio.slideTitleAndLavUp(this, titleView, lavView)

fun <T : View> View.hideOptions(optionViews: ArrayList<T>) = app.audio.hideOptions(this, optionViews)
