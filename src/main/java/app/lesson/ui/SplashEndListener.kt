/*
 * When the splash animation ends, opens the main screen with a fade. After 500 ms it passes the
 * timer's tick to a FinishOnSuccessConsumer for the splash activity on the main thread.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import app.info.addTo
import com.quavovia.kids.ui.LdMainActivity
import com.quavovia.kids.ui.LdSplashAnimationActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashEndListener(
    private val activity: LdSplashAnimationActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator?) {
        super.onAnimationEnd(animator)

        // The timer is added to the activity's disposableHolder, while the startActivity below
        // runs at once without waiting for it.
        Observable.timer(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FinishOnSuccessConsumer(activity)
            )
            .addTo(activity.disposableHolder)

        activity.startActivity(Intent(activity, LdMainActivity::class.java))
        activity.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }
}
