/*
 * Navigation contract that QrInfoFragment looks up, adding nothing to NavigationListener.
 */
package app.qr.info

import app.navigation.NavigationListener

interface QrInfoContract : NavigationListener
