/*
 * Koin factory that builds PaymentResetPinPresenter from two dependencies resolved by type and a
 * third qualified as ServerKey.
 */
package app.privanex.wiring

import app.auth.pin.reset.PaymentResetPinPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val PaymentResetPinPresenterFactory = { scope: Scope, _: ParametersHolder ->
    PaymentResetPinPresenter(
        scope.get(),
        scope.get(),
        scope.get(named("ServerKey"))
    )
}
