/*
 * Navigation contract for the passport step, adding nothing to NavigationListener.
 */
package app.identify.passport

import app.navigation.NavigationListener

interface PassportRouter : NavigationListener
