/*
 * A property delegate that, after each assignment, pushes a non-null cashback amount into the
 * cashback view of the presenter's attached wallet fragment.
 */
package app.wallet.presenter

import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.wallet.view.CashbackView

/**
 * On totalCashback change, updates the cashback view.
 */
class CashbackObserver(initialValue: Amount?, initialValue2: Amount?, val presenter: WalletPresenter) :
        ObservableProperty<Amount?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Amount?, newValue: Amount?) {
        // Null assignments are skipped, so the view keeps what it last showed; a detached fragment
        // or a missing view also skips the update.
        if (newValue != null) {
            (presenter.view as WalletFragment?)?.let {
                (it.view?.findViewById<View>(R.id.cashBackView) as CashbackView?)?.setCashback(newValue)
            }
        }
    }
}
