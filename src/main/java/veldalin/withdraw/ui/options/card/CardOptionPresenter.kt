/*
 * Presenter for the card withdrawal option. Its wallet, bank card and payee inputs are constructor
 * parameters only, not properties, and it holds just a payment method that starts as Absent and a
 * zero Amount.
 */
package veldalin.withdraw.ui.options.card

import app.bankcard.gateway.BankCardInteractor
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import wallet.interactor.WalletInteractor
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.common.ui.mvp.BasePresenter
import veldalin.wallet.nambaone.common.ui.mvp.MvpPresenter

class CardOptionPresenter(
        walletInteractor: WalletInteractor,
        bankCardInteractor: BankCardInteractor,
        payee: PhoneNumber
) : BasePresenter<Any>(), MvpPresenter {

    private var paymentMethod: PaymentMethod = PaymentMethod.Absent
    private val zero = Amount.ZERO

}
