/*
 * Reads the fragment argument stored under "EXTRA_ICON" as a String, each time the delegated
 * property is read.
 */
package app.deeplink.screens

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class IconArgDelegate(argKey: String, defaultValue: Any?) : Function2<Fragment, KProperty<*>, String> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_ICON")
        // A non-String value fails here with the key in its message; a null value or a missing
        // bundle fails at the cast below.
        if (value != null && value !is String) {
            throw ClassCastException("Property for " + "EXTRA_ICON" + " has different class type")
        }
        return value as String
    }
}
