/*
 * A property delegate that starts at null and, after each assignment, writes the new address text
 * into the confirm screen's address field while a view is attached. A null address sets null text.
 */
package app.cafe.order.picker

import app.food.cafe.FoodAddress
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class AddressChangeObserver(private val presenter: ConfirmOrderPresenter) :
    ObservableProperty<FoodAddress?>(initialValue = null) {
    override fun afterChange(property: KProperty<*>, oldValue: FoodAddress?, newValue: FoodAddress?) {
        presenter.view?.let {
            val addressEditText = (it as ConfirmOrderFragment).view?.findViewById<VeldalinTextField>(R.id.addressEditText)
            addressEditText!!.setText(newValue?.address)
        }
    }
}
