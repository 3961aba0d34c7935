/*
 * Supplies the optional region id String from the fragment's arguments to a delegated property.
 */
package app.agent.patent

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Reads the optional "EXTRA_REGION_ID" argument of the fragment.
 */
class RegionIdArgumentReader(
    key: String,
    defaultValue: Any?
) : (Fragment, KProperty<*>) -> String? {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String? {
        val value = thisRef.arguments?.get("EXTRA_REGION_ID")
        // Absent arguments give null. Only a value of another type throws ClassCastException.
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_REGION_ID has different class type")
        }
        return value as String?
    }
}
