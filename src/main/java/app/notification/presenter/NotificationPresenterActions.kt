package app.notification.presenter

import veldalin.nambaone.wallet.domain.notification.model.Notification

/** Opens this notification's details, marking it read first when it is unread. */
internal fun Notification.showDetails(presenter: NotificationPresenter) = presenter.showDetails(this)

/** Reloads the inbox from the first page when [refresh] is true, else loads the next page. */
internal suspend fun NotificationPresenter.loadDataAction(refresh: Boolean) = LoadDataAction(this, refresh)()
