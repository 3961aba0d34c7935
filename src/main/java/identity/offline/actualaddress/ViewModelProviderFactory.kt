package identity.offline.actualaddress

import androidx.fragment.app.Fragment
import veldalin.wallet.nambaone.di.viewmodel.ext.DependencyResolver

class ViewModelProviderFactory(
    val fragment: Fragment,
    qualifier: h0.b.c.l.a?,
    state: (() -> Any?)?,
    val ownerProducer: () -> h0.b.b.a.a,
    val parameters: (() -> Any?)?
) :
    () -> OfflineActualAddressPresenter {
    /**
     * Resolves OfflineActualAddressPresenter through the store returned by ownerProducer, passing
     * parameters on unchanged.
     */
    override fun invoke(): OfflineActualAddressPresenter {
        return DependencyResolver.getViewModel(
            fragment, null, null, ownerProducer,
            OfflineActualAddressPresenter::class, parameters
        )
    }
}
