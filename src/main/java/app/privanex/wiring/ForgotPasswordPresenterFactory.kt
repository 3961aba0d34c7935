/*
 * Creates a ForgotPasswordPresenter for Koin from one dependency resolved by its constructor
 * parameter type; parameters passed at injection are not used.
 */
package app.privanex.wiring

import app.auth.forgot.ForgotPasswordPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ForgotPasswordPresenterFactory : Function2<Scope, ParametersHolder, ForgotPasswordPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): ForgotPasswordPresenter {
        return ForgotPasswordPresenter(scope.get())
    }
}
