/*
 * A delegate function that fetches the EXTRA_TITLE fragment argument on each read and returns it
 * as an Int resource. A value of another type throws ClassCastException.
 */
package app.tariff.limitinfo

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

// Reads the title resource from the fragment arguments
class TitleArgument(key: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> Int {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Int {
        val value = thisRef.arguments?.get("EXTRA_TITLE")
        if (value != null && value !is Int) {
            throw ClassCastException("Property for EXTRA_TITLE has different class type")
        }
        return value as Int
    }

}
