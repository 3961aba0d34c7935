/*
 * Reads the WalletTier stored under key in a fragment's argument bundle, using defaultValue if the
 * key is missing. A wrong type throws ClassCastException, and a null result fails the non-null
 * cast.
 */
package app.auth.blocked

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.WalletTier

internal class CustomerStatusArgument(
    private val key: String, private val defaultValue: Any? = null
) : (Fragment, KProperty<*>) -> WalletTier {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): WalletTier {
        val arguments: Bundle? = thisRef.arguments
        val value = arguments?.get(key) ?: defaultValue
        if (value != null && value !is WalletTier) throw ClassCastException(
            "Property for " + key +
                    " has different class type"
        )
        return value as WalletTier
    }
}
