/*
 * Reads a fragment argument by key as the launch mode, using the default when the argument is
 * missing.
 */
package app.identify.address2

import androidx.fragment.app.Fragment
import app.identity.IdentifyMode
import kotlin.reflect.KProperty

class LaunchModeProperty(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment, KProperty<*>) -> IdentifyMode {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): IdentifyMode {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        // A null value passes this check; any other type that is not a mode throws, naming the
        // key.
        if (value != null && value !is IdentifyMode) {
            throw ClassCastException("Property for $key has different class type")
        }
        // A null value fails this cast and throws.
        return value as IdentifyMode
    }
}
