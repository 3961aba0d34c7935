package ui.profile.otherinfopicker

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Reads the title resource id from the fragment arguments.
 */
class ExtraTitleDelegate(key: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> Int {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Int {
        // The lookup always uses the fixed key EXTRA_TITLE. A value that is present but not an Int
        // throws ClassCastException.
        val value = thisRef.arguments?.get("EXTRA_TITLE")
        if (value != null && value !is Int) {
            throw ClassCastException("Property for " + "EXTRA_TITLE" + " has different class type")
        }
        return value as Int
    }
}
