/*
 * Side menu screen: each row opens a feature through a click listener object that receives this
 * activity, and tapping the right panel closes it with a slide-out to the left. The logout row is
 * hidden for users who are not logged in. The premium entry's visibility comes from a check run on
 * the io thread, with the result applied on the main thread by PremiumVisibilityConsumer. logOut
 * and startSyncWork start background work whose completion is handled by objects tied to this
 * activity. showWaitDialog keeps a single reusable blocking dialog, and all Rx subscriptions are
 * registered in the disposables collection inherited from BaseActivity.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.info.AutoDisposeHelper as DisposableUtil
import app.lesson.ui.BaseActivity
import app.lesson.ui.CloseActivityClickListener
import app.lesson.ui.FeedbackClickListener
import app.lesson.ui.LeftMenuClickListener
import app.lesson.ui.LeftMenuLoginClickListener
import app.lesson.ui.LeftMenuProfileClickListener
import app.lesson.ui.LogoutCallable
import app.lesson.ui.MenuStateCallable
import app.lesson.ui.NavigateToMainAction
import app.lesson.ui.OpenDialogClickListener
import app.lesson.ui.OpenSettingsListener
import app.lesson.ui.PremiumVisibilityConsumer
import app.lesson.ui.RateAppClickListener
import app.lesson.ui.WorkStateObserver
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.ui.worker.SyncProgressWorker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LdLeftMenuActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    var secondaryDialog: MaterialDialog? = null
    /**
     * Created lazily by showWaitDialog and reused on later calls; dismissed in onDestroy.
     */
    var waitDialog: MaterialDialog? = null
    override fun finish() {
        super.finish()
        // super.finish() only schedules the close, so the views still exist here; the root
        // background is set to transparent while the window leaves.
        findViewById<ConstraintLayout>(R.id.root_parent).setBackgroundColor(
            LingoSkillApplication.applicationContext().resources
                .getColor(R.color.transparent, null)
        )
        // Enter animation 0 means the screen revealed underneath does not animate; only this menu
        // slides out to the left.
        overridePendingTransition(0, R.anim.activity_slide_out_left)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_left_menu)
        findViewById<View>(R.id.view_right_panel).setOnClickListener(CloseActivityClickListener(this))
        findViewById<LinearLayout>(R.id.ll_manager_profile).setOnClickListener(LeftMenuProfileClickListener(this))
        findViewById<LinearLayout>(R.id.ll_rate_us).setOnClickListener(RateAppClickListener(this))
        findViewById<LinearLayout>(R.id.ll_settings).setOnClickListener(OpenSettingsListener(this))
        findViewById<LinearLayout>(R.id.ll_sync_progress).setOnClickListener(LeftMenuLoginClickListener(this))
        findViewById<LinearLayout>(R.id.ll_feedback).setOnClickListener(FeedbackClickListener(this))
        findViewById<LinearLayout>(R.id.ll_logout).setOnClickListener(LeftMenuClickListener(this))
        // Users who are not logged in have no logout row at all; everyone else sees it.
        if (LingoSkillApplication.env.isUnloginUser()) {
            findViewById<LinearLayout>(R.id.ll_logout).setVisibility(View.GONE)
        } else {
            findViewById<LinearLayout>(R.id.ll_logout).setVisibility(View.VISIBLE)
        }
        // Shows or hides the premium entry depending on the purchase state
        DisposableUtil.addTo(
            Observable.fromCallable(MenuStateCallable.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PremiumVisibilityConsumer(this)), disposables
        )
        findViewById<LinearLayout>(R.id.ll_get_premium).setOnClickListener(OpenDialogClickListener(this))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the wait dialog if it was ever created, so it does not outlive the window.
        waitDialog?.dismiss()
    }

    /**
     * LogoutCallable runs with the given flag on the io thread, and NavigateToMainAction runs on
     * the main thread once it completes; the subscription is kept in disposables.
     */
    fun logOut(isLogOut: Boolean) {
        DisposableUtil.addTo(
            Completable.fromCallable(LogoutCallable(isLogOut))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(NavigateToMainAction(this)), disposables
        )
    }

    /**
     * The first call builds a modal dialog with the dialog_wait layout and keeps it; later calls
     * reshow that same instance. With cancelable(false), back presses and outside taps cannot
     * close it.
     */
    fun showWaitDialog() {
        if (waitDialog == null) {
            val dialog = MaterialDialog(this, ModalDialog)
            // Uses the wait layout as the dialog content
            dialog.customView(R.layout.dialog_wait)
            dialog.cancelable(false)
            dialog.show()
            waitDialog = dialog
            return
        }
        waitDialog?.show()
    }

    /**
     * Each call builds a new request with a new id, queued under the single unique name
     * "SyncProgressWorker".
     */
    fun startSyncWork(isBackup: Boolean) {
        val build = OneTimeWorkRequestBuilder<SyncProgressWorker>().build()
        val info = WorkManager.getInstance(this)
        // With APPEND_OR_REPLACE, if work under this unique name is already queued or running, the
        // new request is enqueued to run after it.
        info.enqueueUniqueWork("SyncProgressWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, build)
        // Only this request's id is observed, and because the observer is bound to this activity's
        // lifecycle, updates stop once the activity is destroyed; isBackup is passed through to
        // WorkStateObserver.
        info.getWorkInfoByIdLiveData(build.id)
            .observe(this, WorkStateObserver(this, isBackup))
    }
}
