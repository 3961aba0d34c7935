package app.scan.passport

import android.net.Uri
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** Reads the "media_item_extra" argument; it must be present and a Uri. */
@Suppress("UNUSED_PARAMETER")
internal fun readMediaItemExtra(thisRef: Fragment, property: KProperty<*>): Uri {
    // A missing bundle or key gives null, so the final cast throws.
    val value = thisRef.arguments?.get("media_item_extra")
    // Any non-Uri value fails with a ClassCastException that names the key.
    if (value != null && value !is Uri) {
        throw ClassCastException("Property for " + "media_item_extra" + " has different class type")
    }
    return value as Uri
}
