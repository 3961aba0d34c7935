package app.agent

import app.analytics.replaceScreen
import app.fragment.hosts.DialogOpener
import app.ui.settings.dialogs.SettingFragment

/**
 * Opens the settings screen through the host's DialogOpener.
 */
internal class OpenSettingsAction(
    private val fragment: ProfileFragment
) : () -> Unit {

    override fun invoke() {
        (fragment.viewModel as DialogOpener).fragment.replaceScreen(
            fragment = SettingFragment()
        )
    }
}
