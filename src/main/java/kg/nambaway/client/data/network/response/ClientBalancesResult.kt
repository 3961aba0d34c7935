/*
 * Gson model for the client's balance data. The card and company balance lists start as empty
 * lists, so they stay non-null when the JSON leaves them out. The bonus, currency, wallet and
 * personal balance fields stay null in that case.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

class ClientBalancesResult {
    @SerializedName("cards")
    var cards: List<String> = emptyList()

    @SerializedName("company_balance")
    var companyBalance: List<CompanyBalanceItem> = emptyList()

    @SerializedName("bonus_system")
    var clientBalancesBonusSystem: ClientBalancesBonusSystem? = null

    @SerializedName("client_wallet")
    var clientWallet: String? = null
        /**
         * Gson fills the backing field by reflection, so the private setter only stops other code
         * from changing the wallet after parsing.
         */
        private set

    @SerializedName("personal_bonus")
    var personalBonus: PersonalBonus? = null

    @SerializedName("currency")
    var currency: Currency? = null

    @SerializedName("personal_balance")
    var personalBalance: PersonalBalance? = null

    override fun toString(): String {
        return "ClientBalancesResult(cards=$cards, companyBalance=$companyBalance, personalBonus=$personalBonus, currency=$currency, personalBalance=$personalBalance, clientBalancesBonusSystem=$clientBalancesBonusSystem)"
    }
}
