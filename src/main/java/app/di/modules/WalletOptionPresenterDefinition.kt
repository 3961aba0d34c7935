/*
 * Builds a WalletOptionPresenter from the wallet and transfer interactors, both resolved
 * unqualified from the Koin scope; call-site parameters are ignored.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import veldalin.withdraw.ui.options.wallet.WalletOptionPresenter
import transfer.interactor.TransferInteractor
import wallet.interactor.WalletInteractor

/**
 * The Lambda base with arity 2 matches the two arguments that invoke takes.
 */
internal object WalletOptionPresenterDefinition : ArityLambda<WalletOptionPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, WalletOptionPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): WalletOptionPresenter {
        return WalletOptionPresenter(scope.get(WalletInteractor::class, null, null), scope.get(TransferInteractor::class, null, null))
    }
}
