/*
 * Operations the notification screen exposes for list state, errors and opening details.
 */
package app.notification.presenter

import app.ui.focus.BaseView
import ui.paging.UiState

interface NotificationScreen : BaseView {
    fun render(state: UiState)

    fun openNotificationDetail(id: String)

    fun reportError(e: Throwable)
}
