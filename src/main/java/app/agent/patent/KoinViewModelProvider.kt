package app.agent.patent

import androidx.fragment.app.Fragment
import app.di.fragment.viewmodel.DependencyResolver

class KoinViewModelProvider(
    private val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    stateProvider: (() -> Any?)?,
    private val viewModelFactory: () -> h0.b.b.a.a,
    parametersProvider: (() -> Any?)?
) : () -> PatentAddressPresenter {

    /**
     * Only fragment and viewModelFactory reach the resolver. The qualifier, state and parameters
     * are always passed as null.
     */
    override fun invoke(): PatentAddressPresenter {
        return DependencyResolver.resolveViewModel(
            fragment,
            null,
            null,
            viewModelFactory,
            PatentAddressPresenter::class,
            null
        )
    }
}
