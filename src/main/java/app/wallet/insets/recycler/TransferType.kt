/*
 * Defines the transfer categories offered on the selection screen. TransferTypePresenter submits
 * values() as the list, so declaration order is display order. The view holder and the fragment
 * switch exhaustively over the constants.
 */
package app.wallet.insets.recycler

import veldalin.wallet.nambaone.R

enum class TransferType(
    val nameResId: Int,
    val descResId: Int,
    val servicesIds: List<Pair<String, String>>? = null
) {
    RECEIVE_TRANSFER(
        R.string.transfer_receive,
        R.string.transfer_request_for_fund
    ),
    BANK_ACCOUNT(
        R.string.withdraw_to_bank_account,
        R.string.withdraw_to_bank_account_desc,
        listOf("MBank online" to "3836", "ЗАО Бай Тушум" to "3496", "Банк Компаньон" to "3849", "Бакай Банк" to "3838", "ИФЦ" to "3840",)
    ),
    EWALLET(
        R.string.withdraw_to_ewallet,
        R.string.withdraw_to_ewallet_desc,
        listOf(
            "Аманат 2.0" to "3773",
            "Баланс" to "3479",
            "МегаПэй" to "3551",
            "О! Деньги" to "3634",
            "Компаньон" to "3851",
            "Илбирс" to "3468",
            "ЭЛСОМ" to "3234",
            "Qiwi-Счет (RUB)" to "3206"
        )
    ),
    PHONE_NUMBER(
        R.string.transfer_via_phone,
        R.string.transfer_via_phone_subtitle,
    ),
    MBANK(
        R.string.transfer_to_mbank,
        R.string.transfer_to_mbank_subtitle,
        listOf("MBank online" to "3836")
    );

    companion object
}
