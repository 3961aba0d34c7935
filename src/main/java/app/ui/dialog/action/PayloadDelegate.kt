/*
 * Returns whatever a fragment's arguments hold under key, or null when the arguments or the entry
 * are missing.
 */
package app.ui.dialog.action

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class PayloadDelegate(
    private val key: String,
    defaultValue: Any?
) : (Fragment, KProperty<*>) -> Any? {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): Any? =
        thisRef.arguments?.get(key)
}
