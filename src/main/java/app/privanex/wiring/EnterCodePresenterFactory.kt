/*
 * Creates an EnterCodePresenter from four scope dependencies resolved by type and a PhoneNumber
 * supplied by the caller at injection.
 */
package app.privanex.wiring

import app.dialog.confirm.EnterCodePresenter
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EnterCodePresenterFactory : Function2<Scope, ParametersHolder, EnterCodePresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnterCodePresenter {
        // Destructuring reads the first injection parameter, so the caller must pass a PhoneNumber
        // there.
        val (number: PhoneNumber) = params; return EnterCodePresenter(scope.get(), scope.get(), scope.get(), scope.get(), number)
    }
}
