/*
 * Koin definition for Gson that leaves creation to ServiceFactory.makeGson and ignores both scope
 * and parameters.
 */
package kg.nambaway.client.di

import com.google.gson.Gson
import kg.nambaway.client.data.network.ServiceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GsonDefinition : Function2<Scope, ParametersHolder, Gson> {
    override fun invoke(scope: Scope, params: ParametersHolder): Gson = ServiceFactory.makeGson()
}
