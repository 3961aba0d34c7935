/*
 * Builds a TopupAgentPreviewPresenter for Koin: the caller passes the amount and the phone number
 * as parameters, and the wallet and bank card interactors come from the scope.
 */
package app.di.modules

import wallet.interactor.WalletInteractor
import app.wallet.topup.agent.preview.TopupAgentPreviewPresenter
import app.bankcard.gateway.BankCardInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

object TopupAgentPreviewPresenterDefinition:Function2<Scope,ParametersHolder,TopupAgentPreviewPresenter> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): TopupAgentPreviewPresenter {
        // Parameters are read by position, so index 0 must be the Amount and index 1 the
        // PhoneNumber; a missing or wrongly typed element fails here.
        val amount = holder.elementAt<Amount>(0, Reflection.getOrCreateKotlinClass(Amount::class.java))
        val number = holder.elementAt<PhoneNumber>(1, Reflection.getOrCreateKotlinClass(PhoneNumber::class.java))
        // The constructor takes the number before the amount, which is the reverse of the
        // parameter order.
        return TopupAgentPreviewPresenter(scope.get(
            Reflection.getOrCreateKotlinClass(WalletInteractor::class.java),null,null),
            scope.get(Reflection.getOrCreateKotlinClass(BankCardInteractor::class.java),null,null),
            number,
            amount)
    }
}
