package veldalin.nambaone.wallet.domain.shared.model

/** A block of the main feed: its header/arrangement and its items. */
sealed class PageLayout {
    abstract val id: String
    abstract val detail: LayoutDetail
    abstract val items: List<LayoutItem>

    /** Row of action buttons. */
    data class ActionPageLayout(
        override val id: String,
        override val detail: LayoutDetail,
        override val items: List<LayoutItem>
    ) : PageLayout()

    /** Grid of cards (merchants, services, tags, utilities). */
    data class CardPageLayout(
        override val id: String,
        override val detail: LayoutDetail,
        override val items: List<LayoutItem>
    ) : PageLayout()

    /** Strip of banners. */
    data class BannerPageLayout(
        override val id: String,
        override val detail: LayoutDetail,
        override val items: List<LayoutItem>
    ) : PageLayout()
}
