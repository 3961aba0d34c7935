/*
 * Types the Spp list fragment's router, which is built from the list host.
 */
package app.transfer.spplist

import app.navigation.NavigationListener

interface SppListViewState : NavigationListener
