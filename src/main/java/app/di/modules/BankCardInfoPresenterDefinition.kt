/*
 * Koin definition of BankCardInfoPresenter for one card: the card id comes from the call's
 * parameters, the BankCardInteractor from the scope.
 */
package app.di.modules

import app.wallet.topup.dialog.BankCardInfoPresenter
import app.bankcard.gateway.BankCardInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BankCardInfoPresenterDefinition : Function2<Scope, ParametersHolder, BankCardInfoPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): BankCardInfoPresenter {
        // The caller must pass the card id as the first parameter.
        val cardId: String = params.elementAt(0, Reflection.getOrCreateKotlinClass(String::class.java));
        return BankCardInfoPresenter(scope.get(Reflection.getOrCreateKotlinClass(BankCardInteractor::class.java), null, null), cardId);
    }
}
