/*
 * Supplies a List<OtherInfo> read from fragment arguments, backing an argument property in the
 * picker dialogs.
 */
package ui.profile.otherinfopicker

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.user.model.OtherInfo

/**
 * Reads the list of items from the fragment arguments.
 */
class ExtraDataDelegate(private val key: String, private val defaultValue: Any?) : (Fragment, KProperty<*>) -> List<OtherInfo> {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): List<OtherInfo> {
        // Missing arguments, an absent key or a null value fall back to defaultValue, then to an
        // empty list; a non-List throws ClassCastException, while element types go unchecked.
        val value = thisRef.arguments?.get(key) ?: defaultValue ?: emptyList<OtherInfo>()
        if (value != null && value !is List<*>) {
            throw ClassCastException("Property for " + key + " has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        return value as List<OtherInfo>
    }
}
