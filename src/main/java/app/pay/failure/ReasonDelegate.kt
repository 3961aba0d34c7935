package app.pay.failure

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

// Always reads EXTRA_REASON with no default; the constructor arguments are not used.
internal class ReasonDelegate(key: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> String? {
    /**
     * Returns null when there are no arguments or the key is absent. Any non-String value throws
     * ClassCastException.
     */
    override fun invoke(thisRef: Fragment, property: KProperty<*>): String? {
        val value = thisRef.arguments?.get(EXTRA_REASON)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_REASON has different class type")
        }
        return value as String?
    }
}
