/*
 * Resolves the fragment's IdentityCheckPresenter through Koin, with the owner that scopeProvider
 * supplies. It is the initializer of WebScreenFragment's lazy presenter, so resolution happens on
 * first access.
 */
package app.wallet.webapp.identity

import androidx.fragment.app.Fragment
import app.wallet.di.getViewModel

class ViewModelResolver(val fragment: Fragment,
                        qualifier: org.koin.core.qualifier.Qualifier?,
                        argsExtractor: (() -> Any)?,
                        val scopeProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
                        parametersProvider: (() -> Any)?) : () -> IdentityCheckPresenter  {

    override fun invoke() =
        fragment.getViewModel(null, null, scopeProvider, IdentityCheckPresenter::class, null)
}
