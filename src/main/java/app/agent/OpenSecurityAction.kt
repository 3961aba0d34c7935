package app.agent

import app.analytics.replaceScreen
import app.fragment.hosts.DialogOpener
import app.profile.security.SecurityFragment

/**
 * Opens the security screen through the host's DialogOpener.
 */
internal class OpenSecurityAction(
    private val fragment: ProfileFragment
) : () -> Unit {

    override fun invoke() {
        (fragment.viewModel as DialogOpener).fragment.replaceScreen(
            fragment = SecurityFragment()
        )
    }
}
