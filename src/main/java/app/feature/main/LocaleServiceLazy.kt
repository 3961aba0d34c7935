package app.feature.main

import android.content.ComponentCallbacks
import app.locale.data.LocaleService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves LocaleService from the component's Koin container on each call; the qualifier and
 * parameters are not passed on.
 */
class LocaleServiceLazy(
    private val callbacks: ComponentCallbacks,
    holder: Qualifier? = null,
    initialize: ParametersDefinition? = null
) : Function0<LocaleService> {

    override fun invoke(): LocaleService = callbacks.getKoin().get()

}
