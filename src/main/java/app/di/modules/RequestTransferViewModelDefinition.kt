/*
 * Builds RequestTransferViewModel with its no-argument constructor. The scope and parameters
 * passed to invoke are both ignored.
 */
package app.di.modules

import app.transfer.request.RequestTransferViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestTransferViewModelDefinition : Function2<Scope, ParametersHolder, RequestTransferViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): RequestTransferViewModel {

        return RequestTransferViewModel()
    }
}
