/*
 * Koin definition that builds a TopupAgentConfirmPresenter from the scope's WalletInteractor and
 * TransferInteractor.
 */
package app.di.modules

import transfer.interactor.TransferInteractor
import wallet.interactor.WalletInteractor
import topup.view.TopupAgentConfirmPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection

/**
 * Plain Function2 object, with no Lambda base class.
 */
internal object TopupAgentConfirmPresenterDefinition:Function2<Scope,ParametersHolder,TopupAgentConfirmPresenter> {
    /**
     * WalletInteractor is passed first and TransferInteractor second, following the constructor's
     * order, and each call constructs a new presenter.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): TopupAgentConfirmPresenter {
            // Parameters are ignored; both interactors come from the container and must be
            // declared without a qualifier.
            return TopupAgentConfirmPresenter(scope.get(
                Reflection.getOrCreateKotlinClass(WalletInteractor::class.java),null,null),
                scope.get(Reflection.getOrCreateKotlinClass(TransferInteractor::class.java),null,null))
    }

}
