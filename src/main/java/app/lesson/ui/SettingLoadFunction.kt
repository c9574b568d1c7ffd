/*
 * When invoked with a dialog, which it ignores, runs ClearCacheTask.instance on an IO thread and
 * hands its result to a ResetSuccessConsumer for the settings activity on the main thread.
 */
package app.lesson.ui

import com.afollestad.materialdialogs.MaterialDialog as LayoutHost
import com.quavovia.kids.ui.LdSettingActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.lesson.ui.ClearCacheTask.instance as SettingResetCallable

class SettingLoadFunction(
    private val activity: LdSettingActivity
) : (LayoutHost) -> Unit {
    override fun invoke(host: LayoutHost) {
        Flowable
            .fromCallable(SettingResetCallable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResetSuccessConsumer(activity),
                Consumer<Throwable> {
                    // A failure is only printed, so the success consumer never runs.
                    it.printStackTrace()
                })
    }
}
