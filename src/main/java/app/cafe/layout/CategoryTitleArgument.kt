/*
 * Fetches the category title String stored under EXTRA_CATEGORY_TITLE in the fragment's arguments,
 * checking its type first.
 */
package app.cafe.layout

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class CategoryTitleArgument(name: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> String {

        override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
            val key = "EXTRA_CATEGORY_TITLE"
            val value = thisRef.arguments?.get(key)
            if (value != null && value !is String) {
                throw ClassCastException("Property for $key has different class type")
            }
            // Null arguments or no entry make the cast throw, so the fragment must be created with
            // a title.
            return value as String
        }
}
