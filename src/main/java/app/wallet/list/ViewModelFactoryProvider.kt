package app.wallet.list

import androidx.fragment.app.Fragment
import app.di.viewmodel.DependencyResolver

class ViewModelFactoryProvider(
    private val ownerFragment: Fragment,
    qualifier: h0.b.c.l.a?,
    state: (() -> Any)?,
    private val factory: () -> h0.b.b.a.a,
    parameters: (() -> Any)?
) : () -> WithdrawTypePresenter {

    /**
     * Runs when the fragment's lazy delegate is first read, so the presenter is resolved on first
     * access.
     */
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
