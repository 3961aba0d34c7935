package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SimpleViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        // Ignores scope and params, and a new presenter is built per call.
        return FilterPresenter()
    }
}
