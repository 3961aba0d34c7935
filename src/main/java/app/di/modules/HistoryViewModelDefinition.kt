package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import veldalin.withdraw.ui.options.transfer.TransferOptionPresenter
import transfer.interactor.TransferInteractor

internal object HistoryViewModelDefinition : ArityLambda<TransferOptionPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, TransferOptionPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): TransferOptionPresenter {
        // TransferInteractor is the only dependency. PaymentMethodViewModelDefinition also
        // requests it, alongside WalletInteractor.
        return TransferOptionPresenter(scope.a(TransferInteractor::class, null, null))
    }
}
