package app.history.info

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.viewmodel.getViewModel

// Resolves the presenter through the given owner; qualifier and state are not forwarded.
internal class TransactionInfoPresenterFactory(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    state: (() -> Bundle)?,
    private val ownerProducer: () -> h0.b.b.a.a,
    private val parametersFactory: (() -> Any)?) : Function0<TransactionInfoPresenter> {
    /**
     * ownerProducer and parametersFactory are handed over uncalled, so what they capture is read
     * only when getViewModel uses them.
     */
    override fun invoke(): TransactionInfoPresenter =
        fragment.getViewModel(null, null, ownerProducer, TransactionInfoPresenter::class, parametersFactory)
}
