/*
 * Factory behind the fragment's lazy presenter. It asks DependencyResolver for a
 * FingerprintEnablePresenter bound to the fragment, using the owner from ownerProvider, and runs
 * once on first viewModel access.
 */
package app.auth.fingerprint

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

internal class PresenterResolver(
    private val fragment: Fragment,
    parameters: org.koin.core.qualifier.Qualifier?,
    vmParameters: (() -> Any?)?,
    private val ownerProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    extras: (() -> Any?)?,
) : () -> FingerprintEnablePresenter {
    override fun invoke(): FingerprintEnablePresenter = DependencyResolver.resolve(
        fragment,
        null,
        null,
        ownerProvider,
        FingerprintEnablePresenter::class,
        null,
    )
}
