package kg.nambaway.client.data.network.response

import v.i.c.j0.b

class CompanyBalanceItem {

    @b("company_name")
    var companyName: String? = null

    /**
     * Amounts are Strings, unlike the Double in ClientCompaniesItem, so parse them before
     * arithmetic.
     */
    @b("credit_limit")
    var creditLimit: String? = null

    @b("value")
    var value: String? = null

    @b("company_id")
    var companyId: String? = null

    override fun toString(): String {
        return "CompanyBalanceItem(companyId=$companyId, companyName=$companyName, creditLimit=$creditLimit, value=$value)"
    }
}
