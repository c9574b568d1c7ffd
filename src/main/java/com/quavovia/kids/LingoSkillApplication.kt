/*
 * Sets up process-wide state when the application starts. The constructor publishes the new object
 * into several companion fields, and onCreate then gives the downloader process its own WebView
 * data directory, wraps the default uncaught-exception handler, connects the file downloader to an
 * OkHttp client, starts Firebase and Crashlytics, and stores the device language in Env. The
 * companion accessors either read instance2 or call Env.getEnv(), so the ones that use !! throw if
 * called before the constructor has run. The billing lifecycle is looked up again with this
 * application on every read.
 */
package com.quavovia.kids

import android.app.ActivityManager
import android.content.Context
import android.webkit.WebView
import android.os.Build
import app.base.BaseApplication
import app.error.ErrorConsumer
import app.info.AutoDisposeHelper
import cn.dreamtobe.filedownloader.OkHttp3Connection
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.liulishuo.filedownloader.FileDownloader
import com.ralnedex.lingoskill.unity.env.Env
import com.quavovia.kids.util.BillingClientLifecycle
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class LingoSkillApplication : BaseApplication() {

    companion object {
        @JvmField
        var instance2: LingoSkillApplication? = null

        /** The application itself, under the other names the code reads it by. */
        lateinit var instance: LingoSkillApplication

        lateinit var appContext: LingoSkillApplication

        @JvmField
        var nullInstance: LingoSkillApplication? = null

        @JvmField
        var INSTANCE: LingoSkillApplication? = null

        @JvmField
        var companion: LingoSkillApplication? = null

        /**
         * Nullable views of instance2; both yield null until the application object has been
         * constructed.
         */
        val app: LingoSkillApplication?
            get() = instance2

        val context: Context?
            get() = instance2

        /**
         * Unlike app and context, this throws a NullPointerException while instance2 is still
         * null.
         */
        @JvmStatic
        fun applicationContext(): Context = instance2!!

        /** Lessons show one exercise only (debug screen). */
        @JvmField
        var isOneQuestionMode = false

        /** The debug screen's "debug buy" switch; it stores the choice and unlocks nothing. */
        @JvmField
        var isDebugBuy = false

        /** Read by MembershipManager.isMember; nothing sets it. */
        @JvmField
        var isMemberUnlocked = false

        @JvmField
        var isFeatureQ = false

        @JvmField
        var isFeatureR = false

        init {
            Locale.getDefault()
        }

        /**
         * These accessors call Env.getEnv() on every read. The JvmName annotations give the two
         * property getters distinct JVM names, which keeps them from clashing with the
         * getEnvInstance and getEnv functions below.
         */
        @get:JvmName("envInstanceValue")
        val envInstance: Env
            get() {

                return Env.getEnv()
            }

        @get:JvmName("envValue")
        val env: Env
            get() = Env.getEnv()

        @JvmStatic
        fun getEnvInstance(): Env = Env.getEnv()

        fun envInstance(): Env = Env.getEnv()

        @JvmStatic
        fun getEnv(): Env = Env.getEnv()

        @JvmStatic
        fun getInstance(): Env = Env.getEnv()

        /**
         * Reads instance2 on every access, so it needs the application object to exist; which
         * object comes back is decided by BillingClientLifecycle.getInstance.
         */
        @JvmStatic
        val billingClientLifecycle: BillingClientLifecycle
            get() {
                val app = instance2!!
                return BillingClientLifecycle.getInstance(app)
            }

        fun billingClientLifecycle(): BillingClientLifecycle = billingClientLifecycle
    }

    /**
     * Runs during construction, before onCreate, so every alias is set before any component
     * starts; the lateinit fields throw if read before then.
     */
    init {
        instance2 = this
        instance = this
        appContext = this
        nullInstance = this
        INSTANCE = this
        companion = this
    }

    override fun onCreate() {
        super.onCreate()

        try {
            // Finds this process's name by matching its pid among the running app processes; if no
            // entry matches, whichProcess stays null and the WebView step is skipped.
            val pid = android.os.Process.myPid()
            val whichProcess: String? =
                (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.find { it.pid == pid }?.processName
            if (whichProcess != null) {
                if (whichProcess == "com.ideerkids:filedownloader") {
                    // Separate WebView data directory for the downloader process.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // The call exists only from API 28, hence the version check, and it must
                        // run before any WebView is created in this process.
                        WebView.setDataDirectorySuffix(whichProcess);
                    }
                }
            }
        } catch (e: Exception) {
            // A failure here only skips the WebView setup; the rest of startup still runs.
            e.printStackTrace()
        }
        val defaultUncaughtExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler()

        // The wrapper is installed only when a default handler already exists, because
        // UncaughtHandler hands every crash it does not drop to that handler.
        if (defaultUncaughtExceptionHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(
                UncaughtHandler(
                    defaultUncaughtExceptionHandler
                )
            )
        }


        // Connect and read timeouts of 20000 ms, i.e. 20 seconds, apply to connections the
        // downloader opens through the creator below.
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.connectTimeout(20000, TimeUnit.MILLISECONDS)
        okHttpBuilder.readTimeout(20000, TimeUnit.MILLISECONDS)


        AutoDisposeHelper.context = applicationContext

        FileDownloader.setupOnApplicationOnCreate(this)
            .connectionCreator(OkHttp3Connection.Creator(okHttpBuilder))
            .commit()

        FirebaseApp.initializeApp(this)

        // Crashlytics collection is switched on explicitly once Firebase has been initialised.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        AutoDisposeHelper.errorConsumer = ErrorConsumer(this)
        try {
            // Stores the language code of the current default locale, e.g. "en" for an English
            // locale, and then calls updateEntry with the field's name; any exception is printed
            // and startup goes on.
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

            // Only the top stack frame is checked, so the same message thrown from deeper inside
            // that package is still forwarded.
            val src1 = if (e != null) e!!.getStackTrace().firstOrNull()?.toString() else null

            var shouldIgnore = false
            if (src1 != null && (e?.message) != null) {
                if (e!!.message!!.contains("Results have already been set")) {
                    if (src1.contains("com.google.android.gms.tagmanager")) {
                        shouldIgnore = true
                    }
                }
            }

            // A null throwable is never forwarded; the handler just returns.
            if (!shouldIgnore && e != null) {
                defaultHandler.uncaughtException(t, e)
            }
        }
    }
}
