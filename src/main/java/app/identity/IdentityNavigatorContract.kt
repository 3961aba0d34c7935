/*
 * Identity navigator contract that is a NavigationListener and adds no members.
 */
package app.identity

import app.navigation.NavigationListener

interface IdentityNavigatorContract : NavigationListener
