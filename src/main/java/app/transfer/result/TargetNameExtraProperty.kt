/*
 * Supplies a Fragment's String argument stored under a given key, falling back to the default when
 * absent or null, and rejecting non-String values.
 */
package app.transfer.result

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class TargetNameExtraProperty(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment, KProperty<*>) -> String {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        // A value of another type fails here; a null one fails at the cast, since the result is
        // non-null.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as String
    }
}
