package com.quavovia.kids

import android.app.ActivityManager
import android.content.Context
import android.webkit.WebView
import android.os.Build
import app.base.BaseApplication
import app.error.ErrorConsumer
import app.info.AutoDisposeHelper
import b.g.a.d.j.h_2
import b.g.f.g_2
import b.g.f.k.i_2
import b.j.a.i0.c_2
import b.j.a.q
import com.ralnedex.lingoskill.unity.env.Env
import com.quavovia.kids.util.BillingClientLifecycle
import e.a.a.a.a_2
import java.util.Locale
import java.util.concurrent.TimeUnit
import k.d0

class LingoSkillApplication : BaseApplication() {

    companion object {
        /**
         * Set in the constructor, so it is non-null from construction on, even before onCreate;
         * billingClientLifecycle throws if read before that.
         */
        var instance2: LingoSkillApplication? = null
            private set

        @JvmField
        var isFeatureQ = false

        @JvmField
        var isFeatureR = false

        init {
            Locale.getDefault()
        }

        val envInstance: Env
            get() {

                return Env.getEnv()
            }

        val billingClientLifecycle: BillingClientLifecycle
            get() {
                val app = instance2!!
                // The second check inside the lock ensures only one BillingClientLifecycle is
                // built when several threads race here.
                return BillingClientLifecycle.instance ?: synchronized(BillingClientLifecycle.Companion) {
                    BillingClientLifecycle.instance
                        ?: BillingClientLifecycle(app).also { BillingClientLifecycle.instance = it }
                }
            }
    }

    init {
        instance2 = this
    }

    override fun onCreate() {
        super.onCreate()

        try {
            // If the process name cannot be resolved, the error is only logged and the rest of
            // onCreate still runs.
            val pid = android.os.Process.myPid()
            val whichProcess: String? =
                (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.find { it.pid == pid }?.processName
            if (whichProcess != null) {
                if (whichProcess == "com.ideerkids:filedownloader") {
                    // Separate WebView data directory for the downloader process.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // From Android P, processes may not share a WebView data directory, and
                        // the suffix must be set before that process uses any WebView.
                        WebView.setDataDirectorySuffix(whichProcess);
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val defaultUncaughtExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler()

        // The wrapper delegates to the existing handler, so it is installed only when there is one
        // to delegate to.
        if (defaultUncaughtExceptionHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(
                UncaughtHandler(
                    defaultUncaughtExceptionHandler
                )
            )
        }


        val okHttpBuilder = d0.a()
        okHttpBuilder.a(20000, TimeUnit.SECONDS)
        okHttpBuilder.c(20000, TimeUnit.SECONDS)


        // Touch the class so its static initialisation runs.
        q.a
        AutoDisposeHelper.context = applicationContext

        val downloaderOptions = c_2.a()
        val downloaderHolder = b.j.a.d0.c_2.a.a
        // All holder fields are reassigned in one locked block so other threads never see a mix of
        // old and new values.
        synchronized(downloaderHolder) {
            downloaderHolder.a_4 = c_2(downloaderOptions)
            downloaderHolder.c = null
            downloaderHolder.d = null
            downloaderHolder.e = null
            downloaderHolder.f = null
        }

        downloaderOptions.a = a_2(okHttpBuilder)

        g_2.e(this)

        val crashlytics = i_2.a()
        // Always true, so the null branches below never run: collection is forced on and the
        // preference is stored as true.
        val collectionEnabled: Boolean? = true
        val arbiter = crashlytics.a.b
        synchronized(arbiter) {
            if (collectionEnabled != null) {
                arbiter.f = false
            }
            val dataCollectionEnabled: Boolean? = if (collectionEnabled != null) {
                collectionEnabled
            } else {
                val firebaseApp = arbiter.b_4
                firebaseApp.a()
                arbiter.a(firebaseApp.d)
            }
            arbiter.g = dataCollectionEnabled
            val editor = arbiter.a.edit()
            if (collectionEnabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            // commit() writes synchronously, so the stored value is on disk before the state check
            // below.
            editor.commit()
            // arbiter.e changes only when the enabled state changes, so a repeated call with the
            // same state does nothing.
            synchronized(arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.b(null)
                        arbiter.e = true
                    }
                } else if (arbiter.e) {
                    arbiter.d = h_2()
                    arbiter.e = false
                }
            }
        }

        AutoDisposeHelper.errorConsumer = ErrorConsumer(this)
        try {
            // Failures here are only logged; startup continues with whatever language was stored
            // before.
            Env.getEnv().deviceLanguage = Locale.getDefault().language
            Env.getEnv().updateEntry("deviceLanguage")
            "env.deviceLanguage " + Env.getEnv().deviceLanguage
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Swallows the tag manager's "Results have already been set" crash; everything else goes to the default handler.
    internal class UncaughtHandler(private val defaultHandler: Thread.UncaughtExceptionHandler) :
        Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable?) {

            // Only the top stack frame is checked; a tag manager frame deeper in the stack does
            // not count.
            val src1 = if (e != null) e!!.getStackTrace().firstOrNull()?.toString() else null

            var shouldIgnore = false
            if (src1 != null && (e?.message) != null) {
                if (e!!.message!!.contains("Results have already been set")) {
                    if (src1.contains("com.google.android.gms.tagmanager")) {
                        shouldIgnore = true
                    }
                }
            }

            // A null throwable is dropped too and never reaches the default handler.
            if (!shouldIgnore && e != null) {
                defaultHandler.uncaughtException(t, e)
            }
        }
    }
}
