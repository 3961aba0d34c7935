package app.privanex.wiring

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs a Context in the scope. Definition parameters are ignored.
 */
internal val ContextDefinition = { scope: Scope, _: DefinitionParameters ->
    u.d.e(scope.get<Context>())
}
