/*
 * Resolves a SearchPresenter as a view model for the fragment, with ownerProducer deciding which
 * store owns it.
 */
package app.spp.refresh

import androidx.fragment.app.Fragment
import app.di.DependencyResolver.resolveViewModel

class SppPresenterProvider(
    val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    stateProducer: (() -> Any?)?,
    val ownerProducer: (() -> Any?)?,
    parametersProducer: (() -> Any?)?
) : () -> SearchPresenter by {
    resolveViewModel(fragment, null, null, ownerProducer, SearchPresenter::class, null)
}
