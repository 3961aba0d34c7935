/*
 * Extends the pagination metadata with next and last page numbers, which are also strings and
 * default to "1".
 */
package kg.nambaway.client.data.network.response.base

import com.google.gson.annotations.SerializedName

class Pager : BaseMeta() {
    @field:SerializedName("next_page")
    val nextPage: String = "1"

    @field:SerializedName("last_page")
    val lastPage: String = "1"
}
