/*
 * Holds every argument of one screen replacement and passes them unchanged to commitReplaceScreen.
 * whenStateAtLeast runs the block on the main dispatcher and pauses it while the lifecycle is
 * below the given state. If the lifecycle is destroyed first, the coroutine is cancelled and
 * nothing is committed. A null targetFragment or containerId is passed through as it is.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import androidx.fragment.app.FragmentTransaction

// Lifecycle-aware part of replaceScreen: suspends until the owner's lifecycle
// reaches the given state, then commits the screen replacement.
class ReplaceScreenWhenStartedCoroutine(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: Fragment,
    private val transaction: FragmentTransaction,
    private val enterAnim: Int,
    private val exitAnim: Int,
    private val popEnterAnim: Int,
    private val popExitAnim: Int,
    private val addToBackStack: Boolean,
    private val targetFragment: Fragment?,
    private val tag: String,
    private val allowStateLoss: Boolean,
    private val containerId: Int?
) {
    /**
     * Must be called from a coroutine. It returns only after the commit has run, or ends with
     * cancellation if the lifecycle is destroyed before that.
     */
    suspend fun run() {
        owner.lifecycle.whenStateAtLeast(state) {
            commitReplaceScreen(
                fragment,
                transaction,
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim,
                addToBackStack,
                targetFragment,
                tag,
                allowStateLoss,
                containerId
            )
        }
    }
}
