/*
 * Resolves the fragment's HistoryPresenter through getViewModel, taking the store owner from
 * ownerProducer, for example ViewModelStoreFactory.
 */
package app.history.transaction

import androidx.fragment.app.Fragment
import app.wallet.di.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelInjector(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelOwner
) : () -> HistoryPresenter {

    override operator fun invoke(): HistoryPresenter =
        fragment.getViewModel(null, null, ownerProducer, HistoryPresenter::class, null)
}
