/*
 * Builds a WalletPresenter from six dependencies, each resolved unqualified from the Koin scope:
 * the analytics logger, the page layout repository, and the wallet, bank card, transaction and
 * identity interactors.
 */
package app.di.modules

import app.wallet.interactor.AnalyticsLogger
import app.wallet.presenter.WalletPresenter
import app.bankcard.gateway.BankCardInteractor
import identity.interactor.IdentityInteractor
import app.layout.remote.PageLayoutRepository
import app.transaction.gateway.TransactionInteractor
import wallet.interactor.WalletInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WalletPresenterDefinition : Function2<Scope, ParametersHolder, WalletPresenter> {
    /**
     * Arguments are positional, so this order must match the WalletPresenter constructor. A type
     * with no definition in the scope makes resolution fail when the presenter is created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WalletPresenter = WalletPresenter(scope.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(PageLayoutRepository::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(WalletInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(BankCardInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(TransactionInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(IdentityInteractor::class.java), null, null))
}
