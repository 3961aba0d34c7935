package app.wallet.insets.actionbar.padding

import agent.patentconfirm.util.showInputError
import app.analytics.replaceScreen
import app.spp.contract.TransferFragment
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import transfer.interactor.TransferInteractor
import ui.paging.EmptyState
import ui.paging.SuccessState
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.transfer.view.TransferContactsView

/**
 * Presenter of the phone transfer screen: shows the favourite contacts, keeps the valid number
 * typed by the user and, on proceed, checks that its owner can receive a transfer before opening
 * the transfer screen for that payee.
 */
class TransferPhoneViewModel(
    private val transferInteractor: TransferInteractor
) : BaseViewModel<TransferPhoneView>(), ViewPresenter<TransferPhoneView> {

    /** The last fully valid number; null until one is typed. */
    var phoneNumber: PhoneNumber? = null

    private var validationJob: Job? = null

    fun onViewAttached() {
        launch {
            (view as TransferPhoneFragment?)?.showFullScreenProgress(EmptyState)
            try {
                val favourites = transferInteractor.getOrLoadTransferFavourites(false)
                (view as TransferPhoneFragment?)?.view
                    ?.findViewById<TransferContactsView>(R.id.contactView)
                    ?.setItems(favourites)
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                (view as TransferPhoneFragment?)?.showFullScreenProgress(SuccessState)
            }
        }
    }

    fun onProceedButtonClicked() {
        val number = phoneNumber ?: return
        // A new tap replaces a check still running.
        validationJob?.cancel()
        validationJob = launch {
            try {
                (view as TransferPhoneFragment?)?.showLoading(true)
                val payee = transferInteractor.validate(number)
                if (payee == null || !payee.canReceive) {
                    view?.showInputError(R.string.transfer_payee_not_found, true)
                } else {
                    (view as TransferPhoneFragment?)?.replaceScreen(
                        TransferFragment(number = payee.phoneNumber, name = payee.fullName, amount = Amount.ZERO)
                    )
                }
            } catch (e: Exception) {
                (view as BaseFragment?)?.reportError(e)
            } finally {
                (view as TransferPhoneFragment?)?.showLoading(false)
            }
        }
    }
}
