/*
 * Marks the confirmation screen as a navigation listener, adding no members.
 */
package app.cafe.order.picker

import app.navigation.NavigationListener

interface ConfirmOrderScreen : NavigationListener
