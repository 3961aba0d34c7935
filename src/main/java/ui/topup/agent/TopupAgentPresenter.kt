/*
 * Holds the payee and amount typed on the entry screen, and sets its submit button's enabled state
 * from them.
 */
package ui.topup.agent

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.android.synthetic.main.fragment_topup_agent.*
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import transfer.interactor.TransferInteractor

internal class TopupAgentPresenter(
    transferInteractor: TransferInteractor
) : BaseViewModel<TopupAgentScreen>(), ViewPresenter<TopupAgentScreen> {

    var payee: PhoneNumber? = null
    var amount: Amount = Amount.ZERO

    fun updateSubmitEnabled() {
        // A null payee compares false against true, so with no phone entered, or with a
        // non-positive amount, the button is disabled.
        val updatedSubmitEnabled = amount.isPositive() && payee?.isValid() == true
        view?.let {
            (it as TopupAgentFragment).progressButton.isEnabled = updatedSubmitEnabled
        }
    }
}
