package app.merchant.recycler

import app.navigation.NavigationListener

/**
 * Router для нотификаций.
 */
interface NotificationInfoRouter : NavigationListener
