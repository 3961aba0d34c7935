/*
 * Reads the IdentifyPassportInfoFragment.Type from a fragment's arguments for property delegation.
 */
package app.identify.scan.form

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class InfoTypeProperty(name: String, owner: Any?) : Function2<Fragment, KProperty<*>, IdentifyPassportInfoFragment.Type> {
    override operator fun invoke(
        thisRef: Fragment,
        property: KProperty<*>
    ): IdentifyPassportInfoFragment.Type {
        val arguments: Bundle? = thisRef.arguments
        val value: Any? = arguments?.get("EXTRA_INFO_TYPE")

        // A value of another type is rejected here; a missing value passes this check but the cast
        // below then throws, so the argument is required.
        if (value != null && value !is IdentifyPassportInfoFragment.Type) {
            throw ClassCastException("Property for EXTRA_INFO_TYPE has different class type")
        }
        return value as IdentifyPassportInfoFragment.Type
    }
}
