/*
 * Host contract for the web screen, adding nothing beyond NavigationListener.
 */
package app.wallet.webapp.identity

import app.navigation.NavigationListener

interface WebScreenHost : NavigationListener
