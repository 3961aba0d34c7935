/*
 * Hides the soft keyboard, then adds a fragment on top of the activity's container in one
 * committed transaction. The transaction is recorded on the back stack under the given name, so
 * Back removes the fragment again.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.hideKeyboard

class AddFeatureCommitCoroutine(
    val activity: FragmentActivity,
    val containerId: Int,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val tag: Int,
    val fragment: Fragment,
    val backStackName: String
) {

    fun run() {
        activity.hideKeyboard()
        val fragmentManager = activity.supportFragmentManager
        // Pop-exit is 0, so the added fragment leaves with no animation when popped. The Int tag
        // is stored as text, e.g. 42 becomes "42". commit() throws if the activity's state is
        // already saved.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                enterAnim,
                exitAnim,
                popEnterAnim,
                0
            )
            .add(containerId, fragment, tag.toString())
            .addToBackStack(backStackName)
            .commit()
    }
}
