package kg.nambaway.client.data.network.response

import v.i.c.j0.b

/**
 * Lists start empty rather than null, so callers can iterate without null checks.
 */
class ClientBalancesResult {
    @b("cards")
    var cards: List<String> = emptyList()

    @b("company_balance")
    var companyBalance: List<CompanyBalanceItem> = emptyList()

    @b("bonus_system")
    var clientBalancesBonusSystem: ClientBalancesBonusSystem? = null

    @b("client_wallet")
    var clientWallet: String? = null
        /**
         * The setter is private and nothing here assigns it, so other code only reads it.
         */
        private set

    @b("personal_bonus")
    var personalBonus: PersonalBonus? = null

    @b("currency")
    var currency: Currency? = null

    @b("personal_balance")
    var personalBalance: PersonalBalance? = null

    /**
     * Leaves out clientWallet.
     */
    override fun toString(): String {
        return "ClientBalancesResult(cards=$cards, companyBalance=$companyBalance, personalBonus=$personalBonus, currency=$currency, personalBalance=$personalBalance, clientBalancesBonusSystem=$clientBalancesBonusSystem)"
    }
}
