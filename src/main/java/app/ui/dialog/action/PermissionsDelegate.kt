/*
 * Reads a String array from a fragment's arguments under key, falling back to defaultValue. Any
 * other stored type raises ClassCastException before the cast.
 */
package app.ui.dialog.action

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class PermissionsDelegate(
    private val key: String,
    private val defaultValue: Any?
) : (Fragment, KProperty<*>) -> Array<String> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Array<String> {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && !(value is Array<*> && value.isArrayOf<String>())) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as Array<String>
    }
}
