/*
 * Registers the authentication dependencies in Koin as singletons, each built lazily on first
 * lookup, so the order of the declarations does not matter.
 */
package auth.di

import app.analytics.AppCoroutineScope
import app.auth.AuthEventListener
import app.auth.AuthRemoteGateway
import app.auth.repository.AuthApi
import app.auth.repository.AuthRepositoryImpl
import app.auth.repository.NoOpAuthStore
import app.lock.state.AppLockInteractor
import app.secure.storage.SecureStorage
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val AuthModule = module {
    // Auth module
    single {
        AppLockInteractor(
            get<SecureStorage>(),
            get<AppCoroutineScope>()
        )
    }

    single {
        // Uses the Retrofit instance registered under this qualifier name, and lookup fails if
        // none is registered.
        get<Retrofit>(named("RETROFIT_BASE_ADDRESS")).create(
            AuthApi::class.java
        )
    } bind AuthApi::class

    // Can also be resolved as AuthRemoteGateway, and is backed by the AuthApi singleton above.
    single {
        AuthRepositoryImpl(get<AuthApi>())
    } bind AuthRemoteGateway::class

    single { NoOpAuthStore() } bind AuthEventListener::class
    // End Auth module
}
