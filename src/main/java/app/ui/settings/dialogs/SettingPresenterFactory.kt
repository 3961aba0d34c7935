package app.ui.settings.dialogs

import androidx.fragment.app.Fragment
import app.navigation.NavigatorRegistry

/**
 * Finds the host that SettingFragment navigates through: the [SettingPresenterContract] navigator
 * that the nearest parent fragment that is a [NavigatorRegistry] (or else the activity) registered.
 */
internal class SettingPresenterFactory(private val fragment: Fragment) : () -> SettingPresenterContract {
    override fun invoke(): SettingPresenterContract {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is NavigatorRegistry) return parent.getNavigator(SettingPresenterContract::class.java.name)
            parent = parent.parentFragment
        }
        return (fragment.requireActivity() as NavigatorRegistry).getNavigator(SettingPresenterContract::class.java.name)
    }
}
