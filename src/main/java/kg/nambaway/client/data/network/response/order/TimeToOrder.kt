/*
 * Represents a time entry whose JSON id key is read into intervalId, with date and value kept as
 * strings.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class TimeToOrder(
    @SerializedName("id")
    val intervalId: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("value")
    val value: String? = null
)
