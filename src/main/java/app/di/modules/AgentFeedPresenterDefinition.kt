package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.agent.feed.AgentFeedPresenter
import agent.interactor.AgentInteractor
import user.interactor.UserInteractor

internal object AgentFeedPresenterDefinition : ArityLambda<AgentFeedPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AgentFeedPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): AgentFeedPresenter {
        // UserInteractor is passed before AgentInteractor. PatentPayloadPresenterDefinition builds
        // PatentPayloadPresenter from the same two types in the same order.
        return AgentFeedPresenter(scope.get(UserInteractor::class, null, null), scope.get(AgentInteractor::class, null, null))
    }
}
