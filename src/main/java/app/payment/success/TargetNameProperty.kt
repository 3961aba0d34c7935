/*
 * Reads the payment target name from a fragment's arguments and serves as the delegate getter for
 * PaySuccessFragment.
 */
package app.payment.success

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal
class TargetNameProperty(name: String?, defaultValue: Any?) : Function2<Fragment, KProperty<*>, String> {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val args = thisRef.arguments
        val value = args?.get("EXTRA_TARGET_NAME")
        // A non-String value fails here, and a missing key makes the cast below throw instead.
        if (value != null && value !is String) throw ClassCastException("Property for ${"EXTRA_TARGET_NAME"} has different class type")
        return value as String
    }
}
