/*
 * Reads the fragment argument stored under "EXTRA_DESCRIPTION" as a String, each time the
 * delegated property is read.
 */
package app.deeplink.screens

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class DescriptionArgDelegate(argKey: String, defaultValue: Any?) : Function2<Fragment, KProperty<*>, String> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_DESCRIPTION")
        // A non-String value fails here with the key in its message; a null value, or a missing
        // arguments bundle, fails at the cast below.
        if (value != null && value !is String) {
            throw ClassCastException("Property for " + "EXTRA_DESCRIPTION" + " has different class type")
        }
        return value as String
    }
}
