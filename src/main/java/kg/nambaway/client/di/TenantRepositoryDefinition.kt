/*
 * Supplies Koin with a TenantRepository: a Context, the TAXI_SCOPE-qualified ClientApi and a
 * TenantDao are resolved from the scope and handed to TenantRepositoryImpl.
 */
package kg.nambaway.client.di

import org.koin.core.qualifier.named
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.repository.tenant.TenantRepositoryImpl
import kg.nambaway.client.data.storage.dao.TenantDao

object TenantRepositoryDefinition : (Scope, ParametersHolder) -> TenantRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TenantRepository {
        // The positional order of these lookups must match the TenantRepositoryImpl constructor,
        // and only the API client needs the TAXI_SCOPE name.
        return TenantRepositoryImpl(
            scope.get(Context::class, null, null),
            scope.get(ClientApi::class, named("TAXI_SCOPE"), null),
            scope.get(TenantDao::class, null, null)
        )
    }
}
