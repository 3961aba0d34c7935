/*
 * Resolves the ReceiveIncomePresenter for a fragment through DependencyResolver, with the owner
 * that ownerProducer supplies; the fragment calls it lazily on first use.
 */
package wallet.receive.qr

import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.androidx.viewmodel.ViewModelOwner

class IncomeViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelOwner
) : () -> ReceiveIncomePresenter {

    override fun invoke(): ReceiveIncomePresenter {
        return DependencyResolver.getViewModel(fragment, null, null, ownerProducer, ReceiveIncomePresenter::class, null)
    }
}
