/*
 * Property delegate that, each time its Boolean is set, rebuilds the card adapter's list and
 * reloads the whole list. Each bank card becomes a copy with isBlurred set to the new value, and
 * any other item becomes the add-card item. Finally it sets the action icon's selected state to
 * the opposite of the blur.
 */
package app.wallet.card

import android.widget.ImageView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView

class CardBlurObserver(owner: Any?, initialValue: Boolean, val view: BankCardView) :
    ObservableProperty<Boolean>(initialValue) {

    public override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        val blurred = newValue
        val adapter = view.cardAdapter
        val items = adapter.items.map {
            when (it) {
                is BankCardItem -> BankCardItem(it.card.copy().apply { isBlurred = blurred })
                else -> AddCardItem
            }
        }
        adapter.items = items.toMutableList()
        adapter.notifyDataSetChanged()
        view.findViewById<ImageView>(R.id.actionView).isSelected = !blurred
    }

}
