package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.network.config.ApiConfig
import app.ui.settings.dialogs.SettingPresenterContract

/**
 * Fragment host that implements [SettingPresenterContract].
 */
class EnvironmentFragmentHost(
    val fragment: Fragment,
    val environment: ApiConfig,
) : SettingPresenterContract

/** The EnvironmentFragmentHost NavigationFragment registers for the screens it holds. */
typealias EnvironmentFragmentHostImpl = EnvironmentFragmentHost
