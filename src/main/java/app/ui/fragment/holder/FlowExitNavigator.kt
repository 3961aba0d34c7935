/*
 * Closes a flow by returning to the NavigationFragment entry on the activity's back stack, or by
 * finishing the activity when that entry cannot be reached. It hides the keyboard first, then
 * decides between the two exits from the back-stack count and a tag lookup. Both use the fully
 * qualified class name of NavigationFragment as the back-stack name and the fragment tag.
 */
package app.ui.fragment.holder

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStateAtLeast
import app.analytics.hideKeyboard
import app.feature.main.NavigationFragment
import app.payment.success.PaySuccessRouter
import kotlinx.coroutines.launch

class FlowExitNavigator(private val fragment: Fragment) : PaySuccessRouter {

    fun popToFragmentOrFinish() {
        val activity = fragment.requireActivity()
        activity.hideKeyboard()

        val targetTag = NavigationFragment::class.java.name
        val manager = activity.supportFragmentManager
        // Fewer than two entries means there is nothing above a root entry to pop. For example,
        // with one entry the else branch runs and the activity finishes.
        val hasBackStack = manager.backStackEntryCount >= 2
        // The root entry's tag is read, but it does not gate the pop below
        val isNavigationOnBackStack =
            hasBackStack && manager.getBackStackEntryAt(0).name == targetTag
        val isNavigationFragmentExists = manager.findFragmentByTag(targetTag) != null

        if (hasBackStack && isNavigationFragmentExists) {
            // popBackStack throws once the activity's state is saved, so a stopped activity defers
            // the pop until it reaches STARTED again. If the activity is destroyed first, the
            // scope is cancelled and no pop happens.
            if (activity.lifecycle.currentState >= Lifecycle.State.STARTED) {
                // Flag 0 keeps the named entry and pops only the entries above it, so
                // NavigationFragment ends up on top.
                manager.popBackStack(targetTag, 0)
            } else {
                activity.lifecycle.coroutineScope.launch {
                    activity.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                        manager.popBackStack(targetTag, 0)
                    }
                }
            }
        } else {
            activity.finish()
        }
    }
}

/** The FlowExitNavigator NavigationFragment registers for the screens it holds. */
typealias FlowExitNavigatorImpl = FlowExitNavigator
