/*
 * Switches the activity between identity screens: each open call replaces the content with a new
 * IdentityFragment for one level, or leaves the flow.
 */
package app.identity

import app.analytics.finishOrPopBack
import app.analytics.replaceInActivity
import app.feature.main.NavigationFragment

open class IdentityNavigator(val activity: androidx.fragment.app.FragmentActivity) : IdentityNavigatorContract {

    fun openIdentifyScreen() {
        // With more than one back-stack entry, control goes to finishOrPopBack; with one entry or
        // none, a new NavigationFragment replaces the content.
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.finishOrPopBack()
        } else {
            activity.replaceInActivity(NavigationFragment())
        }
    }

    /** Restarts the flow on the advanced level (the profile identification). */
    fun openAdvancedIdentification() {
        activity.replaceInActivity(IdentityFragment.newInstance(AdvancedLevel))
    }

    fun openStartScreen() {
        activity.replaceInActivity(IdentityFragment.newInstance(StartLevel))
    }
}
