package app.notification.gateway

import kotlinx.coroutines.CoroutineScope

/** Deletes the given notifications locally and on the server. */
internal fun DeleteByIdCoroutine(
    interactor: NotificationInteractor,
    ids: List<String>
): suspend CoroutineScope.() -> Unit = { interactor.deleteById(ids) }

/** Loads the next page of notifications. */
internal fun LoadBeforeCoroutine(interactor: NotificationInteractor): suspend CoroutineScope.() -> Unit =
    { interactor.loadBefore() }

/** Marks the given notifications as read locally and on the server. */
internal fun ReadByIdCoroutine(
    interactor: NotificationInteractor,
    ids: List<String>
): suspend CoroutineScope.() -> Unit = { interactor.readById(ids) }

/** Marks every notification as read. */
suspend fun NotificationInteractor.markAllAsRead() = readAll()
