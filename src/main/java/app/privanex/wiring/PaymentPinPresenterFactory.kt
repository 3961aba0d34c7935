/*
 * Koin factory that builds PaymentPinPresenter from one dependency resolved by type plus the
 * definition named ServerKey.
 */
package app.privanex.wiring

import app.jalrafen.presenter.PaymentPinPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val PaymentPinPresenterFactory = { scope: Scope, _: ParametersHolder ->
    PaymentPinPresenter(
        scope.get(),
        scope.get(named("ServerKey"))
    )
}
