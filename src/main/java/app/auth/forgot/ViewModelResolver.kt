/*
 * Factory for the forgot screen's lazy presenter. It resolves ForgotPasswordPresenter for the
 * fragment through DependencyResolver, using the store owner from ownerProvider, on first
 * viewModel access.
 */
package app.auth.forgot

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

internal class ViewModelResolver(
    private val fragment: Fragment,
    parameters: org.koin.core.qualifier.Qualifier?,
    vmParameters: (() -> Any?)?,
    private val ownerProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    extras: (() -> Any?)?,
) : () -> ForgotPasswordPresenter {
    override fun invoke(): ForgotPasswordPresenter = DependencyResolver.resolve(
        fragment,
        null,
        null,
        ownerProvider,
        ForgotPasswordPresenter::class,
        null,
    )
}
