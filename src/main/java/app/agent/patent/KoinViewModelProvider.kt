/*
 * Resolves the PatentAddressPresenter for a fragment through DependencyResolver, using the owner
 * factory it was given.
 */
package app.agent.patent

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class KoinViewModelProvider(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    stateProvider: (() -> Any?)?,
    private val viewModelFactory: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    parametersProvider: (() -> Any?)?
) : () -> PatentAddressPresenter {

    override fun invoke(): PatentAddressPresenter {
        // Only the fragment, the owner factory and the presenter class are passed on. The
        // qualifier, state and parameter slots are null.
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
