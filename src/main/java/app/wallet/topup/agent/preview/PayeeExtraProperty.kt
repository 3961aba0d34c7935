/*
 * Reads the payee PhoneNumber from a fragment's arguments under key, falling back to the default
 * when absent. A value of another type throws ClassCastException, and a null result fails the
 * final cast.
 */
package app.wallet.topup.agent.preview

import androidx.fragment.app.Fragment
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import kotlin.reflect.KProperty

class PayeeExtraProperty(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment, KProperty<*>) -> PhoneNumber {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): PhoneNumber {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is PhoneNumber) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as PhoneNumber
    }
}
