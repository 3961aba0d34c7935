package app.identify.otherfields

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.fragment.ext.DependencyResolver
import h0.b.c.l.a
import kotlin.reflect.KClass

/**
 * Lazily resolves the presenter for the given fragment. The store and factory producers run only
 * when invoke is called, not at construction.
 */
class FragmentPresenterProvider (
    private val fragment: Fragment,
    parameters: a?,
    scopeProducer: (() -> Any?)?,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
): () -> IdentifyOtherFieldsPresenter
{
    override fun invoke(): IdentifyOtherFieldsPresenter
    {
        return fragment.resolveViewModel(
            identifyOtherFieldsPresenterClass = IdentifyOtherFieldsPresenter::class
        )
    }

    private fun Fragment.resolveViewModel(identifyOtherFieldsPresenterClass: KClass<IdentifyOtherFieldsPresenter>)
    : IdentifyOtherFieldsPresenter
    {
        // The scope and parameter arguments are passed as null here.
        return DependencyResolver.resolveViewModel(this, null, null, storeProducer, identifyOtherFieldsPresenterClass, factoryProducer)
    }
}
