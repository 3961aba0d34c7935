/*
 * Order states; Gson maps each to and from its identical SerializedName string.
 */
package app.food.cafe

import com.google.gson.annotations.SerializedName

enum class OrderStatus {
    @SerializedName("CREATED")
    CREATED,

    @SerializedName("FAILED")
    FAILED,

    @SerializedName("COMPLETED")
    COMPLETED
}
