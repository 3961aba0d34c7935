package app.di2

import android.content.ComponentCallbacks
import app.di.DependencyResolver
import app.locale.data.LocaleService

class LocaleServiceProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> LocaleService {

    override fun invoke(): LocaleService {
        // Looks up LocaleService by type alone on every call, ignoring qualifier and parameters.
        return DependencyResolver.getKoin(callbacks)
            .get(LocaleService::class, null, null)
    }
}
