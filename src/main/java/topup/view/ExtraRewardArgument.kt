/*
 * Delegates a fragment property to the Amount under EXTRA_REWARD in the fragment's arguments,
 * failing when the value is of the wrong type or absent.
 */
package topup.view

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.Amount

// Reads the reward amount from the fragment arguments.
internal class ExtraRewardArgument(name: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> Amount {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Amount {
        val value = thisRef.arguments?.get("EXTRA_REWARD")
        // Absent values skip this check and throw at the cast below.
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for EXTRA_REWARD has different class type")
        }
        return value as Amount
    }
}
