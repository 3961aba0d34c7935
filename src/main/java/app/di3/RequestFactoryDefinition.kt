/*
 * Assembles a RequestFactory from the Android Context and four interceptors. One adds auth headers
 * from SessionStore, one adds date headers, one handles errors with the shared Gson, and one reads
 * LocaleStore.
 */
package app.di3

import android.content.Context
import app.net.ssl.RequestFactory
import app.network.errorhandling.ErrorInterceptor
import app.network.interceptor.AuthHeaderInterceptor
import app.network.interceptor.DateHeaderInterceptor
import app.network.interceptor.LocaleInterceptor
import app.network.auth.SessionStore
import app.locale2.LocaleStore
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RequestFactoryDefinition {
    /**
     * AppModule registers this as a factory, so every lookup creates new interceptor objects,
     * while SessionStore, Gson and LocaleStore are resolved from the scope.
     */
    val instance: (Scope, ParametersHolder) -> RequestFactory = { scope, _ ->
        RequestFactory(
            context = scope.get<Context>(),
            sessionInterceptor = AuthHeaderInterceptor(scope.get<SessionStore>()),
            dateInterceptor = DateHeaderInterceptor(),
            errorInterceptor = ErrorInterceptor(
                gson = scope.get<Gson>(),
            ),
            localeInterceptor = LocaleInterceptor(
                localeInteractor = scope.get<LocaleStore>(),
            ),
        )
    }
}
