/*
 * Reads a Boolean fragment argument by key, returning false when the arguments or the key are
 * missing.
 */
package app.html.args

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FillViewPortExtra(private val key: String) : (Fragment, KProperty<*>) -> Boolean {

    private val defaultValue: Boolean = false

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Boolean {
        val arguments: Bundle? = thisRef.arguments
        val value = arguments?.get(key) ?: defaultValue
        // A value of another type stored under the key throws ClassCastException naming the key.
        if (value !is Boolean?) throw ClassCastException("Property for $key has different class type")
        return value as Boolean
    }

}
