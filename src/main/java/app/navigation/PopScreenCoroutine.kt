/*
 * Waits for minState, then synchronously pops the top back stack entry of the given
 * fragmentManager rather than the activity's manager.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast

suspend fun popScreenCoroutine(lifecycleOwner: LifecycleOwner, minState: Lifecycle.State, fragmentManager: FragmentManager) {
    lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
        fragmentManager.popBackStackImmediate()
    }
}
