/*
 * Koin definition that builds a TransferOptionPresenter from the scope's unqualified
 * TransferInteractor.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import veldalin.withdraw.ui.options.transfer.TransferOptionPresenter
import transfer.interactor.TransferInteractor

/**
 * Arity 2 on the Lambda base matches Function2, so Koin can invoke this object as a two-argument
 * definition.
 */
internal object TransferOptionPresenterDefinition : ArityLambda<TransferOptionPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, TransferOptionPresenter> {
    /**
     * params is never read.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): TransferOptionPresenter {
        // TransferInteractor is the only dependency. WalletOptionPresenterDefinition also
        // requests it, alongside WalletInteractor.
        return TransferOptionPresenter(scope.get(TransferInteractor::class, null, null))
    }
}
