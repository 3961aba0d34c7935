/*
 * Creates a ProfileRepository for Koin by taking a Context, a ClientApi, a ProfileDao and a Gson
 * instance from the scope and passing them to ProfileRepositoryImpl in that order.
 */
package kg.nambaway.client.di

import org.koin.core.qualifier.named
import android.content.Context
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.profile.ProfileRepositoryImpl
import kg.nambaway.client.data.storage.dao.ProfileDao

object ProfileRepositoryDefinition : (Scope, ParametersHolder) -> ProfileRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileRepository {
        // The API client and Gson come from TAXI_SCOPE-qualified definitions; Context and
        // ProfileDao are unqualified.
        return ProfileRepositoryImpl(
            scope.get(Context::class, null, null),
            scope.get(ClientApi::class, named("TAXI_SCOPE"), null),
            scope.get(ProfileDao::class, null, null),
            scope.get(Gson::class, named("TAXI_SCOPE"), null)
        )
    }
}
