/*
 * Pagination metadata that Gson fills from snake_case JSON keys. The counts are kept as strings,
 * and each initial value stays when the JSON leaves its key out.
 */
package kg.nambaway.client.data.network.response.base

import com.google.gson.annotations.SerializedName

open class BaseMeta {
    @field:SerializedName("per_page")
    val perPage: String = "10"

    @field:SerializedName("total_count")
    val totalCount: String = "1"

    @field:SerializedName("current_page")
    val currentPage: String = "1"

    override fun toString(): String {
        return "BaseMeta(perPage='$perPage', totalCount='$totalCount', currentPage='$currentPage')"
    }
}
