/*
 * Property delegate that reads an Int from a fragment's arguments under the given key on each
 * access. A value of another type throws ClassCastException, and a missing value makes the final
 * cast throw.
 */
package withdraw.agent

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MessageResIdReader(
    private val key: String
): ReadOnlyProperty<Fragment, Int> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
        val id = thisRef.arguments?.get(key)
        if (id != null && id !is Int) {
            throw ClassCastException(
                "Property for $key has different class type"
            )
        }
        return id as Int
    }
}
