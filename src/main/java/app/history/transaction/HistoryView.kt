package app.history.transaction

import app.ui.focus.BaseView

/**
 * No members; the presenter casts it to HistoryFragment for filter calls.
 */
interface HistoryView:BaseView {
}
