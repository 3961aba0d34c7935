/*
 * Waits for minState, then synchronously pops the top entry of the activity's
 * supportFragmentManager back stack; the Boolean result is not used.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast

suspend fun popFeatureCoroutine(lifecycleOwner: LifecycleOwner, minState: Lifecycle.State, activity: FragmentActivity) {
    lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
        activity.supportFragmentManager.popBackStackImmediate()
    }
}
