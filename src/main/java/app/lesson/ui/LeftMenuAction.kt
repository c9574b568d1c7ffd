package app.lesson.ui

import com.afollestad.materialdialogs.MaterialDialog as e_2
import com.quavovia.kids.ui.LdLeftMenuActivity

class LeftMenuAction(val activity: LdLeftMenuActivity) : (e_2) -> Unit {
    /**
     * The dialog passed in is ignored. The wait dialog is shown before sync starts.
     */
    override fun invoke(dialog: e_2) {
        activity.showWaitDialog()
        activity.startSyncWork(true)
    }
}
