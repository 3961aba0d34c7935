package veldalin.nambaone.wallet.domain.shared.model

/**
 * A layout item as read by LayoutItemDetailTypeAdapter from JSON ("guid", "url", "blockGuid",
 * "displayOrder", "isDisplayed", "isBlocked", "type", "details").
 */
data class LayoutItemResponse(
    val guid: String,
    val url: String,
    val blockGuid: String,
    val displayOrder: Int,
    val isDisplayed: Boolean,
    val isBlocked: Boolean,
    val type: LayoutItemType,
    val details: LayoutItemDetail?
) {
    /** The same as [guid]. */
    val id: String
        get() = guid

    /** The same as [blockGuid]. */
    val blockId: String
        get() = blockGuid
}
