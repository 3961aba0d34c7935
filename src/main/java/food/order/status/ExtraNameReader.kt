/*
 * Property-delegate reader that returns a fragment argument as a String, looked up by the given
 * key.
 */
package food.order.status

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ExtraNameReader(private val key: String) : (Fragment, KProperty<*>) -> String {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): String {
        val value: Any? = thisRef.arguments?.get(key)

        // A present value of another type fails here with a message naming the key.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }

        // A missing key or a null value also throws, at this non-null cast.
        return value as String
    }
}
