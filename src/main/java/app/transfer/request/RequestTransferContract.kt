/*
 * Declares the navigation contract that the request-transfer fragment's router is typed as.
 */
package app.transfer.request

import app.navigation.NavigationListener

interface RequestTransferContract : NavigationListener {
}
