package app.di2

import android.content.ComponentCallbacks
import app.di.DependencyResolver
import app.locale.data.DeepLinkIntentHolder

class DeepLinkIntentHolderProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> DeepLinkIntentHolder {

    override fun invoke(): DeepLinkIntentHolder {
        // Looks up DeepLinkIntentHolder by type alone on every call, ignoring qualifier and parameters.
        return DependencyResolver.getKoin(callbacks)
            .get(DeepLinkIntentHolder::class, null, null)
    }
}
