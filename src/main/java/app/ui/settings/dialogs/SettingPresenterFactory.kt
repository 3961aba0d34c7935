package app.ui.settings.dialogs

import androidx.fragment.app.Fragment
import app.wallet.di.lookupNavigator

/**
 * Finds the host that SettingFragment navigates through: the [SettingPresenterContract] that the
 * nearest navigator registry above the fragment (NavigationFragment) registered.
 */
internal class SettingPresenterFactory(private val fragment: Fragment) : () -> SettingPresenterContract {
    override fun invoke(): SettingPresenterContract =
        fragment.lookupNavigator(SettingPresenterContract::class.java)
}
