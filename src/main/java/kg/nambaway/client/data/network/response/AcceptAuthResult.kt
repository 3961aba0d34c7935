/*
 * Gson fills this from a response carrying an optional customer object.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class AcceptAuthResult(
    @SerializedName("customer")
    val customer: AuthCustomer? = null
)
