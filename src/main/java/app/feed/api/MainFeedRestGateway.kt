/*
 * Fetches the home screen layouts from FeedApi and turns each response into a typed PageLayout,
 * filling absent detail and item fields with fixed defaults. loadPageLayouts just delegates to
 * getMain. getMain chooses the layout class from the ordinal of the response type. After mapping,
 * it keeps the first action layout in a state flow, replacing that value on every successful call.
 */
package app.feed.api

import app.layout.remote.PageLayoutRemoteGateway
import kotlinx.coroutines.flow.MutableStateFlow
import veldalin.nambaone.wallet.data.feed.model.LayoutDetailResponse
import veldalin.nambaone.wallet.domain.shared.model.LayoutDetail
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.nambaone.wallet.domain.shared.model.LayoutItemResponse
import veldalin.nambaone.wallet.domain.shared.model.Orientation
import veldalin.nambaone.wallet.domain.shared.model.PageLayout

class MainFeedRestGateway(
    private val feedApi: FeedApi,
) : PageLayoutRemoteGateway {

    /**
     * Holds the action layout from the latest successful getMain, or null before any load or when
     * the response had none.
     */
    private val layoutsState = MutableStateFlow<PageLayout.ActionPageLayout?>(null)

    /** The page layouts of the main screen (PageLayoutRepository's call). */
    suspend fun loadPageLayouts(): List<PageLayout> = getMain()

    suspend fun getMain(): List<PageLayout> {
        // A failure here propagates to the caller, and layoutsState keeps its previous value.
        val response = feedApi.getMainLayouts()

        val layoutList = response.map { layout ->
            // Layout type in declaration order: action, card, banner
            when (layout.type.ordinal) {
                // Because the branch is chosen by ordinal, reordering or inserting enum constants
                // silently changes the class a layout becomes. Any ordinal above 2 throws, which
                // fails the whole list.
                0 -> PageLayout.ActionPageLayout(
                    id = layout.id,
                    detail = mapLayoutDetail(layout.details),
                    items = mapLayoutItems(layout.items)
                )

                1 -> PageLayout.CardPageLayout(
                    id = layout.id,
                    detail = mapLayoutDetail(layout.details),
                    items = mapLayoutItems(layout.items)
                )

                2 -> PageLayout.BannerPageLayout(
                    id = layout.id,
                    detail = mapLayoutDetail(layout.details),
                    items = mapLayoutItems(layout.items)
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // This runs only after every layout mapped, so a throw during mapping never leaves a
        // partial update.
        layoutsState.value = layoutList.firstOrNull { it is PageLayout.ActionPageLayout } as? PageLayout.ActionPageLayout

        return layoutList
    }

    /**
     * A null response yields an empty title, expandable true, searchable false, horizontal
     * direction, one column and a null titleButton.
     */
    private fun mapLayoutDetail(response: LayoutDetailResponse?): LayoutDetail {
        return LayoutDetail(
            title = response?.title.orEmpty(),
            isExpandable = response?.isExpandable ?: true,
            isSearchable = response?.isSearchable ?: false,
            templateGuid = response?.templateGuid.orEmpty(),
            layoutDirection = response?.layoutDirection ?: Orientation.HORIZONTAL,
            columnNumber = response?.columnNumber ?: 1,
            titleButton = response?.titleButton
        )
    }

    /**
     * Items keep response order, since displayOrder is copied but not sorted on. blockId becomes
     * templateGuid, and a null list gives an empty list.
     */
    private fun mapLayoutItems(items: List<LayoutItemResponse>?): List<LayoutItem> {
        return items?.map {
            LayoutItem(
                id = it.id,
                url = it.url.orEmpty(),
                templateGuid = it.blockId.orEmpty(),
                displayOrder = it.displayOrder ?: 0,
                isDisplayed = it.isDisplayed ?: true,
                isBlocked = it.isBlocked ?: false,
                type = it.type,
                detail = it.details,
            )
        } ?: arrayListOf()
    }
}
