/*
 * Property delegate that returns the IdentifyMode stored in the fragment's arguments under
 * EXTRA_LAUNCH_MODE.
 */
package identity.offline.actualaddress

import androidx.fragment.app.Fragment
import app.identity.IdentifyMode
import kotlin.reflect.KProperty

class ModeArgumentProperty(key: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> IdentifyMode {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): IdentifyMode {
        // A value of another type throws ClassCastException, while a missing value or missing
        // arguments passes this check and then fails the non-null cast below.
        val value = thisRef.arguments?.get("EXTRA_LAUNCH_MODE")
        if (value != null && value !is IdentifyMode) {
            throw ClassCastException("Property for EXTRA_LAUNCH_MODE has different class type")
        }
        return value as IdentifyMode
    }
}
