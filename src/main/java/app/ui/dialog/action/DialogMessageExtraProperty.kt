/*
 * Property delegate that reads the "DIALOG_MESSAGE_EXTRA" argument of its fragment. It returns
 * null when the arguments or the key are absent, and throws ClassCastException when the stored
 * value is not a String.
 */
package app.ui.dialog.action

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DialogMessageExtraProperty : ReadOnlyProperty<Fragment, String?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
        return when (val result = thisRef.arguments?.get("DIALOG_MESSAGE_EXTRA")) {
            is String? -> result
            else -> throw ClassCastException("Property for DIALOG_MESSAGE_EXTRA has different class type")
        }
    }
}
