/*
 * Lists the withdrawal categories offered to the user. Each category has title and description
 * string resources and its services as name-and-id pairs, and the companion looks up a service's
 * display name by id across all categories.
 */
package app.wallet.list

import androidx.annotation.StringRes
import veldalin.wallet.nambaone.R

enum class WithdrawType(@StringRes val nameResId: Int, @StringRes val descResId: Int, val servicesId: List<Pair<String, String>>) {
    BANK_ACCOUNT(R.string.withdraw_to_bank_account, R.string.withdraw_to_bank_account_desc, listOf(
        Pair("MBank online", "3836"),
        Pair("ЗАО Бай Тушум", "3496"),
        Pair("Банк Компаньон", "3849"),
        Pair("Бакай Банк", "3838"),
        Pair("ИФЦ", "3840")
    )),
    EWALLET(R.string.withdraw_to_ewallet, R.string.withdraw_to_ewallet_desc, listOf(
        Pair("Аманат 2.0", "3773"),
        Pair("Баланс", "3479"),
        Pair("МегаПэй", "3551"),
        Pair("О! Деньги", "3634"),
        Pair("Компаньон", "3851"),
        Pair("Илбирс", "3468"),
        Pair("ЭЛСОМ", "3234"),
        Pair("Qiwi-Счет (RUB)", "3206")
    )),
    MBANK(R.string.withdraw_to_mbank, R.string.profile_tariff_limit_mbank_subtitle, listOf(Pair("MBank online", "3836"))),
    BANK_CARD(R.string.withdraw_to_bank_card, R.string.card_provider_elcart, emptyList());

    companion object {
        /**
         * Searches categories in declaration order and returns the name of the first pair whose id
         * matches, or null if none does. Id "3836" sits in both BANK_ACCOUNT and MBANK with the
         * same name, and BANK_CARD adds no pairs.
         */
        fun findServiceName(id: String): String? {
            return WithdrawType.values()
                .flatMap { it.servicesId }
                .firstOrNull { it.second == id }?.first
        }
    }
}
