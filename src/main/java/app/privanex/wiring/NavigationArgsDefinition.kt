/*
 * Koin definition creating NavigationArgs from the Context available in the resolving scope.
 */
package app.privanex.wiring

import android.content.Context
import veldalin.wallet.nambaone.ui.auth.storage.NavigationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NavigationArgsDefinition = { scope: Scope,
    _: ParametersHolder ->
    NavigationArgs(scope.get<Context>())
}
