/*
 * Koin definition that instantiates ReferralItemToReferralMapper with no constructor arguments. As
 * a result, the scope and parameters it receives are unused.
 */
package kg.nambaway.client.di

import kg.nambaway.client.data.storage.mappers.tenant.ReferralItemToReferralMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReferralItemToReferralMapperDefinition : Function2<Scope, ParametersHolder, ReferralItemToReferralMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ReferralItemToReferralMapper = ReferralItemToReferralMapper()
}
