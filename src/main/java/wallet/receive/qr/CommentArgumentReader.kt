/*
 * Reads the receive comment from a fragment's arguments, as the reader given to a property
 * delegate, and rejects any stored value that is not a String.
 */
package wallet.receive.qr

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal const val EXTRA_RECEIVE_COMMENT = "EXTRA_RECEIVE_COMMENT"

class CommentArgumentReader : (Fragment, KProperty<*>) -> String {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value = thisRef.arguments?.get(EXTRA_RECEIVE_COMMENT)
        // A null value passes this check and is left to the cast below.
        if (value != null && value !is String) {
            throw ClassCastException(
                "Property for $EXTRA_RECEIVE_COMMENT has different class type"
            )
        }
        // A missing argument fails here with a NullPointerException
        return value as String
    }
}
