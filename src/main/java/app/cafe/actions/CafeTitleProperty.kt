package app.cafe.actions

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

// The argument key is fixed; the constructor arguments are not read.
class CafeTitleProperty(key: String, default: Any?) : (Fragment, KProperty<*>) -> String {
    /**
     * Reads the title only from the fragment's arguments under the fixed key.
     */
    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val fragment = thisRef
        val value = fragment.arguments?.get("EXTRA_CAFE_TITLE")
        // A non-string value under the key throws ClassCastException naming the key.
        if (value !is String?) {
            throw ClassCastException("Property for EXTRA_CAFE_TITLE has different class type")
        }
        return value as String
    }
}
