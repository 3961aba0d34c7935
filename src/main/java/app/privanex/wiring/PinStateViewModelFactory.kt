package app.privanex.wiring

import veldalin.wallet.nambaone.ui.auth.screens.resetpaymentpin.PinStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Fills the first two arguments by type and the third from the "ServerKey" qualifier. Definition
 * parameters are ignored.
 */
internal val PinStateViewModelFactory = { scope: Scope, _: ParametersHolder ->
    PinStateViewModel(
        scope.get(),
        scope.get(),
        scope.get(named("ServerKey"))
    )
}
