/*
 * Loads the presenter's notification by id and hands it to the fragment for display, showing a
 * spinner meanwhile and logging and reporting any error.
 */
package app.merchant.recycler

import app.notification.gateway.getById
import app.ui.focus.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Действие: загрузка нотификации.
 */
internal suspend fun NotificationInfoPresenter.loadNotification() {
  try {
    (view as? NotificationInfoFragment)?.showLoading(true)
    // Only the lookup runs on the IO dispatcher; the view calls before and after it stay in the
    // caller's context.
    val notification = withContext(Dispatchers.IO) {
      notificationInteractor.getById(id)
    }
    (view as? NotificationInfoFragment)?.showNotification(notification)
  } catch (ex: Throwable) {
    Timber.e(ex)
    (view as? BaseFragment)?.reportError(ex)
  } finally {
    (view as? NotificationInfoFragment)?.showLoading(false)
  }
}
