/*
 * Serves as the getter for a String property taken from fragment arguments, re-read and
 * type-checked on every invocation.
 */
package app.wallet.topup.dialog

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** Reads the card name from the fragment arguments. */
class CardNameArgumentDelegate(key: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> String {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_CARD_NAME")
        // The name argument must exist and be a String. A value of another type raises
        // ClassCastException, and a missing one fails the final cast.
        if (value != null && value !is String) {
            throw ClassCastException("Property for EXTRA_CARD_NAME has different class type")
        }
        return value as String
    }
}
