/*
 * Koin definition that constructs a fresh ClientProfileToProfileMapper; the constructor takes no
 * arguments, so the scope and parameters go unused.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.ClientProfileToProfileMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientProfileToProfileMapperDefinition : Function2<Scope, ParametersHolder, ClientProfileToProfileMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): ClientProfileToProfileMapper = ClientProfileToProfileMapper()
}
