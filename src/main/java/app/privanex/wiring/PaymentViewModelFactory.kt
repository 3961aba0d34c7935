package app.privanex.wiring

import veldalin.wallet.nambaone.ui.auth.screens.paymentbiometric.JalraFenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Fills the first two arguments by type and the third from the "ServerKey" qualifier. Definition
 * parameters are ignored.
 */
internal val PaymentViewModelFactory = { scope: Scope, _: ParametersHolder ->
    JalraFenViewModel(
        scope.get(),
        scope.get(),
        scope.get(named("ServerKey"))
    )
}
