/*
 * Reads an optional String fragment argument by key, returning null when the arguments or the key
 * are missing.
 */
package app.html.args

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FinishUrlExtra(private val key: String) : (Fragment, KProperty<*>) -> String? {

    private val defaultValue: String? = null

    override fun invoke(thisRef: Fragment, property: KProperty<*>): String? {
        val arguments: Bundle? = thisRef.arguments
        val value = arguments?.get(key) ?: defaultValue
        // Any non-String value under the key throws ClassCastException naming the key.
        if (value !is String?) throw ClassCastException("Property for $key has different class type")
        return value
    }

}
