package app.ui.settings.dialogs

import androidx.fragment.app.Fragment

/**
 * Finds the host that SettingFragment navigates through: the nearest parent fragment that is a
 * [SettingPresenterContract], or else the activity. Throws when neither is one.
 */
internal class SettingPresenterFactory(private val fragment: Fragment) : () -> SettingPresenterContract {
    override fun invoke(): SettingPresenterContract {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is SettingPresenterContract) return parent
            parent = parent.parentFragment
        }
        return fragment.requireActivity() as SettingPresenterContract
    }
}
