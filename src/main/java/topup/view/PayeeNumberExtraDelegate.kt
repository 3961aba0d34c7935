package topup.view

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * Reads the payee number from the fragment arguments.
 *
 * @property key unique identifier to get extra value from [android.os.Bundle]
 * @property defaultValue value used when the arguments hold nothing for [key]
 */
class PayeeNumberExtraDelegate(
        private val key: String,
        private val defaultValue: Any?
) : (Fragment, KProperty<*>) -> PhoneNumber {
    /**
     * Falls back to defaultValue when there are no arguments or no entry for key. A value of
     * another type throws ClassCastException naming the key.
     */
    override fun invoke(thisRef: Fragment, property: KProperty<*>): PhoneNumber {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is PhoneNumber) {
            throw ClassCastException("Property for $key has different class type")
        }

        // A null value fails this cast because PhoneNumber is non-null.
        return value as PhoneNumber
    }
}
