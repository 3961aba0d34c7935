package kg.nambaway.client.data.network.response

import v.i.c.j0.b

data class ClientCompaniesItem(
    @field:b("company_id")
    val companyId: String? = null,

    @field:b("company_logo")
    val companyLogo: String? = null,

    @field:b("company_balance_currency_id")
    val companyBalanceCurrencyId: String? = null,

    @field:b("company_name")
    val companyName: String? = null,

    @field:b("company_balance_currency")
    val companyBalanceCurrency: String? = null,

    @field:b("company_balance_value")
    val companyBalanceValue: Double? = null
) {
    override fun toString(): String {
        return "ClientCompaniesItem(companyId=$companyId, companyLogo=$companyLogo, companyBalanceCurrencyId=$companyBalanceCurrencyId, companyName=$companyName, companyBalanceCurrency=$companyBalanceCurrency, companyBalanceValue=$companyBalanceValue)"
    }
}
