/*
 * Calls the presenter makes on the history screen: paging state and errors.
 */
package app.history.transaction

import app.ui.focus.BaseView
import ui.paging.UiState

interface HistoryView:BaseView {
    fun showState(uiState: UiState)

    fun reportError(e: Throwable)
}
