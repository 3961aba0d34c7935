package app.privanex.wiring

import android.content.Context
import veldalin.wallet.nambaone.ui.auth.storage.NavigationArgs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Built from the scope's Context. Definition parameters are ignored.
 */
internal val LocalStorageDefinition = { scope: Scope,
    _: DefinitionParameters ->
    NavigationArgs(scope.get<Context>())
}
