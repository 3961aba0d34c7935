/*
 * Property delegate that reads a fragment argument by key as an Amount; a value of another type
 * throws ClassCastException naming the key.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import androidx.fragment.app.Fragment
import veldalin.nambaone.wallet.domain.shared.model.Amount
import kotlin.reflect.KProperty

class ExtraAmountDelegate(private val name: String) : (Fragment, KProperty<*>) -> Amount {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): Amount {
        val value = thisRef.arguments?.get(name)
        if (value != null && value !is Amount) {
            throw ClassCastException("Property for $name has different class type")
        }
        // A missing key or null arguments bundle also fails here, because null cannot be cast to
        // the non-null Amount.
        return value as Amount
    }

}
