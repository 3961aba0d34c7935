package app.di.modules

import h0.b.c.k.a
import h0.b.c.n.Scope
import kotlin.jvm.functions.Function2
import wallet.topup.info.TopupInfoViewModel

object HomeViewModelFactory : Function2<Scope, a, TopupInfoViewModel> {
    /**
     * Needs nothing from the scope; each call returns a new TopupInfoViewModel.
     */
    override fun invoke(scope: Scope, params: a) = TopupInfoViewModel()
}
