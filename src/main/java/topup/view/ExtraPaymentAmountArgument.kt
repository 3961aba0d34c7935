/*
 * Delegates a fragment property to the Amount stored under EXTRA_PAYMENT_AMOUNT in the fragment's
 * arguments, checking the type before casting.
 */
package topup.view

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.Amount

// Reads the payment amount from the fragment arguments.
internal class ExtraPaymentAmountArgument(name: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> Amount {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Amount {
        val value = thisRef.arguments?.get("EXTRA_PAYMENT_AMOUNT")
        // Rejects a non-Amount value with its own message; a null value, from an absent key or
        // bundle, passes this check but fails the non-null cast.
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for EXTRA_PAYMENT_AMOUNT has different class type")
        }
        return value as Amount
    }
}
