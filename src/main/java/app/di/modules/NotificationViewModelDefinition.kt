package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import agent.patentconfirm.util.PatentPayloadPresenter
import agent.interactor.AgentInteractor
import user.interactor.UserInteractor

internal object NotificationViewModelDefinition : ArityLambda<PatentPayloadPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, PatentPayloadPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): PatentPayloadPresenter {
        // It uses the same two types in the same order as AgentFeedPresenter: UserInteractor, then
        // AgentInteractor.
        return PatentPayloadPresenter(scope.a(UserInteractor::class, null, null), scope.a(AgentInteractor::class, null, null))
    }
}
