/*
 * Koin definition that builds FavouriteServicePresenter around the SppInteractor resolved from the
 * scope; the parameters holder is not read.
 */
package app.di.modules

import app.spp.favourite.dialog.FavouriteServicePresenter
import app.spp.gateway2.SppInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavouriteServicePresenterDefinition : Function2<Scope, ParametersHolder, FavouriteServicePresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FavouriteServicePresenter(scope.get<SppInteractor>())
}
