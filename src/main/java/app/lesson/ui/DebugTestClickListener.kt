/*
 * Debug button handler that starts the lesson test screen, passing the text field's content as the
 * "extra_string" extra.
 */
package app.lesson.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.ideerkids.R
import com.quavovia.kids.ui.LdDebugActivity
import com.quavovia.kids.ui.LdLessonTestActivity

class DebugTestClickListener(
    private val activity: LdDebugActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.findViewById<EditText>(R.id.edt_text).text.isNotEmpty()) {
            // The text is trimmed, spaces become colons, then ";1;1" is added: "3 7" gives
            // "3:7;1;1", and spaces-only input gives ";1;1".
            val extra = "${activity
                            .findViewById<EditText>(R.id.edt_text)
                            .text
                            .toString().trim().replace(" ", ":")};1;1"
            val                  intent   = Intent(activity, LdLessonTestActivity::class.java)
            intent.putExtra("extra_string", extra)
            activity.startActivity(intent)
        }
    }
}
