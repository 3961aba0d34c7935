/*
 * Holds the confirm-order form state and pushes it into the attached fragment's widgets. Assigning
 * address goes through the observer delegate, which refreshes the address field. onInit fills the
 * delivery date from the calendar and then recomputes whether submit is enabled. Every widget
 * update is skipped when no view is attached.
 */
package app.cafe.order.picker

import app.food.cafe.FoodAddress
import app.food.gateway.FoodInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import user.interactor.UserInteractor

class ConfirmOrderPresenter(
    val foodInteractor: FoodInteractor,
    val userInteractor: UserInteractor,
    val cafeId: String
) : BaseViewModel<ConfirmOrderView>(), ViewPresenter<ConfirmOrderView> {

    /**
     * Kept as a field so this same delegate instance backs address below.
     */
    val addressProperty = AddressChangeObserver(this)
    var address: FoodAddress? by addressProperty
    var comment: String? = null
    var phone: PhoneNumber? = null
    var addressCode: String? = null
    var recipientName: String? = null
    /**
     * Taken when the presenter is built, so the date shown is that moment unless the calendar is
     * changed before updateDeliveryDate runs.
     */
    val calendar = Calendar.getInstance()
    /**
     * kk is hour-in-day from 1 to 24, so five past midnight prints as 24:05.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy kk:mm", Locale.getDefault())

    var deliveryOption = false
    var initialized = true

    fun updateSubmitButton() {
        // Submit is enabled only with a non-empty comment, a set address and a valid phone. A null
        // phone counts as invalid, so a comment plus an address but no phone gives false.
        view?.let {
            (it as ConfirmOrderFragment).view?.findViewById<ProgressButton>(R.id.progressButton)!!.isEnabled =
                (!comment.isNullOrEmpty() && address != null && phone?.isValid() ?: false)
        }
    }

    /** Fills the delivery date field and sets the submit button once the form is set up. */
    fun onInit() {
        updateDeliveryDate()
        updateSubmitButton()
    }

    /** Called once a picked address has been written through [addressProperty]. */
    fun onAddressChanged() = updateSubmitButton()

    fun updateDeliveryDate() {
        val date = dateFormat.format(calendar.timeInMillis)
        view?.let {
            (it as ConfirmOrderFragment).view?.findViewById<VeldalinTextField>(R.id.deliveryDateEditText)!!.setText(date)
        }
    }
}
