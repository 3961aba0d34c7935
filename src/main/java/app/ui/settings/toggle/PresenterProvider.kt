package app.ui.settings.toggle

import androidx.fragment.app.Fragment
import app.di2.resolver.DependencyResolver
import di.kit.android.viewmodel.StoreOwnerRef
import di.kit.core.qualifier.DefinitionQualifier

/**
 * Builds the presenter for the fragment's lazy property.
 */
class PresenterProvider(
    private val fragment: Fragment,
    qualifier: DefinitionQualifier?,
    ownerProducer: Function0<Any>?,
    private val storeProvider: Function0<StoreOwnerRef>,
    private val parameters: Function0<Any>
) : Function0<OfflineAddressPresenter> {
    override fun invoke(): OfflineAddressPresenter {
        // parameters is handed on to the resolver, which supplies the launch mode as an argument.
        return DependencyResolver.resolveViewModel(fragment, null, null, storeProvider, OfflineAddressPresenter::class, parameters)
    }
}
