/*
 * Run by ProfilePresenter on a region tap, so choosing a region leads to the settings screen.
 */
package app.agent

import app.analytics.replaceScreen
import app.fragment.hosts.ProfileScreenHost
import app.ui.settings.dialogs.SettingFragment

/**
 * Opens the settings screen through the host's ProfileScreenHost.
 */
internal class OpenSettingsAction(
    private val fragment: ProfileFragment
) : () -> Unit {

    /**
     * Throws ClassCastException when the viewModel is not a ProfileScreenHost.
     */
    override fun invoke() {
        (fragment.viewModel as ProfileScreenHost).fragment.replaceScreen(
            fragment = SettingFragment()
        )
    }
}
