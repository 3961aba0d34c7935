package app.notification.gateway

/**
 * The inbox interactor (paging, read, read all, delete, unread count) is NotificationManager2;
 * callers and the extension functions know it under this name.
 */
typealias NotificationInteractor = NotificationManager2
