/*
 * Asks for the record-audio permission through RxPermissions on the owner fragment's activity and
 * passes the result to a PermissionResultConsumer for that fragment.
 */
package app.lesson.ui

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions

class RecordPermissionRequest(val owner: SentenceTestFragment3) : Function0<Unit> {
    override operator fun invoke() {
        owner.run {
            RxPermissions(requireActivity())
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(
                    PermissionResultConsumer(this)
                )
        }
    }
}
