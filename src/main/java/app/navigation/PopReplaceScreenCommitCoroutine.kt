/*
 * Runs the same pop-then-replace flow on a supplied fragment manager instead of the activity's. It
 * chooses which fragment gets the exit animation from how the caller is nested, and it can leave
 * the new fragment off the back stack.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.getFeatureContentFragment
import app.analytics.hideKeyboard
import app.ui.focus.BaseFragment
import kotlin.reflect.KClass
import veldalin.wallet.nambaone.R

class PopReplaceScreenCommitCoroutine(
    val fragment: Fragment,
    val fragmentManager: FragmentManager,
    val containerId: Int,
    val popUpTo: KClass<*>?,
    val inclusive: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val replaceContainerId: Int,
    val newFragment: Fragment,
    val addToBackStack: Boolean
) {

    fun run() {
        fragment.requireActivity().hideKeyboard()

        // A top-level fragment with no parent hands the exit animation to the fragment from
        // getFeatureContentFragment; a nested fragment takes it itself.
        val replaceFragment = if(fragment.parentFragment == null) {
            fragment.getFeatureContentFragment()
        } else {
            fragment
        }

        if (replaceFragment is BaseFragment) {
            replaceFragment.putExitAnimation(containerId)
        }
        // This local shadows the fragment property for the rest of run: it is the fragment found
        // by the popUpTo class name, not the caller.
        val fragment = popUpTo?.java?.name?.let { fragmentManager.findFragmentByTag(it) }
        if (fragment is BaseFragment) {
            fragment.putEnterAnimation(R.anim.nav_stay_transparent)
        }
        // inclusive only counts when popUpTo is non-null; a null popUpTo pops exactly one entry.
        fragmentManager.popBackStack(
            popUpTo?.java?.name,
            if (inclusive && popUpTo != null) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        )

        fragmentManager.beginTransaction()
            .apply {
                // The replaced fragment leaves unanimated; exitAnim plays on the fragment
                // re-entering on Back, and popEnterAnim plays on the new fragment leaving.
                setCustomAnimations(
                    enterAnim,
                    0,
                    exitAnim,
                    popEnterAnim
                )
                replace(
                    replaceContainerId,
                    newFragment,
                    newFragment.javaClass.name
                )
                // When false, Back cannot undo this replace. The fragment is still tagged with its
                // class name but no back-stack entry carries that name.
                if (addToBackStack) {
                    addToBackStack(newFragment.javaClass.name)
                }

                commit()
            }
    }
}
