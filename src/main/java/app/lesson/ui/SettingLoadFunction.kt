package app.lesson.ui

import b.a.a.LayoutHost
import com.quavovia.kids.ui.LdSettingActivity
import f.c.Flowable
import f.c.m.a.AndroidSchedulers
import f.c.o.Consumer
import f.c.s.Schedulers

class SettingLoadFunction(
    private val activity: LdSettingActivity
) : (LayoutHost) -> Unit {
    override fun invoke(host: LayoutHost) {
        // The reset runs on the io scheduler and success is handled on the main thread. Errors are
        // only printed.
        Flowable
            .fromCallable(SettingResetCallable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResetSuccessConsumer(activity),
                Consumer<Throwable> {
                    it.printStackTrace()
                })
    }
}
