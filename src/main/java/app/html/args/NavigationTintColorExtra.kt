/*
 * Reads an Int fragment argument by key, falling back to 0 when the arguments or the key are
 * missing.
 */
package app.html.args

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class NavigationTintColorExtra(private val key: String) : (Fragment, KProperty<*>) -> Int {

    private val defaultValue: Int = 0

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Int {
        val arguments: Bundle? = thisRef.arguments
        val value = arguments?.get(key) ?: defaultValue
        // A stored value of another type throws ClassCastException that names the key.
        if (value !is Int?) throw ClassCastException("Property for $key has different class type")
        return value as Int
    }

}
