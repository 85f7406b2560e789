/*
 * Adapts a single lambda to Application.ActivityLifecycleCallbacks. The lambda runs only when an
 * activity is created, and every other lifecycle event is ignored.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityCallbacksAdapter(private val callback: (Activity) -> Unit) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the activity is passed on, without the saved state, so the lambda behaves the same
        // on first creation and on recreation.
        callback.invoke(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }
}
