package app.di.modules

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as ArityLambda
import app.wallet.list.toolbar.WithdrawAmountPresenter
import app.spp.gateway2.SppInteractor

internal object PaymentViewModelDefinition2 : ArityLambda<WithdrawAmountPresenter>(2), Function2<h0.b.c.n.b, h0.b.c.k.a, WithdrawAmountPresenter> {
    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): WithdrawAmountPresenter {
        // It has the same single SppInteractor dependency as WithdrawSppListPresenter in
        // ProfileViewModelDefinition2, and params is not read.
        return WithdrawAmountPresenter(scope.a(SppInteractor::class, null, null))
    }
}
