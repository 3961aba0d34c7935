/*
 * Builds a WithdrawTypePresenter from the analytics logger and the SppInteractor. Both are
 * resolved from the Koin scope by explicit type, in constructor order, and passed parameters are
 * ignored.
 */
package app.di.modules

import app.spp.gateway2.SppInteractor
import app.wallet.interactor.AnalyticsLogger
import app.wallet.list.WithdrawTypePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WithdrawTypePresenterDefinition : Function2<Scope, ParametersHolder, WithdrawTypePresenter> {

    override fun invoke(scope: Scope, params: ParametersHolder): WithdrawTypePresenter {

        return WithdrawTypePresenter(scope.get<AnalyticsLogger>(), scope.get<SppInteractor>())
    }
}
