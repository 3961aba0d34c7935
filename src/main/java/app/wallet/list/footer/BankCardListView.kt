/*
 * Declares no members of its own; it only extends NavigationListener.
 */
package app.wallet.list.footer

import app.navigation.NavigationListener

interface BankCardListView : NavigationListener
