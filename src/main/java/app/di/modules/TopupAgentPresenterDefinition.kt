/*
 * Koin definition that builds a TopupAgentPresenter from the scope's TransferInteractor.
 */
package app.di.modules

import ui.topup.agent.TopupAgentPresenter
import transfer.interactor.TransferInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Function2 directly; Koin invokes it with a scope and parameters holder, and a missing
 * TransferInteractor binding makes that call throw.
 */
internal object TopupAgentPresenterDefinition : Function2<Scope, ParametersHolder, TopupAgentPresenter> {
    /**
     * Builds TopupAgentPresenter from the unqualified TransferInteractor. The parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TopupAgentPresenter = TopupAgentPresenter(scope.get(Reflection.getOrCreateKotlinClass(TransferInteractor::class.java), null, null))
}
