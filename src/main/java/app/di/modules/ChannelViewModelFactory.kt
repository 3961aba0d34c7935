package app.di.modules

import app.spp.favourite.dialog.FavouriteServicePresenter
import app.spp.gateway2.SppInteractor
import h0.b.c.k.a
import h0.b.c.n.Scope
import kotlin.jvm.functions.Function2

object ChannelViewModelFactory : Function2<Scope, a, FavouriteServicePresenter> {
    /**
     * Passed parameters go unused; if SppInteractor has no definition, the scope lookup throws
     * here.
     */
    override fun invoke(scope: Scope, params: a) = FavouriteServicePresenter(scope.get<SppInteractor>())
}
