package app.wallet.presenter

import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import veldalin.nambaone.wallet.domain.bankcard.model.BankCard
import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.wallet.view.BankCardView
import veldalin.wallet.nambaone.ui.wallet.view.CashbackView

/**
 * On cashbackItems change, shows the items in the cashback view of an attached WalletFragment.
 */
class CashbackItemsObserver(
    initialValue: List<Transaction>,
    initialValue2: List<Transaction>,
    val presenter: WalletPresenter
) : ObservableProperty<List<Transaction>>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: List<Transaction>, newValue: List<Transaction>) {
        (presenter.view as WalletFragment?)?.let {
            (it.view?.findViewById<View>(R.id.cashBackView) as CashbackView?)?.setItems(newValue)
        }
    }
}

/**
 * On bankCards change, shows the cards in the bank card view of an attached WalletFragment.
 */
class BankCardsObserver(
    initialValue: List<BankCard>,
    initialValue2: List<BankCard>,
    val presenter: WalletPresenter
) : ObservableProperty<List<BankCard>>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: List<BankCard>, newValue: List<BankCard>) {
        (presenter.view as WalletFragment?)?.let {
            (it.view?.findViewById<View>(R.id.bankCardView) as BankCardView?)?.setItems(newValue)
        }
    }
}

/**
 * On actionButtons change, shows the wallet actions of an attached WalletFragment; null leaves the
 * previous actions shown.
 */
class WalletActionsObserver(
    initialValue: PageLayout.ActionPageLayout?,
    initialValue2: PageLayout.ActionPageLayout?,
    val presenter: WalletPresenter
) : ObservableProperty<PageLayout.ActionPageLayout?>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: PageLayout.ActionPageLayout?,
        newValue: PageLayout.ActionPageLayout?
    ) {
        if (newValue != null) {
            (presenter.view as WalletFragment?)?.showActions(newValue)
        }
    }
}
