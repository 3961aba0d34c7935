package app.di.modules

import app.qr.gateway.QrCodeInteractor
import app.spp.favourite.dialog.FavouriteServicePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListItemViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {

        // Params are ignored; only the QrCodeInteractor from the scope is needed.
        return FavouriteServicePresenter(scope.get<QrCodeInteractor>())
    }
}
