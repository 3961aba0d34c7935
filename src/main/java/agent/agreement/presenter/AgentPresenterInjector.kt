/*
 * Supplies AgentAgreementPresenter on demand: each invoke asks DependencyResolver for a view model
 * tied to the fragment and the owner from parametersProvider. The qualifier and scope arguments
 * are ignored and passed as null.
 */
package agent.agreement.presenter

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

internal class AgentPresenterInjector(
    private val fragment: Fragment,
    parameters: org.koin.core.qualifier.Qualifier?,
    qualifierProvider: (() -> Any?)?,
    private val parametersProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    scopeProvider: (() -> Any?)?
) : Function0<AgentAgreementPresenter> {
    override fun invoke(): AgentAgreementPresenter =
        DependencyResolver.getViewModel(fragment, null, null, parametersProvider, AgentAgreementPresenter::class, null)
}
