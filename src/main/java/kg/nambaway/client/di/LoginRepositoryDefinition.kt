/*
 * Supplies Koin with a LoginRepository: each invocation resolves a Context, the
 * TAXI_SCOPE-qualified ClientApi and an unqualified PreferencesHelper from the given scope and
 * hands them to LoginRepositoryImpl.
 */
package kg.nambaway.client.di

import org.koin.core.qualifier.named
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.login.LoginRepository
import kg.nambaway.client.data.repository.login.LoginRepositoryImpl

object LoginRepositoryDefinition : (Scope, ParametersHolder) -> LoginRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRepository {
        // The arguments are positional, so their order must follow the LoginRepositoryImpl
        // constructor.
        return LoginRepositoryImpl(
            scope.get(Context::class, null, null),
            scope.get(ClientApi::class, named("TAXI_SCOPE"), null),
            scope.get(PreferencesHelper::class, null, null)
        )
    }
}
