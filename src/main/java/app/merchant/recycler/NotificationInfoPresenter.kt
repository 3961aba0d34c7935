package app.merchant.recycler

import app.notification.gateway.NotificationManager2
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

/**
 * Презентер для нотификации.
 *
 * @param id - Идентификатор нотификации
 * @param notificationInteractor - [NotificationManager2]
 */
internal class NotificationInfoPresenter(
  val id: String,
  val notificationInteractor: NotificationManager2,
) : BaseViewModel<NotificationInfoView>(), ViewPresenter<NotificationInfoView>
