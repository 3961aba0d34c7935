/*
 * Returns the fragment's EXTRA_TRANSACTION_ID argument as a String, throwing when the value is
 * absent, the arguments are null or the value is another type.
 */
package app.history.info

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class TransactionIdArgument :
    (Fragment, KProperty<*>) -> String {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get("EXTRA_TRANSACTION_ID")
        if (value != null && value !is String)
            throw ClassCastException("Property for EXTRA_TRANSACTION_ID has different class type")
        return value as String
    }
}
