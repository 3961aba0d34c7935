/*
 * Defines the calls a patent address screen receives: filter toggles, loading state and an amount.
 */
package agent.patentconfirm.ui

import app.ui.focus.BaseView

interface PatentAddressView : BaseView {
    fun updateFilter(item: RenewalPeriod, checked: Boolean)

    fun showLoading(isLoading: Boolean)

    fun showAmount(amount: veldalin.nambaone.wallet.domain.shared.model.Amount)
}
