/*
 * Describes a bank card plus its display state.
 */
package veldalin.nambaone.wallet.domain.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider

data class BankCard(
    val id: String,
    val name: String,
    val cardNumber: String,
    val bankName: String,
    val provider: EnumCardProvider,
    val walletGuid: String
) {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode and copy.
     */
    var isBlurred: Boolean = false
    var isPrimary: Boolean = false
    /**
     * Any number shorter than four characters throws here, at construction.
     */
    val firstFourNumbers: String = cardNumber.substring(0, 4)
    val lastFourNumbers: String = cardNumber.substring(cardNumber.length - 4, cardNumber.length)
}
