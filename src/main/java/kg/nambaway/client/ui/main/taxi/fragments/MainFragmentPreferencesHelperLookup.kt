/*
 * A function object that, each time it is invoked, resolves PreferencesHelper from the Koin
 * container reached through the given component callbacks, passing on the optional qualifier and
 * parameters.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import android.content.ComponentCallbacks
import kg.nambaway.client.data.PreferencesHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MainFragmentPreferencesHelperLookup(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoin().get<Any?>(PreferencesHelper::class, qualifier, parameters)
    }
}
