package app.lesson.ui

import android.widget.Toast
import com.ideerkids.R
import com.quavovia.kids.ui.LdSettingActivity
import io.reactivex.functions.Consumer

/** Runs on the main thread once the cache is erased: tells the user it is done. */
class ResetSuccessConsumer(private val activity: LdSettingActivity) : Consumer<Any> {
    override fun accept(result: Any) {
        Toast.makeText(activity, R.string.success, Toast.LENGTH_SHORT).show()
    }
}
