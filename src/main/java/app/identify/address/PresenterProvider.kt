package app.identify.address

import androidx.fragment.app.Fragment
import app.di.viewmodel.ext.DependencyResolver
import h0.b.c.l.a

class PresenterProvider(
    private val fragment: Fragment,
    qualifier: a?,
    stateProvider: (() -> Any?)?,
    private val storeOwnerProvider: () -> Any?,
    private val parametersProvider: () -> Any?
) : () -> Any {
    /**
     * Resolves the presenter by class for this fragment and passes both providers through without
     * calling them here.
     */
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
