/*
 * Listener type under which the QR info screen's navigator is looked up.
 */
package app.qr.merchant

import app.navigation.NavigationListener

interface QrInfoScreen: NavigationListener {
}
