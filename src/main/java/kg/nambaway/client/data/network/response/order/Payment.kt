/*
 * Payment type and id as strings, without data-class equality or toString.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

class Payment(
        @SerializedName("type") val type: String? = null,
        @SerializedName("payment_id") val paymentId: String? = null
)
