package agent.identify.dialog

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.WalletTier

/**
 * Reads the tier list from the fragment arguments, failing when the stored value is not a list.
 */
internal class TierItemsProperty(private val name: String, private val defaultValue: List<WalletTier>?) :
    (Fragment, KProperty<*>) -> List<WalletTier> {
    /**
     * A missing argument falls back to defaultValue, and a non-list value throws. Element types
     * are not checked here.
     */
    override fun invoke(thisRef: Fragment, property: KProperty<*>): List<WalletTier> {
        @Suppress("DEPRECATION")
        val value = thisRef.arguments?.get(name) ?: defaultValue
        if (value != null && value !is List<*>) {
            throw ClassCastException("Property for $name has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        return value as List<WalletTier>
    }
}
