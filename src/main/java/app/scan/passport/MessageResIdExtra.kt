package app.scan.passport

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** Reads the "EXTRA_MESSAGE" argument; it must be present and an Int. */
@Suppress("UNUSED_PARAMETER")
internal fun readMessageExtra(thisRef: Fragment, property: KProperty<*>): Int {
    // A missing bundle or key gives null, and the final cast then throws.
    val value = thisRef.arguments?.get("EXTRA_MESSAGE")
    // Wrong-typed values fail with a ClassCastException that names the key.
    if (value != null && value !is Int) {
        throw ClassCastException("Property for " + "EXTRA_MESSAGE" + " has different class type")
    }
    return value as Int
}
