/*
 * Keeps a card number twice: without spaces, and for display with only characters 0–3 and 12–15
 * shown.
 */
package veldalin.nambaone.wallet.domain.shared.model

import java.io.Serializable

class BankCardMask(rawValue: String) : Serializable {

    /**
     * Throws on input under 16 characters.
     */
    val maskedValue: String = "${rawValue.subSequence(0, 4)} **** **** ${rawValue.subSequence(12, 16)}"
    val value: String = rawValue.replace(" ", "")

    object Validator {
        const val CARD_MASK_LENGTH = 16
        const val DEFAULT_CARD_MASK = "[0000] [0000] [0000] [0000]"
        fun isValid(value: String) = CARD_MASK_LENGTH == value.length
    }
}
