package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.ui.insets.WithdrawSppListPresenter
import app.spp.gateway2.SppInteractor

internal object ProfileViewModelDefinition2 : ArityLambda<WithdrawSppListPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, WithdrawSppListPresenter> {
    /**
     * Each invoke builds a new WithdrawSppListPresenter. params is never read, so nothing the
     * caller passes reaches it.
     */
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): WithdrawSppListPresenter {
        return WithdrawSppListPresenter(scope.a(SppInteractor::class, null, null))
    }
}
