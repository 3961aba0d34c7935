package app.identity

import app.analytics.finishOrPopBack
import app.analytics.replaceInActivity
import app.feature.main.NavigationFragment

class IdentityNavigator(val activity: u.n.c.i0_2) : IdentityNavigatorContract {

    fun openIdentifyScreen() {
        // Above 1, finishOrPopBack is used; otherwise NavigationFragment replaces the screen.
        if (activity.supportFragmentManager.K() > 1) {
            activity.finishOrPopBack()
        } else {
            activity.replaceInActivity(NavigationFragment())
        }
    }

    fun openStartScreen() {
        // Always restarts the flow at StartLevel.
        activity.replaceInActivity(IdentityFragment.newInstance(StartLevel))
    }
}
