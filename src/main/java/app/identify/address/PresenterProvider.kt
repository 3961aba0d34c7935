/*
 * Builds the address presenter on demand by asking DependencyResolver for an
 * IdentifyActualAddressPresenter view model tied to the fragment, using the store-owner and
 * parameter providers.
 */
package app.identify.address

import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.core.qualifier.Qualifier

class PresenterProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    stateProvider: (() -> Any?)?,
    private val storeOwnerProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val parametersProvider: () -> org.koin.core.parameter.ParametersHolder
) : () -> Any {
    override fun invoke(): Any =
        DependencyResolver.getViewModel(
            fragment,
            null,
            null,
            storeOwnerProvider,
            IdentifyActualAddressPresenter::class,
            parametersProvider
        )
}
