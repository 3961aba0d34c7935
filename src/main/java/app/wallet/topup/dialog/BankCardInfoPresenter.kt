/*
 * Holds the card interactor, the card id and the pending name that the rename and delete
 * coroutines read.
 */
package app.wallet.topup.dialog

import app.bankcard.gateway.BankCardInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class BankCardInfoPresenter(
    val bankCardInteractor: BankCardInteractor,
    val cardId: String
) : BaseViewModel<BankCardInfoView>(), ViewPresenter<BankCardInfoView> {

    var name: String? = null
}
