/*
 * Property delegate that reads the payment link from a fragment's arguments and returns it as a
 * String.
 */
package feature.pay.ui

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class PaymentLinkArgument(key: String, defaultValue: Any?) : Function2<Fragment, KProperty<*>, String> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_PAYMENT_LINK")
        if (value != null && value !is String) {
            // A value of another type fails here with a clear message.
            throw ClassCastException("Property for EXTRA_PAYMENT_LINK has different class type")
        }
        // An absent argument is null, and this cast then throws.
        return value as String
    }
}
