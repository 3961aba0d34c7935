/*
 * Supplies CafePresenter lazily: each invoke asks DependencyResolver for the fragment's view
 * model, using the given store and parameters producers with no qualifier or extras.
 */
package app.cafe.layout

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class CafePresenterProvider(
    private val fragment: Fragment,
    qualifier: org.koin.core.qualifier.Qualifier?,
    extraProducer: (() -> Any?)?,
    val storeProducer: () -> Any?,
    val parametersProducer: () -> Any?
) : () -> CafePresenter {
    override fun invoke() =
        DependencyResolver.resolveViewModel(fragment, null, null, storeProducer, CafePresenter::class, parametersProducer)
}
