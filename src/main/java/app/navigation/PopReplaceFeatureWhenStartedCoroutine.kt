/*
 * Defers PopReplaceFeatureCommitCoroutine until the lifecycle owner reaches minState, passing all
 * arguments through, so the pop-and-replace never runs while the owner is below that state.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import kotlin.reflect.KClass

class PopReplaceFeatureWhenStartedCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val minState: Lifecycle.State,
    val activity: FragmentActivity,
    val containerId: Int,
    val popUpTo: KClass<*>?,
    val inclusive: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val replaceContainerId: Int,
    val newFragment: Fragment
) {

    suspend fun run() {

        // Pop and replace run in one block with no suspension between them. If the lifecycle is
        // destroyed before minState, the block is cancelled and neither happens.
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            PopReplaceFeatureCommitCoroutine(
                activity,
                containerId,
                popUpTo,
                inclusive,
                enterAnim,
                exitAnim,
                popEnterAnim,
                replaceContainerId,
                newFragment
            ).run()
        }
    }
}
