package app.tariff.limitinfo

import app.navigation.NavigationListener

/**
 * Declares nothing of its own beyond NavigationListener.
 */
interface TariffLimitInfoScope : NavigationListener {

}
