/*
 * Builds PatentPayloadPresenter from two unnamed bindings, UserInteractor then AgentInteractor.
 * Resolution parameters are ignored.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import agent.patentconfirm.util.PatentPayloadPresenter
import agent.interactor.AgentInteractor
import user.interactor.UserInteractor

internal object PatentPayloadPresenterDefinition : ArityLambda<PatentPayloadPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PatentPayloadPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PatentPayloadPresenter {
        // Each lookup passes a KClass, a null qualifier and null parameters, so only the unnamed
        // bindings of these types are used.
        return PatentPayloadPresenter(scope.get(UserInteractor::class, null, null), scope.get(AgentInteractor::class, null, null))
    }
}
