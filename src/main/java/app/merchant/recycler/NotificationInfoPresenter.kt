package app.merchant.recycler

import app.notification.gateway.NotificationInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

/**
 * Презентер для нотификации.
 *
 * @param id - Идентификатор нотификации
 * @param notificationInteractor - [NotificationInteractor]
 */
internal class NotificationInfoPresenter(
  val id: String,
  val notificationInteractor: NotificationInteractor,
) : BaseViewModel<NotificationInfoView>(), ViewPresenter<NotificationInfoView>
