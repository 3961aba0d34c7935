/*
 * Supplies a Fragment's Amount argument stored under a given key, falling back to the default when
 * the argument is absent or null, and rejecting values of any other type.
 */
package app.transfer.result

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.Amount

class AmountExtraProperty(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment, KProperty<*>) -> Amount {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Amount {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        // A non-Amount value fails here with a message naming the key; a null value fails at the
        // cast below, because Amount is non-null.
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as Amount
    }

}
