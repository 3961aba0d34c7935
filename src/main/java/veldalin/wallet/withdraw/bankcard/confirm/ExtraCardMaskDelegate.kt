/*
 * Property delegate that returns a fragment argument as a BankCardMask; any other type throws
 * ClassCastException naming the key.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import androidx.fragment.app.Fragment
import veldalin.nambaone.wallet.domain.shared.model.BankCardMask
import kotlin.reflect.KProperty

class ExtraCardMaskDelegate(private val name: String) : (Fragment, KProperty<*>) -> BankCardMask {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): BankCardMask {
        val value = thisRef.arguments?.get(name)
        if (value != null && value !is BankCardMask) {
            throw ClassCastException("Property for $name has different class type")
        }
        // If the bundle or the key is missing, this cast of null to the non-null BankCardMask
        // fails as well.
        return value as BankCardMask
    }

}
