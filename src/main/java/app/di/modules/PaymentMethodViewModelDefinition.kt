package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import veldalin.withdraw.ui.options.wallet.WalletOptionPresenter
import transfer.interactor.TransferInteractor
import wallet.interactor.WalletInteractor

internal object PaymentMethodViewModelDefinition : ArityLambda<WalletOptionPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, WalletOptionPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): WalletOptionPresenter {
        // WalletInteractor precedes TransferInteractor. scope.a is called for both on every
        // invoke, and params is not read.
        return WalletOptionPresenter(scope.a(WalletInteractor::class, null, null), scope.a(TransferInteractor::class, null, null))
    }
}
