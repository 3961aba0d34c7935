package app.scan.passport

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** Reads the "EXTRA_MASK_DRAWABLE" argument; it must be present and an Int. */
@Suppress("UNUSED_PARAMETER")
internal fun readMaskDrawableExtra(thisRef: Fragment, property: KProperty<*>): Int {
    // A missing bundle or key gives null, and the final cast then throws.
    val value = thisRef.arguments?.get("EXTRA_MASK_DRAWABLE")
    // Wrong-typed values fail with a ClassCastException that names the key.
    if (value != null && value !is Int) {
        throw ClassCastException("Property for " + "EXTRA_MASK_DRAWABLE" + " has different class type")
    }
    return value as Int
}
