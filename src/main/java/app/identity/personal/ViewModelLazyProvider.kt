/*
 * Resolves the fragment's IdentifyNamePresenter through DependencyResolver when invoked, for use
 * as a lazy view-model producer.
 */
package app.identity.personal

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class ViewModelLazyProvider(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: Function0<*>?,
    private val ownerProducer: Function0<org.koin.androidx.viewmodel.ViewModelOwner>,
    private val extrasProducer: Function0<org.koin.core.parameter.ParametersHolder>?,
) : Function0<IdentifyNamePresenter> {
    override fun invoke(): IdentifyNamePresenter {
        // No qualifier or parameters are forwarded, so only the owner, class and extras take part
        // in the lookup.
        return DependencyResolver.viewModel(
            fragment,
            null,
            null,
            ownerProducer,
            IdentifyNamePresenter::class,
            extrasProducer
        )
    }
}
