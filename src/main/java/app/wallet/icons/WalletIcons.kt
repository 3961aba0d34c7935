/*
 * Maps payment methods and card providers to drawable resource IDs for display.
 */
package app.wallet.icons

import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethodInfo
import veldalin.wallet.nambaone.R

object WalletIcons {
    @JvmStatic
    fun paymentMethodIcon(item: PaymentMethod): Int {
        // Bank cards use their provider's icon and balances use the wallet icon. Any other info
        // type falls back to the placeholder card.
        return when(val info = item.info) {
            is PaymentMethodInfo.BankCard -> cardProviderIcon(info.provider)
            is PaymentMethodInfo.Balance -> R.drawable.ic_wallet
            else -> R.drawable.ic_placeholder_card
        }
    }

    @JvmStatic
    fun cardProviderIcon(cardProvider: EnumCardProvider): Int {
        // This when has no else, so adding an EnumCardProvider constant needs a new branch here.
        // NONE maps to the disabled card icon.
        return when(cardProvider) {
            EnumCardProvider.VISA -> R.drawable.ic_bank_card_visa
            EnumCardProvider.MASTER_CARD -> R.drawable.ic_bank_card_mastercard
            EnumCardProvider.ELCART -> R.drawable.ic_bank_card_elcart
            EnumCardProvider.NONE -> R.drawable.ic_bank_card_disabled
        }
    }
}
