package app.audio

import android.view.View
import java.util.ArrayList

/** The option animations of LessonAnimations under the object name some exercises call them by. */
object OptionViewHelper {

    fun <T : View> hideOptions(rootParent: View, optionViews: ArrayList<T>) =
        app.audio.hideOptions(rootParent, optionViews)

    fun <T : View> showOptionsStaggered(
        startDelay: Long,
        optionViews: ArrayList<T>,
        dispose: DisposableHolder,
        exoAudioPlayer: SoundPlayer
    ) = app.audio.showOptionsStaggered(startDelay, optionViews, dispose, exoAudioPlayer)
}
