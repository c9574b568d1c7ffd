/*
 * Runs as a dialog callback: it shows the activity's wait dialog first, then starts the activity's
 * sync work with the flag set to true.
 */
package app.lesson.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.quavovia.kids.ui.LdLeftMenuActivity

class LeftMenuAction(val activity: LdLeftMenuActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.showWaitDialog()
        activity.startSyncWork(true)
    }
}
