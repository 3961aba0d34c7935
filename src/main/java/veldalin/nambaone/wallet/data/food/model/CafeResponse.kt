/*
 * Describes one cafe as the food service returns it, for Gson to fill from JSON by the key in each
 * SerializedName. Only id and title are typed non-null; every other field may be absent and arrive
 * as null.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * With no default values there is no no-argument constructor, so Gson builds the object without
 * running the Kotlin constructor, and a reply lacking id or title still leaves them null despite
 * their non-null types.
 */
data class CafeResponse(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("special")
    val special: String?,
    @field:SerializedName("isWork")
    val isWork: Boolean?,
    @field:SerializedName("workTime")
    val workTime: String?,
    @field:SerializedName("weekend")
    val weekend: String?,
    @field:SerializedName("averageOrder")
    val averageOrder: Amount?,
    @field:SerializedName("longitude")
    val longitude: Double?,
    @field:SerializedName("latitude")
    val latitude: Double?,
    @field:SerializedName("address")
    val address: String?,
    @field:SerializedName("phone")
    val phone: PhoneNumber?,
    @field:SerializedName("isNew")
    val isNew: Boolean?,
    @field:SerializedName("isBest")
    val isBest: Boolean?,
    @field:SerializedName("isDiscount")
    val isDiscount: Boolean?,
    @field:SerializedName("maxDiscount")
    val maxDiscount: Amount?,
    @field:SerializedName("tags")
    val tags: List<TagRequest>?,
)
