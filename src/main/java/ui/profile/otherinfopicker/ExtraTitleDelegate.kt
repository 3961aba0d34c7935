package ui.profile.otherinfopicker

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Reads the title resource id from the fragment arguments.
 */
class ExtraTitleDelegate(private val key: String, private val defaultValue: Any?) : (Fragment, KProperty<*>) -> Int {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Int {
        // The lookup uses the given key and falls back to the default value. A value that is present but not an Int
        // throws ClassCastException.
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is Int) {
            throw ClassCastException("Property for " + key + " has different class type")
        }
        return value as Int
    }
}
