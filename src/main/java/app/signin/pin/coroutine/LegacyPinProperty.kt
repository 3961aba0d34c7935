/*
 * Reads the legacy-PIN flag from a fragment's arguments by key and uses the default when the key
 * is absent. A non-Boolean value throws ClassCastException.
 */
package app.signin.pin.coroutine

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class LegacyPinProperty(
    private val key: String,
    private val default: Boolean?
) : (Fragment, KProperty<*>) -> Boolean {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Boolean {
        val value = thisRef.arguments?.get(key) ?: default
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property for $key has different class type")
        }
        // With a null default, a missing key fails this cast, so the argument must be present;
        // newInstance always sets it.
        return value as Boolean
    }
}
