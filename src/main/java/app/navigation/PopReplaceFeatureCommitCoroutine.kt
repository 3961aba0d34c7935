/*
 * Pops the activity's back stack back to the entry named after the popUpTo class. It then replaces
 * a container's content with a new fragment and pushes that fragment under its class name. Before
 * popping, the current content fragment gets an exit animation and the fragment being returned to
 * gets a transparent stay animation, so the pop and replace show as one transition.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.getActivityContentFragment
import app.analytics.hideKeyboard
import app.ui.focus.BaseFragment
import kotlin.reflect.KClass
import veldalin.wallet.nambaone.R

class PopReplaceFeatureCommitCoroutine(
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

    fun run() {
        activity.hideKeyboard()
        val fragmentManager = activity.supportFragmentManager

        // Only a BaseFragment content fragment gets the exit animation; a null or other fragment
        // is skipped.
        activity.getActivityContentFragment()?.let {
            if (it is BaseFragment) {
                it.putExitAnimation(containerId)
            }
        }

        // Looks up by class name, the same string the replace below uses as tag; a null popUpTo
        // finds nothing.
        val fragment = popUpTo?.java?.name?.let { fragmentManager.findFragmentByTag(it) }
        if (fragment is BaseFragment) {
            fragment.putEnterAnimation(R.anim.nav_stay_transparent)
        }
        // A null name pops just the top entry. With a name, e.g. stack [A, B, C] and popUpTo B:
        // inclusive false leaves [A, B], inclusive true leaves [A].
        fragmentManager.popBackStack(
            popUpTo?.java?.name,
            if (inclusive && popUpTo != null) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        )

       fragmentManager.beginTransaction()
            .apply {
                // Passed as (enter, popEnter, popExit) = (enterAnim, exitAnim, popEnterAnim). The
                // replaced fragment leaves without animation, exitAnim plays on the fragment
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
                // The back-stack name equals the tag, so a later popUpTo of this class finds this
                // entry.
                addToBackStack(newFragment.javaClass.name)
                commit()
            }
    }
}
