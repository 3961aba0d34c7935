/*
 * Builds a TopupPresenter from the analytics logger, the bank card interactor and the wallet
 * interactor, in that constructor order.
 */
package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import app.wallet.topup.methods.TopupPresenter
import app.bankcard.gateway.BankCardInteractor
import wallet.interactor.WalletInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TopupPresenterDefinition : Function2<Scope, ParametersHolder, TopupPresenter> {
    /**
     * Each get passes a null qualifier and null parameters, so the unqualified definition of each
     * type is used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TopupPresenter = TopupPresenter(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(BankCardInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(WalletInteractor::class.java), null, null))
}
