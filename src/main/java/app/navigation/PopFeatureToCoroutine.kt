package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast

suspend fun popFeatureToCoroutine(lifecycleOwner: LifecycleOwner, minState: Lifecycle.State, fragmentManager: FragmentManager, name: String, flags: Int) {
    // Waits for minState first, then passes name and flags unchanged to a0.
    lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
        fragmentManager.a0(name, flags)
    }
}
