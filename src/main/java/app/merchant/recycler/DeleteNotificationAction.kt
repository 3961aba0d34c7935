/*
 * Deletes the presenter's notification by id, showing a spinner meanwhile and closing the screen
 * on success.
 */
package app.merchant.recycler

import app.analytics.popFragment
import app.notification.gateway.deleteById
import app.ui.focus.BaseFragment

/**
 * Действие: удаление нотификации.
 */
internal suspend fun NotificationInfoPresenter.deleteNotification() {
  try {
    (view as? NotificationInfoFragment)?.showLoading(true)
    // A one-element id list is sent; if deletion fails, the screen stays open and the error is
    // reported.
    notificationInteractor.deleteById(listOf(id))
    (view as? NotificationInfoFragment)?.popFragment()
  } catch (ex: Throwable) {
    (view as? BaseFragment)?.reportError(ex)
  } finally {
    (view as? NotificationInfoFragment)?.showLoading(false)
  }
}
