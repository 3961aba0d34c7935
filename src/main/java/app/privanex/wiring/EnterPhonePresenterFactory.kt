package app.privanex.wiring

import app.auth.enterphone.EnterPhonePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All three EnterPhonePresenter arguments come from the scope; no caller parameters are read.
 */
object EnterPhonePresenterFactory : Function2<Scope, ParametersHolder, EnterPhonePresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnterPhonePresenter {
        return EnterPhonePresenter(scope.get(), scope.get())
    }
}
