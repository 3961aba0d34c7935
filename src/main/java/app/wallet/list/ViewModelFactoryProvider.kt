/*
 * Resolves the WithdrawTypePresenter through DependencyResolver when invoked, using the owner
 * fragment and the store supplier passed as factory. WithdrawTypeFragment uses it as the
 * initializer of its lazy presenter.
 */
package app.wallet.list

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class ViewModelFactoryProvider(
    private val ownerFragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    state: (() -> Any)?,
    private val factory: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    parameters: (() -> Any)?
) : () -> WithdrawTypePresenter {

    override fun invoke(): WithdrawTypePresenter {
        return DependencyResolver.resolveViewModel(
            ownerFragment,
            null,
            null,
            factory,
            WithdrawTypePresenter::class,
            null
        )
    }

}
