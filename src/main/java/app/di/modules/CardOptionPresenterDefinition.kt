/*
 * Koin definition of CardOptionPresenter for one payee: the PhoneNumber comes from the call's
 * first parameter, the wallet and bank-card interactors from the scope.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.withdraw.ui.options.card.CardOptionPresenter
import app.bankcard.gateway.BankCardInteractor
import wallet.interactor.WalletInteractor

internal object CardOptionPresenterDefinition : ArityLambda<CardOptionPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CardOptionPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): CardOptionPresenter {
        // Callers must pass the payee PhoneNumber first.
        val payee: PhoneNumber = params.elementAt(0, PhoneNumber::class)
        // Argument order: wallet interactor, card interactor, payee.
        return CardOptionPresenter(scope.get(WalletInteractor::class, null, null), scope.get(BankCardInteractor::class, null, null), payee)
    }
}
