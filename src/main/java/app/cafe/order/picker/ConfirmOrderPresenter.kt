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
    private val foodInteractor: FoodInteractor,
    val userInteractor: UserInteractor,
    private val cafeId: String
) : BaseViewModel<ConfirmOrderView>(), ViewPresenter {

    /**
     * Assigning address also pushes its text into the address field through AddressChangeObserver.
     */
    private var address: FoodAddress? by AddressChangeObserver(this)
    private var comment: String? = null
    private var phoneNumber: PhoneNumber? = null
    private var deliveryNote: String? = null
    private var recipientName: String? = null
    private val calendar = Calendar.getInstance()
    /**
     * kk counts hours from 1 to 24, so midnight is shown as 24:00 rather than 00:00.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy kk:mm", Locale.getDefault())

    private var editing = false
    private var initialized = true

    /**
     * Submit is enabled only with a non-empty comment, an address and a valid phone number; a null
     * phone counts as invalid.
     */
    fun updateSubmitButton() {
        view?.let {
            (it as ConfirmOrderFragment).view?.findViewById<ProgressButton>(R.id.progressButton)!!.isEnabled =
                (!comment.isNullOrEmpty() && address != null && phoneNumber?.isValid() ?: false)
        }
    }

    fun updateDeliveryDate() {
        val date = dateFormat.format(calendar.timeInMillis)
        view?.let {
            (it as ConfirmOrderFragment).view?.findViewById<VeldalinTextField>(R.id.deliveryDateEditText)!!.setText(date)
        }
    }
}
