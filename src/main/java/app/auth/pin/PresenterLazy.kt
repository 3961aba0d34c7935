/*
 * Resolves the CreatePaymentPinPresenter through DependencyResolver each time it is invoked,
 * passing the fragment and the storeOwnerProvider that supplies its view-model owner, with null
 * for the other arguments.
 */
package app.auth.pin

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class PresenterLazy(
    val fragment: Fragment,
    parametersHolder: org.koin.core.qualifier.Qualifier,
    qualifier:  () -> Long,
    val scopedId:  () -> Long?,
    val storeOwnerProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
) : () -> CreatePaymentPinPresenter {
    override fun invoke():CreatePaymentPinPresenter= DependencyResolver
        .resolve(
            fragment,
            null,
            null,
            storeOwnerProvider,
            CreatePaymentPinPresenter::class,
            null
        )
}
