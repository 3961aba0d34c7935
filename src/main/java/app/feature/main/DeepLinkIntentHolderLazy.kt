package app.feature.main

import android.content.ComponentCallbacks
import app.locale.data.DeepLinkIntentHolder
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves DeepLinkIntentHolder from the component's Koin container on each call; the qualifier and
 * parameters are not passed on.
 */
class DeepLinkIntentHolderLazy(
    private val callbacks: ComponentCallbacks,
    holder: Qualifier? = null,
    initialize: ParametersDefinition? = null
) : Function0<DeepLinkIntentHolder> {

    override fun invoke(): DeepLinkIntentHolder = callbacks.getKoin().get()

}
