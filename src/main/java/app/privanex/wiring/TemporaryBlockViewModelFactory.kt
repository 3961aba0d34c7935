/*
 * Koin factory that takes no scope dependencies: the first two injected parameters, in order,
 * become blockAt and blockUntil of TemporaryBlockViewModel.
 */
package app.privanex.wiring

import app.auth.blocked.TemporaryBlockViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.threeten.bp.ZonedDateTime

internal val TemporaryBlockViewModelFactory = { _: Scope,
    params: ParametersHolder ->
    val (blockAt: ZonedDateTime, blockUntil: ZonedDateTime) = params
    TemporaryBlockViewModel(blockAt, blockUntil)
}
