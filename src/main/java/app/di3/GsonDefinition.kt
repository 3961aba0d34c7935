/*
 * Builds the shared Gson from a list of (Type, adapter) pairs resolved under the
 * MODULE_TYPE_ADAPTERS qualifier.
 */
package app.di3

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import java.lang.reflect.Type

object GsonDefinition {
    val instance: (Scope, ParametersHolder) -> Gson = { scope, _ ->
        val typeAdapters: List<Pair<Type, Any>> = scope.get(named("MODULE_TYPE_ADAPTERS"))
        GsonBuilder().apply {
            // Adapters are registered in list order; an empty list leaves only Gson's built-in
            // adapters.
            typeAdapters.forEach {
                this.registerTypeAdapter(it.first, it.second)
            }
            // Maps with complex key types are written as arrays of key/value pairs instead of
            // through toString keys.
            enableComplexMapKeySerialization()
        }.create()
    }
}
