package app.di.modules

import app.transfer.request.RequestTransferViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyStateViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        // Takes no dependencies or parameters, and a new instance is built on every call.
        return RequestTransferViewModel()
    }
}
