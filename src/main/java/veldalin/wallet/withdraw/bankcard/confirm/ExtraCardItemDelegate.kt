/*
 * Property delegate that reads a fragment argument by key as a CardItem; a value of another type
 * throws ClassCastException with the key in its message.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import androidx.fragment.app.Fragment
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import kotlin.reflect.KProperty

class ExtraCardItemDelegate(private val name: String) : (Fragment, KProperty<*>) -> CardItem {

    override fun invoke(thisRef: Fragment, property: KProperty<*>): CardItem {
        val value = thisRef.arguments?.get(name)
        if (value != null && value !is CardItem) {
            throw ClassCastException("Property for $name has different class type")
        }
        // Absent arguments or an absent key fail at this cast too, since the result type is
        // non-null.
        return value as CardItem
    }

}
