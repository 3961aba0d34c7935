/*
 * Reads the category id string from a fragment's argument bundle, as a reader function that a
 * property delegate calls.
 */
package app.spp.insets.actionbar

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class CategoryIdArgument<T : Fragment>(key: String, defaultValue: String?) : (T, KProperty<*>) -> String {
    override fun invoke(thisRef: T, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_CATEGORY_ID")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_CATEGORY_ID has different class type")
        }
        // An absent argument reaches this cast as null and throws, so the fragment must be created
        // with EXTRA_CATEGORY_ID set.
        return value as String
    }
}
