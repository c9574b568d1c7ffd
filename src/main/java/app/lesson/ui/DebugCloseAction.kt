package app.lesson.ui

import android.os.RemoteException
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.db.LdDatabasePreGenerate
import com.quavovia.kids.ui.LdDebugActivity
import java.util.concurrent.locks.Lock

/**
 * Closes the pre-generated database only when helper.l() is true, and always dismisses the loading
 * dialog afterwards.
 */
class DebugCloseAction(val activity: LdDebugActivity) : () -> Unit {
    override fun invoke() {
        val helper = LdDatabasePreGenerate.getDatabase(LingoSkillApplication.instance!!)
        if (helper.l()) {
            // The write lock is held while the client stops and helper.d_5 closes, and finally
            // releases it even if a step throws.
            val lock: Lock = helper.i.writeLock()
            lock.lock()
            try {
                val tracker = helper.e
                val client = tracker.m
                if (client != null) {
                    // Stop the client only once, then unbind its service connection
                    if (client.g.compareAndSet(false, true)) {
                        client.c.c(client.d)
                        try {
                            val service = client.e
                            // A RemoteException is swallowed so that unbindService below still
                            // runs.
                            service?.d0(client.f, client.b)
                        } catch (e: RemoteException) {
                        }
                        client.a.unbindService(client.h)
                    }
                    // Cleared even when the client was already stopped, so the next close skips
                    // this block.
                    tracker.m = null
                }
                helper.d_5.close()
            } finally {
                lock.unlock()
            }
        }
        val loadingDialog = activity.loadingDialog
        loadingDialog?.dismiss()
    }
}
