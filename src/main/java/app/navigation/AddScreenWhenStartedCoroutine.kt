/*
 * Waits until the lifecycle owner is at least minState, then runs AddScreenCommitCoroutine with
 * the same fields. A screen can therefore be requested from a coroutine at any time but is added
 * only in an allowed lifecycle state.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast

class AddScreenWhenStartedCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val minState: Lifecycle.State,
    val fragment: Fragment,
    val fragmentManager: FragmentManager,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int,
    val newFragment: Fragment,
    val addToBackStack: Boolean,
    val backStackName: String,
    val targetRequestCode: Int?
) {

    suspend fun run() {
        // If the owner is destroyed before minState, the block is cancelled and no transaction is
        // committed.
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            AddScreenCommitCoroutine(
                fragment,
                fragmentManager,
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim,
                newFragment,
                addToBackStack,
                backStackName,
                targetRequestCode
            ).run()
        }
    }
}
