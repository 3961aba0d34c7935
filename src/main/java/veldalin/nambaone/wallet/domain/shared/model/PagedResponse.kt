package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a list endpoint: [items] of the page, [count] of all matching records and the
 * number of records skipped before this page.
 */
data class PagedResponse<T>(
    @SerializedName("count")
    val count: Int,
    @SerializedName("skip")
    val skip: Int,
    @SerializedName("items")
    val items: List<T>
) {
    /** A page holding [docs] after [skip] records; the count is the size of [docs]. */
    constructor(skip: Int, docs: List<T>) : this(docs.size, skip, docs)
}
