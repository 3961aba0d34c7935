/*
 * Supplies the district type to a delegated fragment property by fetching it from the fragment's
 * arguments and checking its type.
 */
package app.agent.patent

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.agent.model.EnumPatentDistrictType

/**
 * Reads the required "EXTRA_DISTRICT_TYPE" argument of the fragment.
 */
class DistrictTypeArgumentReader(
    key: String,
    defaultValue: Any?
) : (Fragment, KProperty<*>) -> EnumPatentDistrictType {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): EnumPatentDistrictType {
        val value = thisRef.arguments?.get("EXTRA_DISTRICT_TYPE")
        // A value of another type throws ClassCastException here. A missing value passes this
        // check but then fails the non-null cast below.
        if (value != null && value !is EnumPatentDistrictType) {
            throw ClassCastException("Property for EXTRA_DISTRICT_TYPE has different class type")
        }
        return value as EnumPatentDistrictType
    }
}
