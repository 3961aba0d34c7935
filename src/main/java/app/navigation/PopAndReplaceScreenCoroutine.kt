/*
 * Suspends until lifecycleOwner's lifecycle reaches minState, then passes every argument unchanged
 * to popAndReplaceScreenCommit.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import kotlin.reflect.KClass

suspend fun popAndReplaceScreenCoroutine(
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    fragment: Fragment,
    fragmentManager: FragmentManager,
    flags: Int,
    screenClass: KClass<*>,
    inclusive: Boolean,
    enter: Int,
    exit: Int,
    popEnter: Int,
    popExit: Int,
    newFragment: Fragment,
    addToBackStack: Boolean
) {
    // whenStateAtLeast runs the block only while the lifecycle is at least minState. It pauses the
    // block when the state drops below that, and cancels it if the lifecycle is destroyed.
    lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
        popAndReplaceScreenCommit(
            fragment,
            fragmentManager,
            flags,
            screenClass,
            inclusive,
            enter,
            exit,
            popEnter,
            popExit,
            newFragment,
            addToBackStack
        )
    }
}
