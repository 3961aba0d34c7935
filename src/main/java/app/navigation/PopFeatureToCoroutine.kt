package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast

suspend fun popFeatureToCoroutine(lifecycleOwner: LifecycleOwner, minState: Lifecycle.State, fragmentManager: FragmentManager, name: String, flags: Int) {
    // Waits for minState first, then passes name and flags unchanged to popBackStack.
    lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
        fragmentManager.popBackStack(name, flags)
    }
}
