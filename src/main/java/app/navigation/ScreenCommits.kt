package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.hideKeyboard
import kotlin.reflect.KClass
import veldalin.wallet.nambaone.R

/**
 * Pops the back stack to [popUpTo] and shows [newFragment] in [containerId] at once; the
 * arguments go in the order of [PopReplaceScreenCommitCoroutine], which does the work.
 */
fun popAndReplaceScreenCommit(
    fragment: Fragment,
    fragmentManager: FragmentManager,
    exitAnim: Int,
    popUpTo: KClass<*>?,
    inclusive: Boolean,
    enterAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int,
    containerId: Int,
    newFragment: Fragment,
    addToBackStack: Boolean
) {
    PopReplaceScreenCommitCoroutine(
        fragment, fragmentManager, exitAnim, popUpTo, inclusive, enterAnim, popEnterAnim,
        popExitAnim, containerId, newFragment, addToBackStack
    ).run()
}

/**
 * Shows [fragment] in [containerId] (the feature content when null) through [transaction],
 * under [tag]. [targetFragment], when given, becomes the new screen's target for results.
 */
@Suppress("DEPRECATION")
fun commitReplaceScreen(
    fragment: Fragment,
    transaction: FragmentTransaction,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int,
    addToBackStack: Boolean,
    targetFragment: Fragment?,
    tag: String,
    allowStateLoss: Boolean,
    containerId: Int?
) {
    fragment.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                source.lifecycle.removeObserver(this)
                fragment.activity?.hideKeyboard()
            }
        }
    })
    transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
    transaction.replace(containerId ?: R.id.featureContent, fragment, tag)
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    if (targetFragment != null) {
        fragment.setTargetFragment(targetFragment, 0)
    }
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
