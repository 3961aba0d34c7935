/*
 * Resolves the SignInPinPresenter through DependencyResolver for the given fragment. It uses the
 * store producer for the owner and turns the extras producer's result into Koin parameters.
 */
package app.signin.pin.coroutine

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class SignInPinViewModelProvider(
    private val fragment: Fragment,
    parameters: org.koin.core.qualifier.Qualifier? = null,
    scope: (() -> Any)? = null,
    private val storeProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val extrasProducer: () -> Any
) : () -> SignInPinPresenter {
    override fun invoke(): SignInPinPresenter {
        return DependencyResolver.resolveViewModel(
            fragment,
            null,
            null,
            storeProducer,
            SignInPinPresenter::class,
            { extrasProducer() as org.koin.core.parameter.ParametersHolder }
        )
    }
}
