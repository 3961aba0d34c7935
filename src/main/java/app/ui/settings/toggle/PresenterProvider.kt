/*
 * Builds OfflineAddressPresenter on demand as a view model through DependencyResolver. It is kept
 * in the store that storeProvider supplies and constructed with the lazily evaluated parameters,
 * which here pass on the fragment's launch mode.
 */
package app.ui.settings.toggle

import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

class PresenterProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    ownerProducer: Function0<Any>?,
    private val storeProvider: Function0<ViewModelOwner>,
    private val parameters: Function0<Any>
) : Function0<OfflineAddressPresenter> {
    override fun invoke(): OfflineAddressPresenter {
        return DependencyResolver.resolveViewModel(fragment, null, null, storeProvider, OfflineAddressPresenter::class, parameters)
    }
}
