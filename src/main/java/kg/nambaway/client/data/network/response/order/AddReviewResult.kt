/*
 * Holds the single nullable integer code inside the review reply's result.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class AddReviewResult(

    @field:SerializedName("response_result")
    val responseResult: Int? = null
)
