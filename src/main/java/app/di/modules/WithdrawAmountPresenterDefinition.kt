package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.wallet.list.toolbar.WithdrawAmountPresenter
import app.spp.gateway2.SppInteractor

internal object WithdrawAmountPresenterDefinition : ArityLambda<WithdrawAmountPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, WithdrawAmountPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): WithdrawAmountPresenter {
        // It has the same single SppInteractor dependency as WithdrawSppListPresenter in
        // WithdrawSppListPresenterDefinition, and params is not read.
        return WithdrawAmountPresenter(scope.get(SppInteractor::class, null, null))
    }
}
