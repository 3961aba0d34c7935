package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import agent.agreement.presenter.AgentAgreementPresenter
import agent.interactor.AgentInteractor

internal object AddressViewModelDefinition : ArityLambda<AgentAgreementPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, AgentAgreementPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): AgentAgreementPresenter {
        // AgentAgreementPresenter needs only AgentInteractor, the type also passed to the agent
        // feed and patent presenters.
        return AgentAgreementPresenter(scope.a(AgentInteractor::class, null, null))
    }
}
