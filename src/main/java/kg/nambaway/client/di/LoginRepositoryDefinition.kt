package kg.nambaway.client.di

import android.content.Context
import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.login.LoginRepository
import kg.nambaway.client.data.repository.login.LoginRepositoryImpl

object LoginRepositoryDefinition : (b, a) -> LoginRepository {
    override fun invoke(scope: b, parameters: a): LoginRepository {
        // Arguments follow the constructor order Context, ClientApi, PreferencesHelper; only
        // ClientApi is requested with "TAXI_SCOPE".
        return LoginRepositoryImpl(
            scope.a(Context::class, null, null),
            scope.a(ClientApi::class, e0.b.a.j0.a.a.a.E("TAXI_SCOPE"), null),
            scope.a(PreferencesHelper::class, null, null)
        )
    }
}
