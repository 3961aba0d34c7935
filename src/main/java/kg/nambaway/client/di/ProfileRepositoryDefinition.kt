package kg.nambaway.client.di

import android.content.Context
import com.google.gson.Gson
import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.profile.ProfileRepositoryImpl
import kg.nambaway.client.data.storage.dao.ProfileDao

object ProfileRepositoryDefinition : (b, a) -> ProfileRepository {
    override fun invoke(scope: b, parameters: a): ProfileRepository {
        // Gson is requested with the "TAXI_SCOPE" argument, like ClientApi; Context and ProfileDao
        // are requested by class with null.
        return ProfileRepositoryImpl(
            scope.a(Context::class, null, null),
            scope.a(ClientApi::class, e0.b.a.j0.a.a.a.E("TAXI_SCOPE"), null),
            scope.a(ProfileDao::class, null, null),
            scope.a(Gson::class, e0.b.a.j0.a.a.a.E("TAXI_SCOPE"), null)
        )
    }
}
