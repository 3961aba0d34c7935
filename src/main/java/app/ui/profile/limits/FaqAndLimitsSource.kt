/*
 * Supplies fixed lists of FAQ entries, limit rows and tariff cards for the profile screens, built
 * from resource IDs alone. Each call builds a new list and keeps no state. The client and agent
 * FAQ lists are filters over one master list, so the master order is the display order in both.
 * Tariff cards take their color and icon from getTariffColor and getTariffIcon, which map each
 * TariffType constant.
 */
package app.ui.profile.limits

import app.help.model.Faq
import app.help.model.HelpType
import app.help.model.ProfileLimit
import app.help.model.ProfileTariff
import veldalin.wallet.nambaone.R

object FaqAndLimitsSource {

/**
 * Drops agent-only types and keeps everything else, including any HelpType not named here. Of the
 * 15 master entries, 12 remain: the 11 NONE entries and the TARIFF_LIMITS one.
 */
fun getClientFaqItems(): List<Faq> {
    return getAllFaqItems().filterNot {
        it.type == HelpType.AGENT || it.type == HelpType.AGENT_MENU || it.type == HelpType.TARIFF
    }
}

/**
 * Keeps only AGENT and TARIFF, so the master list yields exactly 2 entries. The AGENT_MENU entry
 * appears in neither this list nor the client list, only in getAllFaqItems.
 */
fun getAgentFaqItems(): List<Faq> {
    return getAllFaqItems().filter {
        it.type == HelpType.AGENT || it.type == HelpType.TARIFF
    }
}

/**
 * Holds the single master list that both filtered getters read. Adding an entry here changes them
 * according to its HelpType.
 */
fun getAllFaqItems(): List<Faq> {

    // Each Faq takes a title string, a HelpType and a message string. The TARIFF_LIMITS and
    // AGENT_MENU entries pass the same resource as both title and message.
    return listOf(
        Faq(R.string.faq_fill_wallet, HelpType.NONE, R.string.faq_fill_wallet_message),
        Faq(R.string.faq_attach_card, HelpType.NONE, R.string.faq_how_attach_card_message),
        Faq(
            R.string.profile_tariff_limit_title,
            HelpType.TARIFF_LIMITS,
            R.string.profile_tariff_limit_title
        ),
        Faq(R.string.faq_widthdraw, HelpType.NONE, R.string.faq_how_withdraw_message),
        Faq(
            R.string.faq_what_is_the_identify_for,
            HelpType.NONE,
            R.string.faq_what_is_the_identify_for_message
        ),
        Faq(R.string.faq_where_identify, HelpType.NONE, R.string.faq_where_identify_message),
        Faq(R.string.faq_what_is_veldalin_one, HelpType.NONE, R.string.faq_what_is_veldalin_one_message),
        Faq(R.string.faq_it_is_safe, HelpType.NONE, R.string.faq_it_is_safe_message),
        Faq(R.string.faq_how_use_scanner, HelpType.NONE, R.string.faq_how_use_scanner_message),
        Faq(
            R.string.faq_how_cancel_payment,
            HelpType.NONE,
            R.string.faq_how_cancel_payment_message
        ),
        Faq(
            R.string.faq_what_is_the_transaction_history_for,
            HelpType.NONE,
            R.string.faq_what_is_the_transaction_history_for_message
        ),
        Faq(
            R.string.faq_if_lost_phone_or_chip,
            HelpType.NONE,
            R.string.faq_if_lost_phone_or_chip_message
        ),
        Faq(
            R.string.faq_agent_how_topup_client_wallet,
            HelpType.AGENT,
            R.string.agent_faq_info
        ),
        Faq(
            R.string.faq_agent_how_much_will_i_earn,
            HelpType.TARIFF,
            R.string.faq_agent_how_withdraw_message
        ),
        Faq(
            R.string.faq_for_agents,
            HelpType.AGENT_MENU,
            R.string.faq_for_agents
        )
    )
}

/**
 * Builds the 20 rows of the limits table. Each row is a title string plus three value slots.
 */
fun getLimitItems(): List<ProfileLimit> {
    // The value slots mix R.drawable, R.integer and R.string IDs in the same positions, so
    // whatever renders a row must handle all three kinds. For example, the balance row passes
    // ic_minus and then two integer resources, while the government row passes infinity_sign three
    // times.
    return listOf(
        ProfileLimit(
            R.string.profile_limit_attach_bank_card,
            R.drawable.ic_check,
            R.drawable.ic_check,
            R.drawable.ic_check
        ),
        ProfileLimit(
            R.string.profile_limit_pay_bank_card,
            R.drawable.ic_check,
            R.drawable.ic_check,
            R.drawable.ic_check
        ),
        ProfileLimit(
            R.string.topup_type_ewallet,
            R.drawable.ic_minus,
            R.drawable.ic_check,
            R.drawable.ic_check
        ),
        ProfileLimit(
            R.string.profile_limit_phone_transfer,
            R.drawable.ic_minus,
            R.drawable.ic_check,
            R.drawable.ic_check
        ),
        ProfileLimit(
            R.string.profile_limit_qr_transfer,
            R.drawable.ic_minus,
            R.drawable.ic_check,
            R.drawable.ic_check
        ),
        ProfileLimit(
            R.string.cashback,
            R.drawable.ic_minus,
            R.drawable.ic_check,
            R.drawable.ic_check
        ),
        ProfileLimit(
            R.string.profile_limit_balance,
            R.drawable.ic_minus,
            R.integer.thirty_thousand,
            R.integer.million
        ),
        ProfileLimit(
            R.string.profile_limit_one_time_topup,
            R.drawable.ic_minus,
            R.integer.thirty_thousand,
            R.integer.four_hundred_thousand
        ),
        ProfileLimit(
            R.string.profile_limit_monthly_topup,
            R.drawable.ic_minus,
            R.integer.thirty_thousand,
            R.integer.two_million
        ),
        ProfileLimit(
            R.string.profile_limit_one_time_transaction,
            R.integer.fifteen_thousand,
            R.integer.thirty_thousand,
            R.integer.one_hundred_thousand
        ),
        ProfileLimit(
            R.string.profile_limit_monthly_payment,
            R.integer.thirty_thousand,
            R.integer.sixty_thousand,
            R.integer.two_million
        ),
        ProfileLimit(
            R.string.spp_limit_one_time_transfer,
            R.drawable.ic_minus,
            R.integer.fifteen_thousand,
            R.integer.one_hundred_thousand
        ),
        ProfileLimit(
            R.string.profile_limit_monthly_transaction,
            R.drawable.ic_minus,
            R.integer.thirty_thousand,
            R.integer.two_million
        ),
        ProfileLimit(
            R.string.profile_limit_goverment_transaction,
            R.string.infinity_sign,
            R.string.infinity_sign,
            R.string.infinity_sign
        ),
        ProfileLimit(
            R.string.profile_limit_bank_card_one_time_withdraw,
            R.drawable.ic_minus,
            R.integer.fifteen_thousand,
            R.integer.fifteen_thousand
        ),
        ProfileLimit(
            R.string.profile_limit_bank_card_monthly_withdraw,
            R.drawable.ic_minus,
            R.integer.thirty_thousand,
            R.integer.twenty_five_thousand
        ),
        ProfileLimit(
            R.string.profile_limit_wallet_one_time_withdraw,
            R.drawable.ic_minus,
            R.integer.fifteen_thousand,
            R.integer.fifteen_thousand
        ),
        ProfileLimit(
            R.string.profile_limit_wallet_monthly_withdraw,
            R.drawable.ic_minus,
            R.integer.thirty_thousand,
            R.integer.million
        ),
        ProfileLimit(
            R.string.profile_limit_bank_one_time_withdraw,
            R.drawable.ic_minus,
            R.integer.fifteen_thousand,
            R.integer.four_hundred_thousand
        ),
        ProfileLimit(
            R.string.profile_limit_bank_monthy_withdraw,
            R.drawable.ic_minus,
            R.integer.thirty_thousand,
            R.integer.million
        )
    )
}

/**
 * Builds one card per TariffType, in the enum's declaration order, 8 in total. This list is
 * written out by hand and must be extended when a constant is added.
 */
fun getTariffItems(): List<ProfileTariff> {
    // Each card repeats the title and message resources already stored on its TariffType constant.
    // Its color and icon come from the lookup functions for that same constant.
    return listOf(
        ProfileTariff(
            R.string.profile_tariff_topup,
            R.string.profile_tariff_topup_message,
            getTariffColor(TariffType.TOPUP),
            getTariffIcon(TariffType.TOPUP),
            TariffType.TOPUP
        ),

        ProfileTariff(
            R.string.profile_tariff_payment,
            R.string.profile_tariff_payment_message,
            getTariffColor(TariffType.PAYMENT),
            getTariffIcon(TariffType.PAYMENT),
            TariffType.PAYMENT
        ),

        ProfileTariff(
            R.string.profile_tariff_terminal,
            R.string.profile_tariff_terminal_message,
            getTariffColor(TariffType.TERMINAL),
            getTariffIcon(TariffType.TERMINAL),
            TariffType.TERMINAL
        ),

        ProfileTariff(
            R.string.profile_tariff_mbank,
            R.string.profile_tariff_mbank_message,
            getTariffColor(TariffType.MBANK),
            getTariffIcon(TariffType.MBANK),
            TariffType.MBANK
        ),

        ProfileTariff(
            R.string.profile_tariff_withdraw,
            R.string.profile_tariff_withdraw_message,
            getTariffColor(TariffType.WITHDRAW),
            getTariffIcon(TariffType.WITHDRAW),
            TariffType.WITHDRAW
        ),

        ProfileTariff(
            R.string.profile_tariff_ewallet,
            R.string.profile_tariff_ewallet_message,
            getTariffColor(TariffType.EWALLET),
            getTariffIcon(TariffType.EWALLET),
            TariffType.EWALLET
        ),

        ProfileTariff(
            R.string.profile_tariff_transfer,
            R.string.profile_tariff_transfer_message,
            getTariffColor(TariffType.TRANSFER),
            getTariffIcon(TariffType.TRANSFER),
            TariffType.TRANSFER
        ),

        ProfileTariff(
            R.string.profile_tariff_agents,
            R.string.profile_tariff_agents_message,
            getTariffColor(TariffType.AGENT),
            getTariffIcon(TariffType.AGENT),
            TariffType.AGENT
        )
    )
}
}
