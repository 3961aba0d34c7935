/*
 * Reads the favourite flag from a fragment's arguments and serves as the delegate getter for
 * PaySuccessFragment.
 */
package app.payment.success

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal
class SaveToFavouriteProperty(name: String?, defaultValue: Any?) : Function2<Fragment, KProperty<*>, Boolean> {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Boolean {
        val args = thisRef.arguments
        val value = args?.get("EXTRA_SAVE_TO_FAVOURITE")
        // A non-Boolean value fails here, and a missing key makes the cast below throw, so there
        // is no false default.
        if (value != null && value !is Boolean) throw ClassCastException("Property for ${"EXTRA_SAVE_TO_FAVOURITE"} has different class type")
        return value as Boolean
    }
}
