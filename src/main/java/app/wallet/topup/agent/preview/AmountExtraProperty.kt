/*
 * Reads an Amount from a fragment's arguments under key, falling back to the default when absent.
 * A value of another type throws ClassCastException, and a null result fails the final cast.
 */
package app.wallet.topup.agent.preview

import androidx.fragment.app.Fragment
import veldalin.nambaone.wallet.domain.shared.model.Amount
import kotlin.reflect.KProperty

class AmountExtraProperty(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment, KProperty<*>) -> Amount {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Amount {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as Amount
    }
}
