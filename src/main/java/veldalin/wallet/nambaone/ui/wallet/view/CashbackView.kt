/*
 * Shows a cashback amount above a list of transactions in an expandable block. Row clicks go
 * through CashbackClickHandler, built with this view, and the expand view's action goes through
 * CashbackActionClickHandler. setItems, setCashback and setLoading push data and paging state in
 * from outside.
 */
package veldalin.wallet.nambaone.ui.wallet.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.wallet.card.CashbackActionClickHandler
import app.wallet.card.CashbackClickHandler
import app.wallet.card.TransactionHolderFactory
import ui.list.MultiTypeAdapter
import ui.paging.UiState
import kotlinx.android.synthetic.main.widget_cashback.view.*
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.wallet.nambaone.R

class CashbackView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val adapter = CashbackAdapter(CashbackClickHandler(this))

    init {
        inflate(context, R.layout.widget_cashback, this)
        cashBackRecyclerView.apply {
            setAdapter(this@CashbackView.adapter)
        }
        expandView.onActionClickListener = CashbackActionClickHandler(this)
    }

    var onIdentifyClickListener: (() -> Unit)? = null
    var onActionClickListener: (() -> Unit)? = null
    var onCashBackItemClickListener: ((Transaction) -> Unit)? = null

    /**
     * The click handler goes straight to the holder factory and is not kept as a property of the
     * adapter.
     */
    class CashbackAdapter(onItemClickListener: (Transaction) -> Unit) : MultiTypeAdapter<Transaction>() {
        init {
            registerHolder(Transaction::class.java, TransactionHolderFactory(onItemClickListener))
        }
    }

    fun setCashback(amount: Amount) {
        amountTextView.text = amount.format().decorate()
    }

    fun setItems(items: List<Transaction>) {
        adapter.submitItems(items)
        // The expand action is shown only when the submitted list has at least one transaction.
        expandView.setActionVisible(items.isNotEmpty())
    }

    fun setLoading(state: UiState) {
        cashBackRecyclerView.setState(state)
    }

}
