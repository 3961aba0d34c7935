/*
 * Declares the period contract as a plain navigation listener, adding no members.
 */
package agent.patentconfirm.ui

import app.navigation.NavigationListener

interface PeriodContract : NavigationListener
