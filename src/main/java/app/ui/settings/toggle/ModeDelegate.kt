/*
 * Reads the launch IdentityMode from the fragment's arguments under EXTRA_LAUNCH_MODE. If a stored
 * value is some other type, it throws ClassCastException instead of returning it.
 */
package app.ui.settings.toggle

import androidx.fragment.app.Fragment
import app.identity.IdentityMode
import kotlin.reflect.KProperty

class ModeDelegate(key: String, defaultValue: Any?) : Function2<Fragment, KProperty<*>, IdentityMode> {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): IdentityMode {
        val value = thisRef.arguments?.get("EXTRA_LAUNCH_MODE")
        if (value != null && value !is IdentityMode) {
            throw ClassCastException("Property for " + "EXTRA_LAUNCH_MODE" + " has different class type")
        } else {
            return value as IdentityMode
        }
    }
}
