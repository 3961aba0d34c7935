package app.privanex.wiring

import app.di.DependencyResolver
import app.dialog.cipher.second.SecondCipherPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BalanceViewModelFactory : Function2<Scope, ParametersHolder, SecondCipherPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): SecondCipherPresenter {
        // The second argument is the "ServerKey"-qualified String, the same qualifier the PIN
        // factories in this package use.
        return SecondCipherPresenter(
            scope.get(),
            scope.get<String>(DependencyResolver.qualifier("ServerKey"))
        )
    }
}
