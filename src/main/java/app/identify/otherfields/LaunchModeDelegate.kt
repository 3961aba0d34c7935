/*
 * Builds a property reader that returns the fragment argument under the key, or the default when
 * absent. A value of another type throws ClassCastException, and with no argument and a null
 * default the final cast fails too.
 */
package app.identify.otherfields

import androidx.fragment.app.Fragment
import app.identity.IdentifyMode
import kotlin.reflect.KProperty

internal fun launchModeArgument(
    key: String,
    default: IdentifyMode?
): (Fragment, KProperty<*>) -> IdentifyMode = { thisRef, _ ->
    val value = thisRef.arguments?.get(key) ?: default
    if (value != null && value !is IdentifyMode) {
        throw ClassCastException("Property for $key has different class type")
    }
    value as IdentifyMode
}
