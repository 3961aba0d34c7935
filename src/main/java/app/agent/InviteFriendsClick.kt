/*
 * Profile screen tap handler that replaces the current screen with InviteFriendFragment.
 */
package app.agent

import android.view.View
import app.analytics.replaceScreen
import app.fragment.hosts.ProfileScreenHost
import app.feature.invite.InviteFriendFragment

/**
 * Opens the invite friend screen through the host's ProfileScreenHost.
 */
internal class InviteFriendsClick(
    private val fragment: ProfileFragment
) : (View) -> Unit {

    /**
     * Throws ClassCastException when the fragment's viewModel is not a ProfileScreenHost.
     */
    override fun invoke(
        view: View
    ) {
        (fragment.viewModel as ProfileScreenHost).fragment.replaceScreen(
            fragment = InviteFriendFragment()
        )
    }
}
