/*
 * Gson model for one company the client belongs to, with its id, name, logo and balance. The
 * balance's currency comes both as an id and as text, and every field is nullable and defaults to
 * null.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class ClientCompaniesItem(
    @field:SerializedName("company_id")
    val companyId: String? = null,

    @field:SerializedName("company_logo")
    val companyLogo: String? = null,

    @field:SerializedName("company_balance_currency_id")
    val companyBalanceCurrencyId: String? = null,

    @field:SerializedName("company_name")
    val companyName: String? = null,

    @field:SerializedName("company_balance_currency")
    val companyBalanceCurrency: String? = null,

    @field:SerializedName("company_balance_value")
    val companyBalanceValue: Double? = null
) {
    /**
     * Prints all six properties in constructor order, in the same form a data class toString
     * produces.
     */
    override fun toString(): String {
        return "ClientCompaniesItem(companyId=$companyId, companyLogo=$companyLogo, companyBalanceCurrencyId=$companyBalanceCurrencyId, companyName=$companyName, companyBalanceCurrency=$companyBalanceCurrency, companyBalanceValue=$companyBalanceValue)"
    }
}
