/*
 * Gives HistoryView the ViewPresenter contract; it adds no members.
 */
package app.history.transaction

import app.ui.focus.ViewPresenter

interface HistoryPresenterContract:ViewPresenter<HistoryView> {
}
