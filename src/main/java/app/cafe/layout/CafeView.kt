package app.cafe.layout

import app.ui.focus.BaseView
import ui.paging.UiState

/**
 * @suppress
 * Cafe list view
 *
 * @see BaseView
 */
interface CafeView : BaseView {
    fun render(state: UiState)

    /** Same as [render]; the presenter names it so. */
    fun showState(state: UiState) = render(state)

    fun reportError(e: Throwable)
}
