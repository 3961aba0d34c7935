/*
 * Produces a QrInfoPresenter for a fragment by calling the dependency resolver each time it is
 * invoked.
 */
package app.qr.info

import androidx.fragment.app.Fragment
import app.di.DependencyResolver

class QrInfoViewModelLazy(
    private val fragment: Fragment,
    parametersHolder: org.koin.core.qualifier.Qualifier?,
    ownerProducer: (() -> Any)?,
    private val storeProducer: () -> Any,
    private val parametersProducer: () -> Any
) : () -> QrInfoPresenter {


    override fun invoke(): QrInfoPresenter {
        // storeProducer is passed as the owner and parametersProducer as the parameters, with no
        // qualifier or state.
        return DependencyResolver.resolve(
            fragment,
            qualifier = null,
            state = null,

            owner = storeProducer,
            clazz = QrInfoPresenter::class,
            parameters = parametersProducer
        )
    }

}
