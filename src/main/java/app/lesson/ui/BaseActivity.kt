package app.lesson.ui

import androidx.appcompat.app.AppCompatActivity
import app.audio.DisposableHolder

/**
 * The base of every screen: holds the screen's Rx subscriptions, disposed with the screen. The
 * screens reach the one holder under several names.
 */
open class BaseActivity : AppCompatActivity() {

    @JvmField
    val disposables = DisposableHolder()

    @JvmField
    val compositeDisposable = disposables

    @JvmField
    val holder = disposables

    @JvmField
    val disposableHolder = disposables

    @JvmField
    val dispose = disposables

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}

typealias BaseTestActivity = BaseActivity
