/*
 * Gson model for one entry of ClientBalancesResult.companyBalance. The credit limit and value
 * arrive as strings, so any arithmetic needs them parsed first and must handle null.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

class CompanyBalanceItem {

    @SerializedName("company_name")
    var companyName: String? = null

    @SerializedName("credit_limit")
    var creditLimit: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("company_id")
    var companyId: String? = null

    override fun toString(): String {
        return "CompanyBalanceItem(companyId=$companyId, companyName=$companyName, creditLimit=$creditLimit, value=$value)"
    }
}
