/*
 * Shows the splash layout, then waits 500 ms before handing control to SplashDelayConsumer, built
 * with this activity. The timer's subscription goes to the activity's compositeDisposable through
 * bindAutoDispose.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import app.info.bindAutoDispose
import app.main.lesson.ui.LessonBaseActivity
import app.lesson.ui.SplashDelayConsumer
import com.ideerkids.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LdSplashActivity : LessonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ld_activity_splash)

        // The timer emits once after 500 ms on an io thread. observeOn then moves delivery to the
        // main thread before the consumer runs.
        Observable.timer(500, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        SplashDelayConsumer(
                                this
                        )
                ).bindAutoDispose(compositeDisposable)
    }

    companion object {
        const val zeroIndex = 0
    }
}
