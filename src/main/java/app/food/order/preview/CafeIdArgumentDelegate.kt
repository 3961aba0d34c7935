/*
 * Reads the cafe id from a fragment's arguments under EXTRA_CAFE_ID, rejects non-string values,
 * and falls back to the default when the argument is absent.
 */
package app.food.order.preview

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class CafeIdArgumentDelegate(
    key: String, private val default: String?
) : (Fragment, KProperty<*>) -> String {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_CAFE_ID")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_CAFE_ID has different class type")
        }
        // With no argument and a null default, casting null to String throws.
        return (value ?: default) as String
    }
}
