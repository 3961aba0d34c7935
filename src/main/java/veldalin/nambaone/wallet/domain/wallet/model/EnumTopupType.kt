/*
 * Lists the ways to top up a wallet, each bundling four string resource ids marked @StringRes, so
 * only resource ids fit there, which callers resolve through a Context for a title, caption, body
 * title and description.
 */
package veldalin.nambaone.wallet.domain.wallet.model

import androidx.annotation.StringRes
import veldalin.wallet.nambaone.R

enum class EnumTopupType(
    @StringRes val titleResId: Int,
    @StringRes val captionResId: Int,
    @StringRes val bodyTitleResId: Int,
    @StringRes val descResId: Int
) {
    /**
     * Each entry passes its ids in constructor order: title, caption, body title, then
     * description.
     */
    BANK_CARD(R.string.topup_type_bank_card, R.string.card_types, R.string.topup_bank_card, R.string.topup_bank_card_message),
    TERMINAL(R.string.topup_type_terminal, R.string.topup_terminal_desc, R.string.topup_terminal, R.string.topup_terminal_message),
    MOBILE_BANKING(R.string.topup_type_cash, R.string.topup_mobile_banking_desc, R.string.topup_cash, R.string.topup_cash_message),
    EWALLET(R.string.topup_type_ewallet, R.string.topup_ewallet_desc, R.string.topup_wallet, R.string.topup_wallet_message)
}
