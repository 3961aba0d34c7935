package app.auth.forgot

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

internal class ViewModelResolver(
    private val fragment: Fragment,
    parameters: h0.b.c.l.a?,
    vmParameters: (() -> Any?)?,
    private val ownerProvider: () -> h0.b.b.a.a,
    extras: (() -> Any?)?,
) : () -> ForgotPasswordPresenter {
    /**
     * Runs on the first read of the fragment's viewModel and resolves ForgotPasswordPresenter by
     * class with the fragment and ownerProvider.
     */
    override fun invoke(): ForgotPasswordPresenter = DependencyResolver.resolve(
        fragment,
        null,
        null,
        ownerProvider,
        ForgotPasswordPresenter::class,
        null,
    )
}
