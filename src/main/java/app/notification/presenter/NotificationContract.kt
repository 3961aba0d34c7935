/*
 * Marker type that adds nothing beyond the navigation listener it extends.
 */
package app.notification.presenter

import app.navigation.NavigationListener

interface NotificationContract : NavigationListener
