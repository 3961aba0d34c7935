/*
 * Reads a Boolean fragment argument by key and returns true when the arguments or the key are
 * missing, so absence means visible.
 */
package app.html.args

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ToolbarVisibilityExtra(private val key: String) : (Fragment, KProperty<*>) -> Boolean {

    private val defaultValue: Boolean = true

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Boolean {
        val arguments: Bundle? = thisRef.arguments
        val value = arguments?.get(key) ?: defaultValue
        if (value !is Boolean?) throw ClassCastException("Property for $key has different class type")
        // A value stored under the key that is not a Boolean throws ClassCastException before this
        // cast.
        return value as Boolean
    }

}
