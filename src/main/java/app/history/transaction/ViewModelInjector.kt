package app.history.transaction

import androidx.fragment.app.Fragment
import app.di.viewmodel.ext.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ViewModelInjector(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelOwner
) : () -> TransactionPresenter {

    /**
     * Resolves the presenter from the owner the producer returns, with no qualifier or parameters.
     */
    override operator fun invoke(): TransactionPresenter =
        fragment.getViewModel(null, null, ownerProducer, TransactionPresenter::class, null)
}
