/*
 * Koin definition that returns a new AcceptProfileToProfileMapper on each call; its type
 * Function2<Scope, ParametersHolder, T> matches Koin's definition lambda.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.AcceptProfileToProfileMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AcceptProfileToProfileMapperDefinition : Function2<Scope, ParametersHolder, AcceptProfileToProfileMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AcceptProfileToProfileMapper = AcceptProfileToProfileMapper()
}
