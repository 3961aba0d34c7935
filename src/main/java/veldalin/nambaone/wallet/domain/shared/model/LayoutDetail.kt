package veldalin.nambaone.wallet.domain.shared.model

/** Header and arrangement of a page layout. */
data class LayoutDetail(
    val title: String,
    val isExpandable: Boolean,
    val isSearchable: Boolean,
    val templateGuid: String,
    val layoutDirection: Orientation,
    val columnNumber: Int,
    val titleButton: TitleButton?
) {
    /** The same as [layoutDirection]. */
    val orientation: Orientation
        get() = layoutDirection

    /** Items run in reverse order for LEFT. */
    val reverseLayout: Boolean
        get() = layoutDirection == Orientation.LEFT
}
