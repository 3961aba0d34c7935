/*
 * Builds the ClientGeoApi for Koin through ServiceFactory.makeGeoService.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.network.ServiceFactory
import kg.nambaway.client.data.network.interfaces.ClientGeoApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientGeoApiDefinition : Function2<Scope, ParametersHolder, ClientGeoApi> {
    /**
     * Passes false first; the second argument is resolved from the scope by the inferred type of
     * that parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ClientGeoApi =
        ServiceFactory.makeGeoService(false, scope.get())
}
