package app.ui.settings.dialogs

import androidx.fragment.app.Fragment

internal class FragmentViewModelProvider(
        private val fragment: Fragment,
        parameters: h0.b.c.l.a?,
        scopeProvider: (() -> Any?)?,
        private val ownerProvider: () -> h0.b.b.a.a,
        parameterProvider: (() -> Any?)?) : () -> SupportSetupViewModel {

    /**
     * Resolves SupportSetupViewModel through ownerProvider. SettingFragment's lazy calls this
     * once.
     */
    override fun invoke(): SupportSetupViewModel =
            e0.b.a.j0.a.a.a.v(fragment, null, null, ownerProvider, SupportSetupViewModel::class, null)
}
