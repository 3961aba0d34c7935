/*
 * Resolves SupportSetupViewModel from the fragment's Koin container through the owner that
 * ownerProvider returns.
 */
package app.ui.settings.dialogs

import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.android.ext.android.getKoin
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

internal class FragmentViewModelProvider(
        private val fragment: Fragment,
        parameters: Qualifier?,
        scopeProvider: (() -> Any?)?,
        private val ownerProvider: () -> ViewModelOwner,
        parameterProvider: (() -> Any?)?) : () -> SupportSetupViewModel {

    /**
     * Passes null for qualifier, scope and parameters. Each call asks Koin again, so
     * SettingFragment wraps this in lazy to resolve it once.
     */
    override fun invoke(): SupportSetupViewModel =
            fragment.getKoin().getViewModel(null, null, ownerProvider, SupportSetupViewModel::class, null)
}
