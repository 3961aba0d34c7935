/*
 * Reads the category id from the fragment's arguments under EXTRA_CATEGORY_ID on each call.
 */
package app.cafe.layout

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class CategoryIdArgument(name: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> String {

        override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
            val key = "EXTRA_CATEGORY_ID"
            val value = thisRef.arguments?.get(key)
            if (value != null && value !is String) {
                throw ClassCastException("Property for $key has different class type")
            }
            // A missing key or absent arguments leaves value null, so this cast throws instead of
            // returning a default.
            return value as String
        }
}
