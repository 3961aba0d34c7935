/*
 * Supplies the IdentifyFormPresenter for a fragment on demand by resolving it through
 * DependencyResolver.getViewModel.
 */
package app.identify.scan.form

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

internal class FragmentViewModelProvider(private val fragment: Fragment, parameters: org.koin.core.qualifier.Qualifier?, qualifier: () -> Any?, private val parametersProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner, private val ownerProducer: () -> org.koin.core.parameter.ParametersHolder) :
    () -> IdentifyFormPresenter {
    /**
     * Null goes in two argument positions; the fragment, parametersProducer and ownerProducer are
     * passed through.
     */
    override fun invoke(): IdentifyFormPresenter = DependencyResolver.getViewModel(fragment, null, null, parametersProducer, IdentifyFormPresenter::class, ownerProducer)
}
