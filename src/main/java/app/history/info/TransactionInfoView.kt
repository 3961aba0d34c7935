/*
 * Contract for the transaction info screen: receive a loaded transaction and toggle loading.
 */
package app.history.info

import app.ui.focus.BaseView
import veldalin.nambaone.wallet.domain.transaction.model.Transaction

interface TransactionInfoView : BaseView {
    fun bindTransaction(transaction: Transaction)

    fun showLoading(isLoading: Boolean)
}
