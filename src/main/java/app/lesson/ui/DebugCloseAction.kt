package app.lesson.ui

import android.os.RemoteException
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.db.LdDatabasePreGenerate
import com.quavovia.kids.ui.LdDebugActivity
import java.util.concurrent.locks.Lock

/**
 * Closes the pre-generated database (Room skips it when not open), and always dismisses the loading
 * dialog afterwards.
 */
class DebugCloseAction(val activity: LdDebugActivity) : () -> Unit {
    override fun invoke() {
        val helper = LdDatabasePreGenerate.getDatabase(LingoSkillApplication.instance!!)
        helper.close()
        val loadingDialog = activity.loadingDialog
        loadingDialog?.dismiss()
    }
}
