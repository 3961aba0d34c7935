/*
 * Wraps one result string, and reading it before Gson sets it throws.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

class CompanyInfoResult {

    @SerializedName("result")
    lateinit var result: String

}
