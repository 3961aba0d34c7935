/*
 * Reads the screen title string from a fragment's argument bundle, as a reader function that a
 * property delegate calls.
 */
package app.spp.insets.actionbar

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class TitleArgument<T : Fragment>(key: String, defaultValue: String?) : (T, KProperty<*>) -> String {
    override fun invoke(thisRef: T, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_TITLE")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_TITLE has different class type")
        }
        // An absent argument reaches this cast as null and throws, so the fragment must be created
        // with EXTRA_TITLE set.
        return value as String
    }
}
