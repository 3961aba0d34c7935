package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.agent.feed.AgentFeedPresenter
import agent.interactor.AgentInteractor
import user.interactor.UserInteractor

internal object AccountViewModelDefinition : ArityLambda<AgentFeedPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, AgentFeedPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): AgentFeedPresenter {
        // UserInteractor is passed before AgentInteractor. NotificationViewModelDefinition builds
        // PatentPayloadPresenter from the same two types in the same order.
        return AgentFeedPresenter(scope.a(UserInteractor::class, null, null), scope.a(AgentInteractor::class, null, null))
    }
}
