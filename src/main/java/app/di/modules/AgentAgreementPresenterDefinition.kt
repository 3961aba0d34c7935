/*
 * Koin factory of AgentAgreementPresenter, built from the AgentInteractor its scope resolves; it
 * takes no parameters.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import agent.agreement.presenter.AgentAgreementPresenter
import agent.interactor.AgentInteractor

/**
 * Lambda's arity of 2 matches the scope and parameters Koin passes.
 */
internal object AgentAgreementPresenterDefinition : ArityLambda<AgentAgreementPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AgentAgreementPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): AgentAgreementPresenter {
        return AgentAgreementPresenter(scope.get(AgentInteractor::class, null, null))
    }
}
