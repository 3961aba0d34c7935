package app.notification.presenter

import app.ui.focus.BaseView

/**
 * View type for the notification screen; declares nothing beyond BaseView.
 */
interface NotificationScreen : BaseView
