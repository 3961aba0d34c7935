/*
 * Builds SaveFavouriteViewModel from the PayloadRepository and SppInteractor bindings in the
 * scope. Invoke's declared return type is Any, not the view model class.
 */
package app.di.modules

import app.payload.gateway.PayloadRepository
import app.sheet.dismiss.SaveFavouriteViewModel
import app.spp.gateway2.SppInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveFavouriteViewModelDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        return SaveFavouriteViewModel(scope.get<PayloadRepository>(), scope.get<SppInteractor>())
    }
}
