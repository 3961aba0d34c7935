package app.di3

import android.content.Context
import app.context.ContextHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NetworkClientDefinition {
    /**
     * Resolution fails unless the scope has a Context definition.
     */
    val instance: (Scope, DefinitionParameters) -> ContextHelper = { scope, _ ->
        ContextHelper(scope.get<Context>())
    }
}
