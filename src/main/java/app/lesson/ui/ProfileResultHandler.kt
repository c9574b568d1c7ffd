/*
 * Handles an activity result. On RESULT_OK with an LdProfile in the "extra_object" extra, it scans
 * the children of flex_profile_parent. Each child whose tagged profile has the same id is passed,
 * together with the returned profile, to setCurrentProfileView2.
 */
package app.lesson.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.`object`.LdProfile
import com.quavovia.kids.ui.LdManagerProfileActivity

class ProfileResultHandler(private val activity: LdManagerProfileActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val host = activity
        // Any result other than RESULT_OK leaves the list untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val parcelableExtra = data.getParcelableExtra<LdProfile?>("extra_object")
                if (parcelableExtra != null) {
                    // i runs from 0 to lastIndex - 1. With 4 children, lastIndex is 3 and children
                    // 0, 1 and 2 are checked. With 0 or 1 child, nothing is checked.
                    var i = 0
                    val lastIndex =
                        host.findViewById<FlexboxLayout>(R.id.flex_profile_parent).childCount - 1
                    if (lastIndex > 0) {
                        while (true) {
                            val next = i + 1
                            val childAt =
                                host.findViewById<FlexboxLayout>(R.id.flex_profile_parent).getChildAt(i)
                            // Each visited child must carry an LdProfile tag, or the cast throws.
                            val tag = childAt.tag as LdProfile
                            // A match does not end the scan, so every visited child with the same
                            // id is updated.
                            if (tag.id == parcelableExtra.id) {
                                host.setCurrentProfileView2(childAt, parcelableExtra)
                            }
                            if (next >= lastIndex) {
                                return
                            }
                            i = next
                        }
                    }
                }
            }
        }
    }
}
