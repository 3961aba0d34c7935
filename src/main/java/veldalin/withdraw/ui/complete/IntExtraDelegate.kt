package veldalin.withdraw.ui.complete

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

// Reads an Int fragment argument; fails on a value of another type or a missing one.
class IntExtraDelegate(private val name: String) : (Fragment, KProperty<*>) -> Int {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Int {
        val value = thisRef.arguments?.get(name)
        // A wrong type fails here with the key in the message. A missing value fails at the cast.
        if (value != null && value !is Int) {
            throw ClassCastException("Property for $name has different class type")
        }
        return value as Int
    }

}
