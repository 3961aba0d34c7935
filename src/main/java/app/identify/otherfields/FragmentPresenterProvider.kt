/*
 * Provides the other-fields presenter to a fragment as a function. Each call asks
 * DependencyResolver to resolve the presenter class for the fragment, using the view-model owner
 * producer and parameters producer given at construction.
 */
package app.identify.otherfields

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.DependencyResolver
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class FragmentPresenterProvider (
    private val fragment: Fragment,
    parameters: Qualifier?,
    scopeProducer: (() -> Any?)?,
    private val storeProducer: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val factoryProducer: () -> org.koin.core.parameter.ParametersHolder,
): () -> IdentifyOtherFieldsPresenter
{
    // Resolves on every call. Whether the same instance comes back is decided by
    // DependencyResolver and the owner it is given.
    override fun invoke(): IdentifyOtherFieldsPresenter
    {
        return fragment.resolveViewModel(
            identifyOtherFieldsPresenterClass = IdentifyOtherFieldsPresenter::class
        )
    }

    private fun Fragment.resolveViewModel(identifyOtherFieldsPresenterClass: KClass<IdentifyOtherFieldsPresenter>)
    : IdentifyOtherFieldsPresenter
    {
        // The fragment is passed as the receiver, and the two positions after it are given null.
        return DependencyResolver.resolveViewModel(this, null, null, storeProducer, identifyOtherFieldsPresenterClass, factoryProducer)
    }
}
