package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.network.config.ApiConfig
import app.ui.settings.dialogs.SettingPresenterContract

/**
 * Fragment host that implements [SettingPresenterContract.Presenter].
 */
class EnvironmentFragmentHost(
    private val fragment: Fragment,
    private val environment: ApiConfig,
) : SettingPresenterContract.Presenter
