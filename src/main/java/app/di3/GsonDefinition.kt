package app.di3

import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import java.lang.reflect.Type

object GsonDefinition {
    val instance: (Scope, DefinitionParameters) -> Gson = { scope, _ ->
        val typeAdapters: List<Pair<Type, Any>> = scope.get(named("MODULE_TYPE_ADAPTERS"))
        v.i.c.k().apply {
            typeAdapters.forEach {
                this.b(it.first, it.second)
            }
            k = true
        }.a()
    }
}
