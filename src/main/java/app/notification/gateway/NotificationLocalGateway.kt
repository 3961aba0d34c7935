/*
 * Declares an empty interface used as the local notification gateway type.
 */
package app.notification.gateway

interface NotificationLocalGateway
