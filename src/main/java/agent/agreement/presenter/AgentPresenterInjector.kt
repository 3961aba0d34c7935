package agent.agreement.presenter

import androidx.fragment.app.Fragment
import e0.b.a.j0.a.a.v

internal class AgentPresenterInjector(
    private val fragment: Fragment,
    parameters: h0.b.c.l.a?,
    qualifierProvider: () -> Any?,
    private val parametersProvider: () -> h0.b.b.a.a,
    scopeProvider: () -> Any?
) : Function0<AgentAgreementPresenter> {
    /**
     * Each invoke calls the fragment's v with the presenter class and parametersProvider.
     */
    override fun invoke(): AgentAgreementPresenter =
        fragment.v(null, null, parametersProvider, AgentAgreementPresenter::class, null)
}
