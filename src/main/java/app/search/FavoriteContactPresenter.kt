/*
 * Holds the name and phone typed into the favourite-contact form, validates each phone change,
 * keeps the apply button in step and saves through TransferInteractor. Every view call goes
 * through view?, so updates made while no view is attached are dropped.
 */
package app.search

import agent.patentconfirm.util.showPhoneError as showError
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumberValidation
import veldalin.wallet.nambaone.R
import transfer.interactor.TransferInteractor

class FavoriteContactPresenter(val transferInteractor: TransferInteractor) :
        BaseViewModel<FavoriteContactView>(), ViewPresenter<FavoriteContactView> {

    var phone: PhoneNumber? = null
    var name: String? = null

    fun onNameChanged(name: String) {
        this.name = name
        updateApplyEnabled()
    }

    /**
     * Each invalid result disables apply whatever the name holds. Only VALID defers to
     * updateApplyEnabled, which also checks the name.
     */
    fun onPhoneChanged(phoneNumber: PhoneNumber) {
        phone = phoneNumber
        when (phoneNumber.validation) {
            PhoneNumberValidation.WRONG_FORMAT -> {
                view?.showError(R.string.error_wrong_format)
                view?.setApplyEnabled(false)
            }
            PhoneNumberValidation.WRONG_LENGTH -> {
                view?.showPhoneError(R.string.error_wrong_format, true)
                view?.setApplyEnabled(false)
            }
            PhoneNumberValidation.INVALID_COUNTRY_CODE -> {
                view?.showPhoneError(R.string.auth_phone_operator_not_found, true)
                view?.setApplyEnabled(false)
            }
            PhoneNumberValidation.SPAM -> {
                view?.showError(null)
                view?.setApplyEnabled(false)
            }
            PhoneNumberValidation.VALID -> {
                view?.showError(null)
                updateApplyEnabled()
            }
        }
    }

    /**
     * Relies on apply being enabled only once phone and name are set; a null here throws inside
     * the try and is reported like any failed save. onFavoriteSaved runs only if the save returns
     * normally, and finally clears loading on both paths.
     */
    fun onApply() {
        launch {
            try {
                view?.showLoading(true)
                transferInteractor.addTransferFavourite(
                        phoneNumber = phone!!,
                        title = name!!
                )

                view?.onFavoriteSaved(
                        name = name!!,
                        phoneNumber = phone!!
                )

            } catch (e: Exception) {
                view?.reportError(e)
            } finally {
                view?.showLoading(false)
            }
        }
    }

    /**
     * For example, a valid phone with name "" gives false, and with name "Ann" gives true. A null
     * phone always gives false.
     */
    fun updateApplyEnabled() {
        view?.let {
            it.setApplyEnabled(phone != null && phone!!.isValid() && !name.isNullOrEmpty())
        }
    }
}
