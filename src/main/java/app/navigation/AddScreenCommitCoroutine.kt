/*
 * Adds a new fragment into R.id.featureContent through the supplied fragment manager. It can
 * record the step on the back stack and can link the new fragment back to the calling fragment as
 * its target. The keyboard is hidden through the calling fragment's activity.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.hideKeyboard
import veldalin.wallet.nambaone.R

class AddScreenCommitCoroutine(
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

    fun run() {
        // requireActivity throws if the calling fragment is not attached, so this must run while
        // it is.
        fragment.requireActivity().hideKeyboard()
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                enterAnim,
                exitAnim,
                popEnterAnim,
                popExitAnim
            )
            // No tag is passed, so the added fragment cannot be found later with
            // findFragmentByTag.
            add(R.id.featureContent, newFragment)
            if (addToBackStack) {
                addToBackStack(
                    backStackName
                )
            }
            // Only a non-null code makes the calling fragment the target; null leaves the new
            // fragment with no target.
            if (targetRequestCode != null) {
                newFragment.setTargetFragment(
                    fragment,
                    targetRequestCode
                )
            }
            commit()
        }
    }
}
