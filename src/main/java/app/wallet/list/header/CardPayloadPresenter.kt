/*
 * Holds the state the card-number screen shares between input and click: the card, the analytics
 * logger, and a mask that stays null until a valid number is entered.
 */
package app.wallet.list.header

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import veldalin.nambaone.wallet.domain.shared.model.BankCardMask

class CardPayloadPresenter(
    val analyticsInteractor: AnalyticsLogger,
    val card: CardItem
) : BaseViewModel<WithdrawCardView>(), ViewPresenter<WithdrawCardView> {

    var cardMask: BankCardMask? = null
}
