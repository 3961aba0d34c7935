package app.di.modules

import app.payload.gateway.PayloadRepository
import app.sheet.dismiss.DashboardViewModel
import app.spp.gateway2.SppInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardViewModelDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        // Both dependencies must be registered in the scope, or resolution fails when this factory
        // runs.
        return DashboardViewModel(scope.get<PayloadRepository>(), scope.get<SppInteractor>())
    }
}
