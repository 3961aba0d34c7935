package app.history.info

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.wallet.di.getViewModel

// Resolves the presenter through the given owner; qualifier and state are not forwarded.
internal class TransactionInfoPresenterFactory(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    state: (() -> Bundle)?,
    private val ownerProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val parametersFactory: (() -> Any)?) : Function0<TransactionInfoPresenter> {
    /**
     * ownerProducer and parametersFactory are handed over uncalled, so what they capture is read
     * only when getViewModel uses them.
     */
    override fun invoke(): TransactionInfoPresenter =
        fragment.getViewModel(null, null, ownerProducer, TransactionInfoPresenter::class, parametersFactory)
}
