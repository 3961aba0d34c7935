/*
 * Drives the card withdrawal confirm screen. loadPayload runs LoadPayloadLambda, which calls
 * loadPaymentMethod to store the first wallet-type method's id, then showTopView to fill the card
 * row, then calc to fetch the fee and submit five title/value rows to the fragment's adapter.
 * makePayment runs WithdrawLambda with the PIN, and that lambda reads amount, cardItem and
 * cardMask from here. The view is always cast to WithdrawCardConfirmFragment, and UI updates are
 * skipped when no view is attached.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import android.content.res.Resources
import android.view.View
import app.bankcard.gateway.BankCardInteractor
import veldalin.nambaone.wallet.domain.bankcard.model.CardItem
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.BankCardMask
import veldalin.nambaone.wallet.domain.user.model.TitleAndValue
import wallet.interactor.WalletInteractor
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.wallet.nambaone.uikit.widget.RowItemView

class WithdrawCardConfirmPresenter(val bankCardInteractor: BankCardInteractor,
                                   private val walletInteractor: WalletInteractor,
                                   private val resources: Resources,
                                   val cardMask: BankCardMask,
                                   val cardItem: CardItem
) : BaseViewModel<WithdrawCardConfirmView>(), ViewPresenter<WithdrawCardConfirmView> {

    /**
     * Set only by loadPaymentMethod and null until then; LoadPayloadLambda asserts it is non-null
     * before calling calc.
     */
    var walletId: String? = null
    /**
     * The sum that WithdrawLambda withdraws; it starts at ZERO.
     */
    var amount = Amount.ZERO

    suspend fun calc(walletId: String, amount: Amount, card: CardItem) {

        // The fee lookup is keyed by wallet, amount and the card's provider, and its result
        // supplies the fee, credited and total rows below.
        val withdrawFee = bankCardInteractor.remoteGateway.loadWithdrawCardFee(walletId, amount, card.provider)

        listOf(
            TitleAndValue(resources.getString(R.string.withdraw_card_type), resources.getString(R.string.card_provider_elcart)),
            TitleAndValue(resources.getString(R.string.card_number), cardMask.maskedValue),
            TitleAndValue(resources.getString(R.string.commission_amount), withdrawFee.fee.format().decorate().toString()),
            TitleAndValue(resources.getString(R.string.amount_to_be_credited), withdrawFee.amount.format().decorate().toString()),
            TitleAndValue(resources.getString(R.string.total_amount), withdrawFee.paymentAmount.format().decorate().toString())
        ).let {
            (view as WithdrawCardConfirmFragment?)?.adapter?.submitItems(it)
        }

    }

    suspend fun loadPaymentMethod() {
        // first throws NoSuchElementException when no method is a wallet; LoadPayloadLambda
        // catches that and reports it to the view.
        walletInteractor.remoteGateway.getPaymentMethods()
            .first { it.isWallet() }
            .let { item ->
                walletId = item.id
                // walletId is already stored at this point, so it stays set even when no view is
                // attached.
                view?.let { currentView ->
                    val fragment = currentView as WithdrawCardConfirmFragment
                    // The cast throws if the fragment has no view yet or bottomView is missing,
                    // because a null result cannot be cast to the non-null RowItemView.
                    val bottomView = fragment.view?.findViewById<View>(R.id.bottomView) as RowItemView
                    val title = item.getTitle(fragment.requireContext())
                    val desc = item.getDesc(fragment.requireContext())
                    // A wallet balance gets the wallet icon, a bank card gets an icon by its
                    // provider's position, and any other info gets the placeholder.
                    val icon = when (val info = item.info) {
                        is PaymentMethodInfo.Balance -> R.drawable.ic_wallet
                        // Icons follow the declaration order of EnumCardProvider
                        is PaymentMethodInfo.BankCard -> when (info.provider.ordinal) {
                            // For example, a provider with ordinal 1 maps to the Mastercard icon;
                            // an ordinal above 3 throws.
                            0 -> R.drawable.ic_bank_card_visa
                            1 -> R.drawable.ic_bank_card_mastercard
                            2 -> R.drawable.ic_bank_card_elcart
                            3 -> R.drawable.ic_bank_card_disabled
                            else -> throw NoWhenBranchMatchedException()
                        }
                        else -> R.drawable.ic_placeholder_card
                    }
                    bottomView.bind(title, desc, icon, 0)
                }
            }
    }

    /** Loads the wallet, the card row and the fee rows for [amount]. */
    suspend fun loadPayload(amount: Amount) = LoadPayloadLambda(this, amount).invoke(this)

    /** Withdraws [amount] to the card, confirmed by the payment PIN [paymentPin]. */
    suspend fun makePayment(paymentPin: String) = WithdrawLambda(this, paymentPin).invoke(this)

    /**
     * Fills the top row only from constructor data, so it makes no network call.
     */
    fun showTopView() {

        // The card type's association name is formatted into the withdraw_to_card template to form
        // the title.
        val cardTitle = resources.getString(cardItem.type.associationResId).let {
            resources.getString(R.string.withdraw_to_card, it)
        }
        val cardSubtitle = cardMask.value

        // Icons follow the declaration order of EnumCardProvider
        val cardIconRename = when (cardItem.type.ordinal) {
            0 -> R.drawable.ic_bank_card_visa
            1 -> R.drawable.ic_bank_card_mastercard
            2 -> R.drawable.ic_bank_card_elcart
            3 -> R.drawable.ic_bank_card_disabled
            else -> throw NoWhenBranchMatchedException()
        }

        view?.let {
            // Throws if the fragment's view or topView is missing, because the null result is cast
            // to a non-null RowItemView.
            val topView = (it as WithdrawCardConfirmFragment).view?.findViewById<View>(R.id.topView) as RowItemView
            topView.bind(cardTitle, cardSubtitle, cardIconRename, 0)
        }
    }
}
