/*
 * Reads the block status enum from a fragment's argument bundle when a delegated property is read.
 * It falls back to defaultValue when the key is missing.
 */
package app.auth.blocked

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.auth.model.EnumAuthBlockStatus

internal class BlockStatusArgument(
    private val key: String,
    private val defaultValue: Any? = null,
) : (Fragment, KProperty<*>) -> EnumAuthBlockStatus {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): EnumAuthBlockStatus {
        val arguments: Bundle? = thisRef.arguments
        val value = arguments?.get(key) ?: defaultValue
        // A present value of another type throws with the key in the message. A missing value with
        // a null default fails at the cast below instead.
        if (value != null && value !is EnumAuthBlockStatus) throw ClassCastException(
            "Property for " + key +
                    " has different class type"
        )
        return value as EnumAuthBlockStatus
    }
}
