package app.info

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by BaseApplication for every activity; it keeps the activity that is in front.
 */
class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    var resumedActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivity === activity) resumedActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
