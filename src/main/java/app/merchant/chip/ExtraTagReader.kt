package app.merchant.chip

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

// Reads a String argument from the fragment arguments, falling back to the default value
internal class ExtraTagReader(
    private val key: String,
    private val defaultValue: String?
) : (Fragment, KProperty<*>) -> String? {

    /**
     * A missing arguments bundle or key yields the default. A value of any other type throws
     * ClassCastException naming the key.
     */
    override fun invoke(thisRef: Fragment, property: KProperty<*>): String? {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as String?
    }
}
