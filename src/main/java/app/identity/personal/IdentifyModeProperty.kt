/*
 * Reads the IdentifyMode launch mode from a fragment's arguments under the EXTRA_LAUNCH_MODE key.
 */
package app.identity.personal

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.identity.IdentifyMode
import kotlin.reflect.KProperty

class IdentifyModeProperty (name: String, owner: Any?) : Function2<Fragment, KProperty<*>, IdentifyMode> {
    override operator fun invoke(
        thisRef: Fragment,
        property: KProperty<*>
    ): IdentifyMode {
        val arguments: Bundle? = thisRef.arguments
        val value: Any? = arguments?.get("EXTRA_LAUNCH_MODE")

        // Wrong types throw ClassCastException here; an absent value still fails at the non-null
        // cast below, so every caller must pass a mode.
        if (value != null && value !is IdentifyMode) {
            throw ClassCastException("Property for EXTRA_LAUNCH_MODE has different class type")
        }
        return value as IdentifyMode
    }
}
