/*
 * Property delegate that reads FeatureAuthFragment.LaunchMode from a fragment's arguments by key,
 * falling back to the given default when the key is absent.
 */
package app.privanex.wiring

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

internal class LaunchModeReader(
    private val key: String,
    private val default: FeatureAuthFragment.LaunchMode?
) : (Fragment, KProperty<*>) -> FeatureAuthFragment.LaunchMode {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): FeatureAuthFragment.LaunchMode {
        val value = thisRef.arguments?.get(key) ?: default
        // A stored value of another type throws ClassCastException; a null value with a null
        // default fails at the cast below instead.
        if (value != null && value !is FeatureAuthFragment.LaunchMode) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as FeatureAuthFragment.LaunchMode
    }
}
