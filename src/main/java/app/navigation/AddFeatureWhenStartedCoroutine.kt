/*
 * Defers AddFeatureCommitCoroutine until the lifecycle owner reaches at least minState and
 * forwards every argument unchanged. Callers can request the add from a coroutine at any moment,
 * but the transaction is committed only once the owner is far enough along.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast

class AddFeatureWhenStartedCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val minState: Lifecycle.State,
    val activity: FragmentActivity,
    val containerId: Int,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val tag: Int,
    val fragment: Fragment,
    val backStackName: String
) {

    suspend fun run() {
        // Suspends until minState is reached. If the lifecycle is destroyed first, the block is
        // cancelled and the fragment is never added.
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            AddFeatureCommitCoroutine(
                activity,
                containerId,
                enterAnim,
                exitAnim,
                popEnterAnim,
                tag,
                fragment,
                backStackName
            ).run()
        }
    }
}
