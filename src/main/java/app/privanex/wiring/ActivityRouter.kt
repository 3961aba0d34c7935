/*
 * Drives the card feature's navigation within one FragmentActivity. Going back calls
 * finishOrPopBack only while the back stack holds two or more entries; with one or none, it
 * replaces the content with NavigationFragment. openScreen shows the identity screen at BasicLevel
 * with enter and exit animations set to 0.
 */
package app.privanex.wiring

import app.feature.main.NavigationFragment
import app.identity.BasicLevel
import app.identity.IdentityFragment
import app.analytics.finishOrPopBack
import app.analytics.replaceInActivity
import androidx.fragment.app.FragmentActivity

class ActivityRouter(
        @JvmField val activity: FragmentActivity
) : CardFeatureContract {

    override fun navigateBackOrOpen() {
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.finishOrPopBack()
        } else {
            activity.replaceInActivity(NavigationFragment())
        }
    }

    override fun openScreen() {
        activity.replaceInActivity(IdentityFragment.newInstance(BasicLevel), animEnter = 0, animExit = 0)
    }
}
