package app.wallet.list.toolbar

import app.spp.gateway2.SppInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.Job
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

/**
 * Enables the withdraw button only while the typed amount is valid and non-empty.
 */
class WithdrawAmountPresenter(private val serviceInteractor: SppInteractor) :
    BaseViewModel<PayloadView>(), ViewPresenter {
    private var isInputValid = false
    private var job: Job? = null
    private var selectedSpp: Spp? = null
    private var minAmount: Amount = Amount.ZERO
    private var maxAmount: Amount = Amount.ZERO
    private var amount: Amount = Amount.ZERO
    private var amountInput: String = ""

    fun updateButtonState() {
        val view = view ?: return
        // Both checks are needed: an empty field keeps the button disabled even when isInputValid
        // is true. Does nothing when no view is attached.
        val isButtonEnabled = isInputValid && amountInput.isNotEmpty()
        (view as WithdrawPayloadFragment).requireView().findViewById<ProgressButton>(R.id.progressButton).isEnabled = isButtonEnabled
    }

}
