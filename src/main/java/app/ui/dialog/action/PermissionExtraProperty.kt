/*
 * Property delegate for the fragment's "PERMISSION_EXTRA" argument. A non-String value throws
 * ClassCastException.
 */
package app.ui.dialog.action

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class PermissionExtraProperty : ReadOnlyProperty<Fragment, String> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
        return when (val result = thisRef.arguments?.get("PERMISSION_EXTRA")) {
            is String? -> result as String
            else -> throw ClassCastException("Property for PERMISSION_EXTRA has different class type")
        }
    }
}
