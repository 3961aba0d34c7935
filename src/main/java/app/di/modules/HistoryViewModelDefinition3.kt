package app.di.modules

import ui.topup.agent.TopupAgentPresenter
import transfer.interactor.TransferInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HistoryViewModelDefinition : Function2<Scope, DefinitionParameters, TopupAgentPresenter> {
    /**
     * Builds TopupAgentPresenter from the unqualified TransferInteractor. The parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TopupAgentPresenter = TopupAgentPresenter(scope.get(Reflection.getOrCreateKotlinClass(TransferInteractor::class.java), null, null))
}
