/*
 * Listens for activity lifecycle callbacks once registered on the application. Create, start and
 * resume each wrap the activity in a weak reference, while pause, stop, save-state and destroy do
 * nothing.
 */
package app.analytics.tracker.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        // A weak reference does not keep the activity from being garbage collected.
        val ref = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        val ref = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val ref = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
