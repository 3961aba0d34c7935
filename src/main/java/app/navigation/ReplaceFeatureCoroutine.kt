/*
 * Once the lifecycle reaches minState, calls hideKeyboard on the activity. It then commits a
 * transaction that swaps fragment into containerId with the given animations and records it on the
 * back stack as backStackName.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import app.analytics.hideKeyboard

suspend fun replaceFeatureCoroutine(lifecycleOwner: LifecycleOwner, minState: Lifecycle.State, activity: FragmentActivity, enter: Int, exit: Int, popEnter: Int, popExit: Int, containerId: Int, fragment: Fragment, backStackName: String) {
    lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
        activity.hideKeyboard()
        activity.supportFragmentManager.beginTransaction().also { transaction ->
            transaction.setCustomAnimations(enter, exit, popEnter, popExit)
            // No tag is given to the fragment here; backStackName goes only to addToBackStack.
            transaction.replace(containerId, fragment, null)
            transaction.addToBackStack(backStackName)
            // commit is asynchronous, so the replace is applied on a later main-thread pass, not
            // before this block returns.
            transaction.commit()
        }
    }
}
