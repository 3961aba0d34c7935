/*
 * Koin factory that builds ChangePinPresenter from two dependencies resolved by type and a third
 * taken from the definition qualified as ServerKey.
 */
package app.privanex.wiring

import app.auth.pin.change.ChangePinPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val ChangePinPresenterFactory = { scope: Scope, _: ParametersHolder ->
    ChangePinPresenter(
        scope.get(),
        scope.get(),
        scope.get(named("ServerKey"))
    )
}
