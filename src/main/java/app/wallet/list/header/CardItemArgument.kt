package app.wallet.list.header

import androidx.fragment.app.Fragment
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import kotlin.reflect.KProperty

// Reads a CardItem from the fragment arguments, falling back to the default value.
class CardItemArgument(
    private val key: String,
    private val defaultValue: Any?,
) : (Fragment, KProperty<*>) -> CardItem {

    /**
     * The key must hold a CardItem, or the default must be one. Another type throws here, and a
     * null result fails the final cast.
     */
    override fun invoke(thisRef: Fragment, property: KProperty<*>): CardItem {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is CardItem) {
            throw ClassCastException("Property for $key has different class type")
        }
        return value as CardItem
    }
}
