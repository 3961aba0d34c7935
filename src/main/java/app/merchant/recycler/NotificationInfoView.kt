package app.merchant.recycler

import app.ui.focus.BaseView

/**
 * View для нотификаций.
 */
interface NotificationInfoView : BaseView
