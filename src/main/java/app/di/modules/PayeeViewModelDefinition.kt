package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.withdraw.ui.options.card.CardOptionPresenter
import app.bankcard.gateway.BankCardInteractor
import wallet.interactor.WalletInteractor

internal object PayeeViewModelDefinition : ArityLambda<CardOptionPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, CardOptionPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): CardOptionPresenter {
        // The caller must put a PhoneNumber at index 0 of params. Unlike the other per-call values
        // here, it is not a String, and it is passed last.
        val payee: PhoneNumber = params.a(0, PhoneNumber::class)
        return CardOptionPresenter(scope.a(WalletInteractor::class, null, null), scope.a(BankCardInteractor::class, null, null), payee)
    }
}
