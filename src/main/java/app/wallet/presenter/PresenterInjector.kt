/*
 * Supplies a WalletPresenter on demand by asking the dependency resolver for that class, with the
 * fragment and the lazily built view-model owner as its scope.
 */
package app.wallet.presenter

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class PresenterInjector(
        val fragment: Fragment,
        qualifier: org.koin.core.qualifier.Qualifier?,
        state: (() -> Any?)?,
        val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
        parameters: (() -> Any?)?
) : () -> WalletPresenter {
    override fun invoke(): WalletPresenter = DependencyResolver.resolve(fragment, null, null, owner, WalletPresenter::class, null)
}
