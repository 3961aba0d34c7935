package app.di.modules

import app.merchant.refresh.MerchantSearchPresenter
import app.wallet.interactor.MerchantInteractor
import h0.b.c.k.a
import h0.b.c.n.Scope
import kotlin.jvm.functions.Function2

object LoginViewModelFactory : Function2<Scope, a, MerchantSearchPresenter> {
    /**
     * Passed parameters are ignored; each call builds a new presenter around the scope's
     * MerchantInteractor.
     */
    override fun invoke(scope: Scope, params: a) = MerchantSearchPresenter(scope.get<MerchantInteractor>())
}
