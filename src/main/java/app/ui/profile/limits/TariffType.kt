/*
 * Enumerates the tariff categories, each with a title and message string resource. The order of
 * declaration matches the card order in getTariffItems.
 */
package app.ui.profile.limits

import androidx.annotation.StringRes
import veldalin.wallet.nambaone.R

/**
 * getTariffColor and getTariffIcon switch over these constants with no else, so each new constant
 * needs a branch in both.
 */
enum class TariffType(
    @StringRes val topTextResId: Int,
    @StringRes val bottomTextResId: Int
) {
    TOPUP(R.string.profile_tariff_topup, R.string.profile_tariff_topup_message),
    PAYMENT(R.string.profile_tariff_payment, R.string.profile_tariff_payment_message),
    TERMINAL(R.string.profile_tariff_terminal, R.string.profile_tariff_terminal_message),
    MBANK(R.string.profile_tariff_mbank, R.string.profile_tariff_mbank_message),
    WITHDRAW(R.string.profile_tariff_withdraw, R.string.profile_tariff_withdraw_message),
    EWALLET(R.string.profile_tariff_ewallet, R.string.profile_tariff_ewallet_message),
    TRANSFER(R.string.profile_tariff_transfer, R.string.profile_tariff_transfer_message),
    AGENT(R.string.profile_tariff_agents, R.string.profile_tariff_agents_message)
}
