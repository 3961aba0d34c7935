/*
 * Property delegate that reads the identification mode from the fragment's EXTRA_LAUNCH_MODE
 * argument on each access.
 */
package app.identify.passport

import androidx.fragment.app.Fragment
import app.identity.IdentifyMode
import kotlin.reflect.KProperty

class ModeArgumentProperty(key: String, default: Any?) : (Fragment, KProperty<*>) -> IdentifyMode {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): IdentifyMode {
        val value: Any? = thisRef.arguments?.get("EXTRA_LAUNCH_MODE")

        // A value of another type fails here with ClassCastException; a missing value passes this
        // check but fails at the non-null cast below.
        if (value != null && value !is IdentifyMode) {
            throw ClassCastException("Property for EXTRA_LAUNCH_MODE has different class type")
        }

        return value as IdentifyMode
    }
}
