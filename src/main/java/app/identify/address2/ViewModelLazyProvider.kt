/*
 * Supplies the address presenter by resolving it through DependencyResolver for the given fragment
 * with the stored parameters and extras producers.
 */
package app.identify.address2

import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.core.qualifier.Qualifier

class ViewModelLazyProvider(
    private val fragment: Fragment,
    parametersHolder: Qualifier?,
    ownerProducer: () -> Any?,
    private val parametersProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val extrasProducer: () -> org.koin.core.parameter.ParametersHolder
) : () -> ResidenceAddressPresenter {
    /**
     * Each call resolves again; the two middle arguments are passed as null, and the class
     * argument fixes the returned type.
     */
    override fun invoke(): ResidenceAddressPresenter =
            DependencyResolver.resolveViewModel(
                    fragment,
                    null,
                    null,
                    parametersProducer,
                    ResidenceAddressPresenter::class,
                    extrasProducer)
}
