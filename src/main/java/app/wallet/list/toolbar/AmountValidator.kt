/*
 * Checks the presenter's amount against its loaded limits, stores the verdict in isInputValid,
 * shows or clears the range error under the amount field, then refreshes the button state.
 */
package app.wallet.list.toolbar

import veldalin.wallet.nambaone.R

class AmountValidator(
    private val presenter: WithdrawAmountPresenter
) {
    fun validateAmount() {
        presenter.isInputValid =
            presenter.amount.isPositive()
            && presenter.minAmount <= presenter.amount
            && presenter.amount <= presenter.maxAmount

        if (!presenter.isInputValid) {
            presenter.view?.setBottomError(R.string.spp_min_max_amount)
        } else {
            presenter.view?.setBottomError(null)
        }

        presenter.updateButtonState()
    }
}
