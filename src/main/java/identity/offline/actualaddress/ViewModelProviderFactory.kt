/*
 * Supplies the OfflineActualAddressPresenter on demand, with each call asking DependencyResolver
 * for that view model bound to the fragment. The owner comes from ownerProducer and the optional
 * parameters are passed through.
 */
package identity.offline.actualaddress

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class ViewModelProviderFactory(
    val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    state: (() -> Any?)?,
    val ownerProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) :
    () -> OfflineActualAddressPresenter {
    override fun invoke(): OfflineActualAddressPresenter {
        return DependencyResolver.getViewModel(
            fragment, null, null, ownerProducer,
            OfflineActualAddressPresenter::class, parameters
        )
    }
}
