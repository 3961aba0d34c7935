/*
 * Builds a WithdrawSppListPresenter from the SppInteractor, resolved unqualified from the Koin
 * scope; parameters are not read.
 */
package app.di.modules

import kotlin.jvm.internal.Lambda as ArityLambda
import app.ui.insets.WithdrawSppListPresenter
import app.spp.gateway2.SppInteractor

/**
 * The Lambda base with arity 2 matches the two arguments that invoke takes.
 */
internal object WithdrawSppListPresenterDefinition : ArityLambda<WithdrawSppListPresenter>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, WithdrawSppListPresenter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): WithdrawSppListPresenter {
        return WithdrawSppListPresenter(scope.get(SppInteractor::class, null, null))
    }
}
