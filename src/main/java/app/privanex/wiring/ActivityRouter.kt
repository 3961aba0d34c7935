package app.privanex.wiring

import app.feature.main.NavigationFragment
import app.identity.BasicLevel
import app.identity.IdentityFragment
import app.analytics.finishOrPopBack
import app.analytics.replaceInActivity
import u.n.c.i0_2

class ActivityRouter(
        @JvmField val activity: i0_2
) : CardFeatureContract {

    /**
     * Pops back only when K() exceeds 1; otherwise opens NavigationFragment.
     */
    override fun navigateBackOrOpen() {
        if (activity.supportFragmentManager.K() > 1) {
            finishOrPopBack(activity)
        } else {
            activity.replaceInActivity(NavigationFragment())
        }
    }

    /**
     * Passes 0 for both animations; the fallback above uses defaults.
     */
    override fun openScreen() {
        activity.replaceInActivity(IdentityFragment.newInstance(BasicLevel.instance), enterAnim = 0, exitAnim = 0)
    }
}
