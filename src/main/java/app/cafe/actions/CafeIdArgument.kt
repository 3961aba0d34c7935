/*
 * Supplies the cafe id for a fragment property by reading the EXTRA_CAFE_ID entry from that
 * fragment's arguments bundle.
 */
package app.cafe.actions

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class CafeIdArgument(
    key: String,
    defaultValue: Any?,
) : (Fragment, KProperty<*>) -> String
{

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get(EXTRA_CAFE_ID)
        // A non-String value throws here, and a missing value fails at the final cast.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_CAFE_ID has different class type")
        }
        return value as String
    }
    
    companion object {
        const val EXTRA_CAFE_ID = "EXTRA_CAFE_ID"
    }
}
