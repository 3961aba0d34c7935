/*
 * Reads an Amount from a fragment's arguments under a given key, falling back to the default when
 * the key is missing or maps to null.
 */
package wallet.pay.confirm

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.Amount

class AmountArgumentDelegate(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment, KProperty<*>) -> Amount {

    override fun invoke(
        thisRef: Fragment,
        property: KProperty<*>
    ): Amount {
        val value: Any?  = thisRef.arguments?.get(key) ?: defaultValue
        // A non-null value of any other class is rejected here, with the key in the message.
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as Amount
    }

}
