/*
 * Reads the payment amount from a fragment's arguments and serves as the delegate getter for
 * PaySuccessFragment's amount.
 */
package app.payment.success

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.Amount

internal
class AmountProperty(name: String?, defaultValue: Any?) : Function2<Fragment, KProperty<*>, Amount> {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Amount {
        val args = thisRef.arguments
        val value = args?.get("EXTRA_AMOUNT")
        // A value of another type fails here, and a missing key makes the cast below throw.
        if (value != null && value !is Amount) throw ClassCastException("Property for ${"EXTRA_AMOUNT"} has different class type")
        return value as Amount
    }
}
