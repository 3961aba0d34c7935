package app.merchant.chip

import app.ui.focus.BaseView
import ui.paging.UiState

/**
 * The merchant list screen as its presenter sees it: tag chips, the merchant list and the
 * list/grid mode.
 */
internal interface TagChipItem : BaseView {
    fun renderTagState(state: UiState)

    fun renderState(state: UiState)

    fun updateViewMode(newValue: MerchantListPresenter.MerchantScreen)
}

/** The merchant list presenter as seen by the tag-loading helpers. */
interface TagChipListView
