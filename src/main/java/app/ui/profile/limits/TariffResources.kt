/*
 * Maps each TariffType to its card color and icon, and lists the service rows shown for the top-up
 * and payment tariffs. The tariff cards in FaqAndLimitsSource call the two lookup functions.
 */
package app.ui.profile.limits

import veldalin.wallet.nambaone.R

/**
 * The when has no else, so it must cover every TariffType; a new constant fails to compile until
 * it gets a branch here.
 */
fun getTariffColor(name: TariffType): Int {
    return when (name) {
        TariffType.TOPUP -> R.color.primaryLightOrange
        TariffType.PAYMENT -> R.color.primaryPurple
        // TERMINAL and AGENT share one color.
        TariffType.TERMINAL,
        TariffType.AGENT -> R.color.primaryLightGreen
        TariffType.MBANK -> R.color.yellow_box
        TariffType.WITHDRAW -> R.color.primaryLightViolet
        TariffType.EWALLET -> R.color.colorOnSecondary
        TariffType.TRANSFER -> R.color.primaryBlue
    }
}

/**
 * Like getTariffColor, this lookup is exhaustive with no else, but every constant here gets its
 * own icon.
 */
fun getTariffIcon(name: TariffType): Int {
    return when (name) {
        TariffType.TOPUP -> R.drawable.ic_topup
        TariffType.PAYMENT -> R.drawable.ic_qr
        TariffType.TERMINAL -> R.drawable.ic_atm
        TariffType.MBANK -> R.drawable.ic_mobile_banking
        TariffType.WITHDRAW -> R.drawable.ic_withdraw
        TariffType.EWALLET -> R.drawable.ic_wallet
        TariffType.TRANSFER -> R.drawable.ic_bank
        TariffType.AGENT -> R.drawable.ic_agent
    }
}

/**
 * The fee values are preformatted display strings, not numbers, so nothing can calculate with
 * them.
 */
fun getTopUpServices(): List<TariffLimitEntity> {
    return listOf(
        TariffLimitEntity(
            R.string.service_veldalin_one_topup,
            R.drawable.ic_mbank_topup,
            "0%"
        ),
        TariffLimitEntity(
            R.string.service_mbank_transfer,
            R.drawable.ic_mbank_transfer,
            "0%"
        )
    )
}

/**
 * Decimals use a comma, as in "0,5%". Parsing these strings as numbers would need that separator
 * handled.
 */
fun getPaymentServices(): List<TariffLimitEntity> {
    return listOf(
        TariffLimitEntity(
            R.string.service_quick_pay,
            R.drawable.ic_quick_pay_logo,
            "0,5%"
        ),
        TariffLimitEntity(
            R.string.service_onoi,
            R.drawable.ic_onoi_logo,
            "1%"
        ),
        TariffLimitEntity(
            R.string.service_pay_24,
            R.drawable.ic_pay24_logo,
            "2,5%"
        ),
        TariffLimitEntity(
            R.string.service_cashbox_24,
            R.drawable.ic_cashbox_logo,
            "0%"
        ),
        TariffLimitEntity(
            R.string.service_umai,
            R.drawable.ic_umai_logo,
            "1%"
        ),
        TariffLimitEntity(
            R.string.service_my_o,
            R.drawable.ic_my_o,
            "0,5%"
        ),
        TariffLimitEntity(
            R.string.service_megacom,
            R.drawable.ic_megacom,
            "0,7%"
        )
    )
}
