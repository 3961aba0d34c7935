/*
 * Run by ProfilePresenter on a security tap, only while a ProfileFragment is attached.
 */
package app.agent

import app.analytics.replaceScreen
import app.fragment.hosts.ProfileScreenHost
import app.profile.security.SecurityFragment

/**
 * Opens the security screen through the host's ProfileScreenHost.
 */
internal class OpenSecurityAction(
    private val fragment: ProfileFragment
) : () -> Unit {

    /**
     * Throws ClassCastException when the viewModel is not a ProfileScreenHost.
     */
    override fun invoke() {
        (fragment.viewModel as ProfileScreenHost).fragment.replaceScreen(
            fragment = SecurityFragment()
        )
    }
}
