package app.scan.passport

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** Reads the "EXTRA_IS_FRONT" argument; it must be present and a Boolean. */
@Suppress("UNUSED_PARAMETER")
internal fun readIsFrontExtra(thisRef: Fragment, property: KProperty<*>): Boolean {
    // A missing bundle or key gives null, and the final cast then throws.
    val value = thisRef.arguments?.get("EXTRA_IS_FRONT")
    // Wrong-typed values fail with a ClassCastException that names the key.
    if (value != null && value !is Boolean) {
        throw ClassCastException("Property for " + "EXTRA_IS_FRONT" + " has different class type")
    }
    return value as Boolean
}
