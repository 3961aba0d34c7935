package veldalin.nambaone.wallet.domain.shared.model

/** One item of a page layout, ready for display; [detail] depends on [type]. */
data class LayoutItem(
    val id: String,
    val url: String,
    val templateGuid: String,
    val displayOrder: Int,
    val isDisplayed: Boolean,
    val isBlocked: Boolean,
    val type: LayoutItemType,
    val detail: LayoutItemDetail?
) {
    /** The block the item belongs to; the same as [templateGuid]. */
    val blockId: String
        get() = templateGuid
}
