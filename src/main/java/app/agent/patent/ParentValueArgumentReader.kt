/*
 * Supplies the parent value, a nullable String, from the fragment's arguments when the delegated
 * property is read.
 */
package app.agent.patent

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Reads the optional "EXTRA_PARENT_VALUE" argument of the fragment.
 */
class ParentValueArgumentReader(
    key: String,
    defaultValue: Any?
) : (Fragment, KProperty<*>) -> String? {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String? {
        val value = thisRef.arguments?.get("EXTRA_PARENT_VALUE")
        // Only a non-String value throws. An absent argument, or absent arguments, yield null.
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_PARENT_VALUE has different class type")
        }
        return value as String?
    }
}
