package app.privanex.wiring

import app.auth.enterphone.EnterPhoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All three EnterPhoneViewModel arguments come from the scope; no caller parameters are read.
 */
object TransferViewModelFactory : Function2<Scope, ParametersHolder, EnterPhoneViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnterPhoneViewModel {
        return EnterPhoneViewModel(scope.get(), scope.get(), scope.get())
    }
}
