/*
 * Holds the withdraw amount screen's input state and limits, and enables the fragment's progress
 * button from that state.
 */
package app.wallet.list.toolbar

import app.spp.gateway2.SppInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.Job
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class WithdrawAmountPresenter(val serviceInteractor: SppInteractor) :
    BaseViewModel<PayloadView>(), ViewPresenter<PayloadView> {
    var isInputValid = false
    var validationJob: Job? = null
    var selectedSpp: Spp? = null
    /**
     * Limits and amount start at Amount.ZERO until set.
     */
    var minAmount: Amount = Amount.ZERO
    var maxAmount: Amount = Amount.ZERO
    var amount: Amount = Amount.ZERO
    var amountInput: String = ""

    fun updateButtonState() {
        // Does nothing without an attached view; otherwise the button is enabled only when input
        // is valid and non-empty, so valid but empty input keeps it disabled.
        val view = view ?: return
        val isButtonEnabled = isInputValid && amountInput.isNotEmpty()
        (view as WithdrawPayloadFragment).requireView().findViewById<ProgressButton>(R.id.progressButton).isEnabled = isButtonEnabled
    }

}
