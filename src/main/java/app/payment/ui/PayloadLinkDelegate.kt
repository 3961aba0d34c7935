/*
 * Reads the payload link from a fragment's arguments, throwing ClassCastException when the stored
 * value is not a String.
 */
package app.payment.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class PayloadLinkDelegate : (Fragment, KProperty<*>) -> String {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_PAYLOAD_LINK")
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_PAYLOAD_LINK has different class type")
        }
        // A missing argument also fails here, because the cast targets non-null String.
        return value as String
    }
}
