/*
 * Reads an IdentityMode from the fragment's arguments under EXTRA_LAUNCH_MODE. A value of another
 * type throws ClassCastException, and missing arguments or a missing value make the final cast
 * throw.
 */
package app.identify.address

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.identity.IdentityMode
import kotlin.reflect.KProperty

class IdentifyModeExtraProperty(key: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> IdentityMode {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): IdentityMode {
        val arguments: Bundle? = thisRef.arguments
        val value = arguments?.get("EXTRA_LAUNCH_MODE")
        if (value != null && value !is IdentityMode) {
            throw ClassCastException("Property for EXTRA_LAUNCH_MODE has different class type")
        }
        return value as IdentityMode
    }
}
