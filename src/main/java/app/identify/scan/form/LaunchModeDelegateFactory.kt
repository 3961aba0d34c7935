/*
 * Reads a fragment's launch IdentifyMode from its arguments under the given key, falling back to
 * the default when the key is absent.
 */
package app.identify.scan.form

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import app.identity.IdentifyMode

class LaunchModeDelegateFactory(
    private val key: String,
    private val default: Any?,
) : Function2<Fragment, KProperty<*>, IdentifyMode> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): IdentifyMode {
        val value = thisRef.arguments?.get(key) ?: default
        // A value of another type is rejected here; a missing argument with a null default fails
        // at the cast below, so such a key must be supplied.
        if (value != null && value !is IdentifyMode) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as IdentifyMode
    }
}
