/*
 * A property-delegate function that pulls an Amount out of a fragment's argument bundle under a
 * fixed key.
 */
package topup.view

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.Amount

// Reads the fee amount from the fragment arguments.
internal class ExtraFeeArgument(name: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> Amount {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Amount {
        val value = thisRef.arguments?.get("EXTRA_FEE")
        // A value of another type fails here with a named ClassCastException; a missing value
        // fails at the non-null cast below instead.
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for EXTRA_FEE has different class type")
        }
        return value as Amount
    }
}
