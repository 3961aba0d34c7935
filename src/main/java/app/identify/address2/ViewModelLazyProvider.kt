package app.identify.address2

import androidx.fragment.app.Fragment
import app.di.viewmodel.DependencyResolver
import h0.b.c.l.a

class ViewModelLazyProvider(
    private val fragment: Fragment,
    parametersHolder: a?,
    ownerProducer: () -> Any?,
    private val parametersProducer: () -> Any?,
    private val extrasProducer: () -> Any?
) : () -> ResidenceAddressPresenter {
    /**
     * Resolves ResidenceAddressPresenter for this fragment, forwarding the parameters and extras
     * producers each time it is invoked.
     */
    override fun invoke(): ResidenceAddressPresenter =
            DependencyResolver.resolveViewModel(
                    fragment,
                    null,
                    null,
                    parametersProducer,
                    ResidenceAddressPresenter::class,
                    extrasProducer)
}
