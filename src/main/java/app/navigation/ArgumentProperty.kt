package app.navigation

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Delegate for a value that a fragment reads from its arguments. [initializer] runs on the first
 * read (the arguments are set by then) and its result is kept for later reads.
 */
class ArgumentProperty<T>(
    private val initializer: (Fragment, KProperty<*>) -> T
) : ReadOnlyProperty<Fragment, T> {

    /** For an [initializer] that needs only the fragment. */
    constructor(initializer: (Fragment) -> T) : this({ fragment, _ -> initializer(fragment) })

    private object Unset

    private var value: Any? = Unset

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (value === Unset) {
            value = initializer(thisRef, property)
        }
        return value as T
    }
}
