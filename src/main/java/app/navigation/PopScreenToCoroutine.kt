/*
 * Waits for minState, then queues an asynchronous popBackStack to the entry called name, with
 * flags deciding whether that entry is popped as well.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast

suspend fun popScreenToCoroutine(lifecycleOwner: LifecycleOwner, minState: Lifecycle.State, fragmentManager: FragmentManager, name: String, flags: Int) {
    lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
        fragmentManager.popBackStack(name, flags)
    }
}
